/*
 * Posted to the UI thread after a successful submit. It closes the loading dialog opened by
 * SubmitFeedbackListener and shows a fixed thank-you confirm dialog.
 */
package teldemex.app.foreground.activity.mine;

import teldemex.app.foreground.dialog.LoadingDialog;

class ShowThanksRunnable implements Runnable {
    final FeedbackSubmitCallback callback;

    ShowThanksRunnable(FeedbackSubmitCallback parent) {
        callback = parent;
    }

    @Override
    public void run() {
        LoadingDialog.dismissLoading();
        callback.submitListener.activity.dialogHelper.showConfirm(callback.submitListener.activity, "提示", "感谢您的宝贵建议，我们将会做得更好!", "我知道了", null);
    }
}
