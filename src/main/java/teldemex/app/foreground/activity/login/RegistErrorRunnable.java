package teldemex.app.foreground.activity.login;

import teldemex.app.foreground.dialog.LoadingDialog;

/**
 * Failure path: the message from the registration response is shown in the tip dialog.
 */
class RegistErrorRunnable implements Runnable
{
    final RegistCallback callback;
    final String message;

    RegistErrorRunnable(RegistCallback callback, String message)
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
