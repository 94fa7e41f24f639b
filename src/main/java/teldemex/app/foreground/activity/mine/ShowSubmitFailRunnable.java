/*
 * Posted to the UI thread on a submit error. It closes the loading dialog and shows a fixed
 * failure text, since no server message is available here.
 */
package teldemex.app.foreground.activity.mine;

import teldemex.app.foreground.dialog.LoadingDialog;

class ShowSubmitFailRunnable implements Runnable {
    final FeedbackSubmitCallback callback;

    ShowSubmitFailRunnable(FeedbackSubmitCallback parent) {
        callback = parent;
    }

    @Override
    public void run() {
        LoadingDialog.dismissLoading();
        callback.submitListener.activity.dialogHelper.showConfirm(callback.submitListener.activity, "抱歉", "提交失败，检查下当前网络环境是否良好:(", "我知道了", null);
    }
}
