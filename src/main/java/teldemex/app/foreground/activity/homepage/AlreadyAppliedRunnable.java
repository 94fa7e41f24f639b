/*
 * Posted by ApplyResultCallback.onFinish. It closes the applying dialog and shows a long toast
 * saying the ticket or order number was already used for cashback.
 */
package teldemex.app.foreground.activity.homepage;

import android.widget.Toast;

import teldemex.app.foreground.dialog.LoadingDialog;

class AlreadyAppliedRunnable implements Runnable {
    final ApplyResultCallback host;

    AlreadyAppliedRunnable(ApplyResultCallback host) {
        this.host = host;
    }

    @Override
    public void run() {
        LoadingDialog.dismissLoading();
        Toast.makeText(host.host.activity , "该福利券已申请过返现或该订单号已填写过" , Toast.LENGTH_LONG).show();
    }
}
