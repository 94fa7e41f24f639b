package teldemex.app.foreground.activity.homepage;

import teldemex.app.foreground.dialog.ConfirmCallback;

/**
 * Runs when the withdrawn-ticket prompt is confirmed, repeating the scannerView.startCamera() call.
 */
class ExpiredTicketCallback implements ConfirmCallback{

    final ExpiredTicketRunnable host;

    ExpiredTicketCallback(ExpiredTicketRunnable host) {
        this.host = host;
    }

    @Override
    public void onConfirm() {
        // 继续扫码
        host.host.activity.scannerView.startCamera();
    }
}
