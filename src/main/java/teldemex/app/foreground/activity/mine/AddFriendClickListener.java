/*
 * Click handler for the add control of MyFriendActivity that starts SweepActivity, with the stored
 * friend screen serving as both the Intent context and the launcher.
 */
package teldemex.app.foreground.activity.mine;

import android.content.Intent;
import android.view.View;

import teldemex.app.foreground.activity.homepage.SweepActivity;

class AddFriendClickListener implements View.OnClickListener {
    final MyFriendActivity activity;

    AddFriendClickListener(MyFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, SweepActivity.class);
        activity.startActivity(intent);
    }
}
