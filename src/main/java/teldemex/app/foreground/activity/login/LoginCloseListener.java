/*
 * Finishing is the whole action. No result is set, so a caller that started it for a result gets
 * RESULT_CANCELED.
 */
package teldemex.app.foreground.activity.login;

import android.view.View;

/**
 * Finishes the login activity when the attached view is clicked.
 */
class LoginCloseListener implements View.OnClickListener
{
    final LoginActivity activity;

    LoginCloseListener(LoginActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.finish();
    }
}
