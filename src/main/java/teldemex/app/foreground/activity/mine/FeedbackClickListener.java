/*
 * Gatekeeper for the feedback entry: it reads the global login flag in AppState.userInfo and
 * either starts FeedbackActivity or asks ContactUsActivity to show its login prompt dialog.
 */
package teldemex.app.foreground.activity.mine;

import android.content.Intent;
import android.view.View;

import teldemex.app.state.AppState;

class FeedbackClickListener implements View.OnClickListener {
    final ContactUsActivity activity;

    FeedbackClickListener(ContactUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (AppState.userInfo.loggedIn) {
            Intent intent = new Intent(activity, FeedbackActivity.class);
            activity.startActivity(intent);
        } else {
            activity.showLoginDialog();
        }
    }
}
