package teldemex.app.foreground.activity.homepage;

import teldemex.app.foreground.dialog.ConfirmCallback;

/**
 * Confirm handler for the non-QR prompt. It repeats the scannerView.startCamera() call made in onResume.
 */
class SweepDismissCallback implements ConfirmCallback {

    final SweepActivity activity;

    SweepDismissCallback(SweepActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // 继续扫码
        activity.scannerView.startCamera();
    }
}
