/*
 * Posted by ApplyResultCallback.onError. It closes the applying dialog and shows a short
 * network-failure toast on the advert activity, reached through the listener.
 */
package teldemex.app.foreground.activity.homepage;

import android.widget.Toast;

import teldemex.app.foreground.dialog.LoadingDialog;

class NetworkFailRunnable implements Runnable {
    final ApplyResultCallback host;

    NetworkFailRunnable(ApplyResultCallback host) {
        this.host = host;
    }

    @Override
    public void run() {
        LoadingDialog.dismissLoading();
        Toast.makeText(host.host.activity , "网络访问失败" , Toast.LENGTH_SHORT).show();
    }
}
