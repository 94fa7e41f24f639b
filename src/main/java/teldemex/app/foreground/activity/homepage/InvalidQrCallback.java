package teldemex.app.foreground.activity.homepage;

import teldemex.app.foreground.dialog.ConfirmCallback;

class InvalidQrCallback implements ConfirmCallback{

    final InvalidQrRunnable host;

    InvalidQrCallback(InvalidQrRunnable host) {
        this.host = host;
    }

    /**
     * Confirming resumes the scanner with the scan activity as its handler.
     */
    @Override
    public void onConfirm() {
        // 继续扫码
        host.host.activity.scannerView.resumeCameraPreview(host.host.activity);
    }
}
