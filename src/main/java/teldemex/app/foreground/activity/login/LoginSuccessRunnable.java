/*
 * On the UI thread after a successful login, closes the loading dialog, saves user info through
 * AppUtils and then finishes the login activity.
 */
package teldemex.app.foreground.activity.login;

import teldemex.app.foreground.AppUtils;
import teldemex.app.foreground.dialog.LoadingDialog;

class LoginSuccessRunnable implements Runnable
{
    final LoginCallback callback;

    LoginSuccessRunnable(LoginCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public void run()
    {
        LoadingDialog.dismissLoading();
        AppUtils.saveUserInfo(callback.submitListener.activity);
        callback.submitListener.activity.finish();
    }
}
