/*
 * Posted to the UI thread when the submit reports a failure. It closes the loading dialog and
 * shows the message from the failure in FeedbackActivity's confirm dialog.
 */
package teldemex.app.foreground.activity.mine;

import teldemex.app.foreground.dialog.LoadingDialog;

class ShowSorryRunnable implements Runnable {
    final FeedbackSubmitCallback callback;
    final String message;

    ShowSorryRunnable(FeedbackSubmitCallback parent, String message) {
        callback = parent;
        this.message = message;
    }

    @Override
    public void run() {
        LoadingDialog.dismissLoading();
        callback.submitListener.activity.dialogHelper.showConfirm(callback.submitListener.activity, "抱歉", message, "我知道了", null);
    }
}
