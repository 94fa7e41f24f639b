/*
 * Runs on the UI thread after a request error that has no server message. It dismisses the loading
 * dialog and shows a fixed network notice; no confirm callback is passed, so the user stays on the
 * form with the input intact.
 */
package teldemex.app.foreground.activity.wallet;

import teldemex.app.foreground.dialog.LoadingDialog;

class AddNetworkErrorRunnable implements Runnable {

    final AddAccountCallback callback;

    AddNetworkErrorRunnable(AddAccountCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        LoadingDialog.dismissLoading();
        callback.clickListener.activity.hideKeyboard();
        callback.clickListener.activity.dialogs.showConfirm(callback.clickListener.activity, "提示", "您的网络状态似乎不佳", "我知道了", null);
    }
}
