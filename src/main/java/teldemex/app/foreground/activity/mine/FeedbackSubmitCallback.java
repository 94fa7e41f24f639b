package teldemex.app.foreground.activity.mine;

import app.user.MessageCallback;

/**
 * Receives the submit result. Every outcome is posted to the UI thread, because dialogs must be
 * shown there.
 */
class FeedbackSubmitCallback extends MessageCallback {
    final SubmitFeedbackListener feedback;

    FeedbackSubmitCallback(SubmitFeedbackListener parent) {
        super();
        feedback = parent;
    }

    @Override
    public void onSuccess(String jsonObj) {
        feedback.activity.runOnUiThread(new ShowThanksRunnable(this));
    }

    @Override
    public void onFailure(String message) {
        feedback.activity.runOnUiThread(new ShowSorryRunnable(this, message));
    }

    @Override
    public void onError() {
        feedback.activity.runOnUiThread(new ShowSubmitFailRunnable(this));
    }
}
