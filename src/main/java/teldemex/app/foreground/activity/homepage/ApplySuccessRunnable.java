/*
 * Posted by ApplyResultCallback.onSuccess. It closes the applying dialog and shows a long success
 * toast on the advert activity, reached through the listener.
 */
package teldemex.app.foreground.activity.homepage;

import android.widget.Toast;

import teldemex.app.foreground.dialog.LoadingDialog;

class ApplySuccessRunnable implements Runnable {
    final ApplyResultCallback host;

    ApplySuccessRunnable(ApplyResultCallback host) {
        this.host = host;
    }

    @Override
    public void run() {
        LoadingDialog.dismissLoading();
        Toast.makeText(host.host.activity , "申请成功！" , Toast.LENGTH_LONG).show();
    }
}
