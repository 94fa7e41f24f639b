/*
 * Runs the UI steps once registration has logged the user in. It reaches the screen only through
 * the RegistCallback it holds, using callback.submitListener.activity, and every step in run works
 * on that one activity.
 */
package teldemex.app.foreground.activity.login;

import android.app.Activity;
import android.content.Intent;

import teldemex.app.foreground.AppUtils;
import teldemex.app.foreground.dialog.LoadingDialog;

/**
 * Registration has logged the user in: saves the user info, opens the improve-info screen and
 * returns RESULT_OK, which closes LoginActivity too.
 */
class RegistSuccessRunnable implements Runnable
{
    final RegistCallback callback;

    RegistSuccessRunnable(RegistCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public void run()
    {
        LoadingDialog.dismissLoading();
        // Runs before the next screen is started and before finish, so the user info is saved
        // first.
        AppUtils.saveUserInfo(callback.submitListener.activity);
        callback.submitListener.activity.startActivity(new Intent(callback.submitListener.activity, ImproveUserInfoActivity.class));
        // The result has to be set before finish, or the caller does not receive RESULT_OK.
        callback.submitListener.activity.setResult(Activity.RESULT_OK);
        callback.submitListener.activity.finish();
    }
}
