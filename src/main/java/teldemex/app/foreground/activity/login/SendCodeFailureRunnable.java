/*
 * UI step for a refused send-code request; the toast's context is the activity held by
 * callback.clickListener.
 */
package teldemex.app.foreground.activity.login;

import android.widget.Toast;

import teldemex.app.foreground.dialog.LoadingDialog;

/**
 * The server refused to send the code: dismisses the loading dialog and tells the user with a
 * toast. No countdown is started.
 */
class SendCodeFailureRunnable implements Runnable
{
    final SendCodeCallback callback;

    SendCodeFailureRunnable(SendCodeCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public void run()
    {
        LoadingDialog.dismissLoading();
        // The text is fixed, so the server's reason is never shown.
        Toast.makeText(callback.clickListener.activity, "验证码发送失败", Toast.LENGTH_SHORT).show();
    }
}
