/*
 * Shows the given message in the activity's tip dialog. It is typed on FindPwdActivity so that
 * RegistCallback can reuse it for RegistActivity, a subclass.
 */
package teldemex.app.foreground.activity.login;

import teldemex.app.foreground.dialog.LoadingDialog;

/**
 * Failure path of a reset or a registration: the server's message is shown in the tip dialog.
 */
class FindPwdErrorRunnable implements Runnable
{
    final FindPwdActivity activity;
    final String message;

    FindPwdErrorRunnable(FindPwdActivity activity, String message)
    {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run()
    {
        LoadingDialog.dismissLoading();
        activity.tipDialog.showConfirm(activity, "提示", message, "我知道了", null);
    }
}
