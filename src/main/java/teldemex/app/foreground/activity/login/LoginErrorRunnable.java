/*
 * On the UI thread after a rejected login, closes the loading dialog and shows the server-supplied
 * message in the activity's confirm dialog with a single acknowledge button.
 */
package teldemex.app.foreground.activity.login;

import teldemex.app.foreground.dialog.LoadingDialog;

class LoginErrorRunnable implements Runnable
{
    final LoginCallback callback;
    final String message;

    LoginErrorRunnable(LoginCallback callback, String message)
    {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run()
    {
        LoadingDialog.dismissLoading();
        callback.submitListener.activity.tipDialog.showConfirm(callback.submitListener.activity, "提示", message, "我知道了", null);
    }
}
