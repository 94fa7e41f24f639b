/*
 * Return handler for FeedbackActivity; it finishes the form and discards anything typed.
 */
package teldemex.app.foreground.activity.mine;

import android.view.View;

class CloseFeedbackListener implements View.OnClickListener {
    final FeedbackActivity activity;

    CloseFeedbackListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
