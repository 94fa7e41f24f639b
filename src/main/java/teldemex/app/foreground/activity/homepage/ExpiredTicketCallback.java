package teldemex.app.foreground.activity.homepage;

import teldemex.app.foreground.dialog.ConfirmCallback;

/**
 * Runs when the withdrawn-ticket prompt is confirmed, resuming the scanner with the scan activity as its handler.
 */
class ExpiredTicketCallback implements ConfirmCallback{

    final ExpiredTicketRunnable host;

    ExpiredTicketCallback(ExpiredTicketRunnable host) {
        this.host = host;
    }

    @Override
    public void onConfirm() {
        // 继续扫码
        host.host.activity.scannerView.resumeCameraPreview(host.host.activity);
    }
}
