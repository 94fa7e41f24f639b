/*
 * Click handler on the login screen that opens the find-password activity with a plain intent,
 * expecting no result and leaving the login activity running.
 */
package teldemex.app.foreground.activity.login;

import android.content.Intent;
import android.view.View;

class ForgotPwdClickListener implements View.OnClickListener
{
    final LoginActivity activity;

    ForgotPwdClickListener(LoginActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent(activity, FindPwdActivity.class);
        activity.startActivity(intent);
    }
}
