package teldemex.app.foreground.activity.login;

import android.app.Activity;

import teldemex.app.foreground.AppUtils;
import teldemex.app.foreground.dialog.LoadingDialog;

/**
 * Registration has logged the user in: saves the user info and returns RESULT_OK, which closes
 * LoginActivity too.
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
        AppUtils.saveUserInfo(callback.submitListener.activity);
        callback.submitListener.activity.setResult(Activity.RESULT_OK);
        callback.submitListener.activity.finish();
    }
}
