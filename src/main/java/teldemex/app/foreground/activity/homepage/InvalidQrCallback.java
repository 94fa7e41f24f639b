package teldemex.app.foreground.activity.homepage;

import teldemex.app.foreground.dialog.ConfirmCallback;

class InvalidQrCallback implements ConfirmCallback{

    final InvalidQrRunnable host;

    InvalidQrCallback(InvalidQrRunnable host) {
        this.host = host;
    }

    /**
     * Confirming repeats the scannerView.startCamera() call that onResume makes.
     */
    @Override
    public void onConfirm() {
        // 继续扫码
        host.host.activity.scannerView.startCamera();
    }
}
