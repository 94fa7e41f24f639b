/*
 * Runs with a SweepResultCallback host. It closes the loading dialog and shows a one-button
 * unrecognised-QR prompt on the scan activity, and InvalidQrCallback resumes scanning once that
 * prompt is confirmed.
 */
package teldemex.app.foreground.activity.homepage;

import teldemex.app.foreground.dialog.LoadingDialog;

class InvalidQrRunnable implements Runnable {
    final SweepResultCallback host;

    InvalidQrRunnable(SweepResultCallback host){
        this.host = host;
    }

    @Override
    public void run() {
        LoadingDialog.dismissLoading();
        host.activity.dialogHelper.showConfirm(
                host.activity ,
                "提示" ,
                "无法识别的二维码" ,
                "我知道了" ,
                new InvalidQrCallback(this)
        );
    }
}
