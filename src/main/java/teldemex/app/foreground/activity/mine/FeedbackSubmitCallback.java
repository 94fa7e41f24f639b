/*
 * Receives the outcome of UserApi.sendFeedback and posts one runnable per result through
 * runOnUiThread, so the dialog work happens on the UI thread whichever thread calls back. Each of
 * the three runnables closes the loading dialog first.
 */
package teldemex.app.foreground.activity.mine;

import app.user.MessageCallback;

class FeedbackSubmitCallback extends MessageCallback {
    final SubmitFeedbackListener submitListener;

    FeedbackSubmitCallback(SubmitFeedbackListener parent) {
        super();
        submitListener = parent;
    }

    @Override
    public void onSuccess(String jsonObj) {
        submitListener.activity.runOnUiThread(new ShowThanksRunnable(this));
    }

    @Override
    public void onFailure(String message) {
        submitListener.activity.runOnUiThread(new ShowSorryRunnable(this, message));
    }

    @Override
    public void onError() {
        submitListener.activity.runOnUiThread(new ShowSubmitFailRunnable(this));
    }
}
