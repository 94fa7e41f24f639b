/*
 * Return handler for MyFriendActivity; finishing keeps whatever result code the activity last set.
 */
package teldemex.app.foreground.activity.mine;

import android.view.View;

class CloseFriendListener implements View.OnClickListener {
    final MyFriendActivity activity;

    CloseFriendListener(MyFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
