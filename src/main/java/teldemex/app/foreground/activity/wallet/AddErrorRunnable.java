/*
 * Runs on the UI thread after the server reports a failure to add an account. It dismisses the
 * loading dialog, hides the keyboard and shows the server's message in a confirm dialog with no
 * callback, so the form stays open for another try.
 */
package teldemex.app.foreground.activity.wallet;

import teldemex.app.foreground.dialog.LoadingDialog;

class AddErrorRunnable implements Runnable {

    final AddAccountCallback callback;
    final String message;

    AddErrorRunnable(AddAccountCallback callback, String msg) {
        this.callback = callback;
        this.message = msg;
    }

    @Override
    public void run() {
        LoadingDialog.dismissLoading();
        callback.clickListener.activity.hideKeyboard();
        callback.clickListener.activity.dialogs.showConfirm(callback.clickListener.activity, "提示", message, "我知道了", null);
    }
}
