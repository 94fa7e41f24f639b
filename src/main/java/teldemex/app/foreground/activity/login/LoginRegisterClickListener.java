/*
 * Click handler that opens the registration activity with startActivityForResult under request
 * code 1, so its reply returns to the login activity's result handler.
 */
package teldemex.app.foreground.activity.login;

import android.content.Intent;
import android.view.View;

class LoginRegisterClickListener implements View.OnClickListener
{
    final LoginActivity activity;

    LoginRegisterClickListener(LoginActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        Intent i = new Intent(activity, RegistActivity.class);
        activity.startActivityForResult(i, 1);
    }
}
