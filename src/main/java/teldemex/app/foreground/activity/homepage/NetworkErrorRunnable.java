package teldemex.app.foreground.activity.homepage;

import android.widget.Toast;

import teldemex.app.foreground.dialog.LoadingDialog;

/**
 * Closes loading and toasts. Unlike the other outcomes, it opens no prompt and does not
 * resume scanning.
 */
class NetworkErrorRunnable implements Runnable{
    final SweepResultCallback host;

    NetworkErrorRunnable(SweepResultCallback host) {
        this.host = host;
    }
    @Override
    public void run() {
        LoadingDialog.dismissLoading();
        Toast.makeText(host.activity,"你的网络状态似乎不佳",Toast.LENGTH_LONG).show();
    }
}
