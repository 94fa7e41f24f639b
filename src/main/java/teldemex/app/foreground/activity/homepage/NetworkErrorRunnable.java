package teldemex.app.foreground.activity.homepage;

import android.widget.Toast;

import teldemex.app.foreground.dialog.LoadingDialog;

/**
 * Closes loading, toasts and resumes scanning. Unlike the other outcomes, it opens no prompt.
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
        host.activity.scannerView.resumeCameraPreview(host.activity);
    }
}
