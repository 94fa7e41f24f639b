package teldemex.app.foreground.activity.homepage;

import teldemex.app.foreground.dialog.ConfirmCallback;

/**
 * Confirm handler for the non-QR prompt. It resumes the scanner with this activity as its handler.
 */
class SweepDismissCallback implements ConfirmCallback {

    final SweepActivity activity;

    SweepDismissCallback(SweepActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // 继续扫码
        activity.scannerView.resumeCameraPreview(activity);
    }
}
