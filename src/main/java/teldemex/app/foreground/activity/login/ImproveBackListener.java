/*
 * Click handler for the back control that finishes the improve-user-info activity.
 */
package teldemex.app.foreground.activity.login;

import android.view.View;

class ImproveBackListener implements View.OnClickListener
{
    final ImproveUserInfoActivity activity;

    ImproveBackListener(ImproveUserInfoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.finish();
    }
}
