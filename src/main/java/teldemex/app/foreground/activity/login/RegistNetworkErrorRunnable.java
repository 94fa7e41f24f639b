package teldemex.app.foreground.activity.login;

import android.widget.Toast;

import teldemex.app.foreground.dialog.LoadingDialog;

/**
 * Network error path: after the loading dialog is dismissed, only a long toast is shown.
 */
class RegistNetworkErrorRunnable implements Runnable
{
    final RegistCallback callback;

    RegistNetworkErrorRunnable(RegistCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public void run()
    {
        LoadingDialog.dismissLoading();
        Toast.makeText(callback.submitListener.activity, "你的网络状态似乎不佳", Toast.LENGTH_LONG).show();
    }
}
