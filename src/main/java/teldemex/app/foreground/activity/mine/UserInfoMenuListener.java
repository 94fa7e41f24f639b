/*
 * Toolbar menu handler for UserInfoActivity that returns false for every item, so each click is
 * reported as not consumed.
 */
package teldemex.app.foreground.activity.mine;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

class UserInfoMenuListener implements Toolbar.OnMenuItemClickListener {
    final UserInfoActivity activity;

    UserInfoMenuListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }
}
