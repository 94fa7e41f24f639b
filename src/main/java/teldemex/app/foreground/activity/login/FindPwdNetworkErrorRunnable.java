/*
 * Shared by FindPwdCallback and RegistCallback for onError. The toast text is fixed, so no server
 * detail reaches the user, and the screen stays open for another try.
 */
package teldemex.app.foreground.activity.login;

import android.widget.Toast;

import teldemex.app.foreground.dialog.LoadingDialog;

/**
 * Network error path: after the loading dialog is dismissed, only a long toast is shown.
 */
class FindPwdNetworkErrorRunnable implements Runnable
{
    final FindPwdActivity activity;

    FindPwdNetworkErrorRunnable(FindPwdActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        LoadingDialog.dismissLoading();
        Toast.makeText(activity, "你的网络状态似乎不佳", Toast.LENGTH_LONG).show();
    }
}
