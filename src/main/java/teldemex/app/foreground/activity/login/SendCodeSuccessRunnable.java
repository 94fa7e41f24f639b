/*
 * Counterpart of SendCodeFailureRunnable for an accepted request, and it shows its toast on the
 * same clickListener activity.
 */
package teldemex.app.foreground.activity.login;

import android.widget.Toast;

import teldemex.app.foreground.dialog.LoadingDialog;

/**
 * Code sent: dismisses the loading dialog and tells the user with a toast.
 */
class SendCodeSuccessRunnable implements Runnable
{
    final SendCodeCallback callback;

    SendCodeSuccessRunnable(SendCodeCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public void run()
    {
        LoadingDialog.dismissLoading();
        // LENGTH_SHORT, so the notice goes away by itself.
        Toast.makeText(callback.clickListener.activity, "验证码已发送", Toast.LENGTH_SHORT).show();
    }
}
