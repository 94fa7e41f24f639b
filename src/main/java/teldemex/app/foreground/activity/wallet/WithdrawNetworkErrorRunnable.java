/*
 * Runs on the UI thread after a request error with no server message. It dismisses the loading
 * dialog, hides the keyboard and shows a fixed network notice. Confirming the notice closes the
 * screen through WithdrawNetworkErrorDismissListener, so the user has to reopen the screen to try
 * again.
 */
package teldemex.app.foreground.activity.wallet;

import teldemex.app.foreground.AppUtils;
import teldemex.app.foreground.dialog.LoadingDialog;

class WithdrawNetworkErrorRunnable implements Runnable {

    final WithdrawCallback callback;

    WithdrawNetworkErrorRunnable(WithdrawCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        LoadingDialog.dismissLoading();
        AppUtils.hideKeyboard(callback.clickListener.activity);
        callback.clickListener.activity.dialogs.showConfirm(callback.clickListener.activity, "提示", "您的网络环境似乎不佳", "好的",
                new WithdrawNetworkErrorDismissListener(this));
    }
}
