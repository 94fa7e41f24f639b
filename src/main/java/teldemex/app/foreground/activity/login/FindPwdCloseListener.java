/*
 * Click handler that closes the find-password activity by finishing it.
 */
package teldemex.app.foreground.activity.login;

import android.view.View;

class FindPwdCloseListener implements View.OnClickListener
{
    final FindPwdActivity activity;

    FindPwdCloseListener(FindPwdActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.finish();
    }
}
