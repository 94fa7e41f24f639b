/*
 * Runs on the UI thread after the server reports a failure. It dismisses the loading dialog, hides
 * the keyboard and shows the server's message. Confirming the dialog closes the screen through
 * WithdrawErrorDismissListener.
 */
package teldemex.app.foreground.activity.wallet;

import teldemex.app.foreground.AppUtils;
import teldemex.app.foreground.dialog.LoadingDialog;

class WithdrawErrorRunnable implements Runnable {

    final WithdrawCallback callback;
    final String message;

    WithdrawErrorRunnable(WithdrawCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        LoadingDialog.dismissLoading();
        AppUtils.hideKeyboard(callback.clickListener.activity);
        callback.clickListener.activity.dialogs.showConfirm(callback.clickListener.activity, "提示", message, "好的",
                new WithdrawErrorDismissListener(this));
    }
}
