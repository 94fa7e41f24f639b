/*
 * On the UI thread after a network error while sending the code, closes the loading dialog and
 * shows a long toast about poor network.
 */
package teldemex.app.foreground.activity.login;

import android.widget.Toast;

import teldemex.app.foreground.dialog.LoadingDialog;

class SendCodeNetworkErrorRunnable implements Runnable
{
    final SendCodeCallback callback;

    SendCodeNetworkErrorRunnable(SendCodeCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public void run()
    {
        LoadingDialog.dismissLoading();
        Toast.makeText(callback.clickListener.activity, "你的网络状态似乎不佳", Toast.LENGTH_LONG).show();
    }
}
