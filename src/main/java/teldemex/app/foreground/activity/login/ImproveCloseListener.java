/*
 * Click handler for the close control that finishes the improve-user-info activity.
 */
package teldemex.app.foreground.activity.login;

import android.view.View;

class ImproveCloseListener implements View.OnClickListener
{
    final ImproveUserInfoActivity activity;

    ImproveCloseListener(ImproveUserInfoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.finish();
    }
}
