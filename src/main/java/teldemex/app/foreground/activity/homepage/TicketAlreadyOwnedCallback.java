/*
 * Answers the two-button dialog raised by TicketAlreadyOwnedRunnable. It reaches the scanning
 * activity through host.host.activity and the ticket through host.coupon. Both buttons act on that
 * same activity.
 */
package teldemex.app.foreground.activity.homepage;

import android.content.Context;
import android.content.Intent;

import teldemex.app.foreground.activity.benefit.BenefitTicketActivity;
import teldemex.app.foreground.dialog.TwoButtonCallback;

/**
 * Cancel stays on the scan page. Confirm opens BenefitTicketActivity with the ticket under
 * "ticket" and closes the scanner.
 */
class TicketAlreadyOwnedCallback implements TwoButtonCallback{
    final TicketAlreadyOwnedRunnable host;

    TicketAlreadyOwnedCallback(TicketAlreadyOwnedRunnable host) {
        this.host = host;
    }

    @Override
    public void onCancel() {
        // 继续扫码
        host.host.activity.scannerView.resumeCameraPreview(host.host.activity);
    }

    @Override
    public void onConfirm() {
        Context context = host.host.activity;
        final Intent intent = new Intent(context , BenefitTicketActivity.class);
        // Passed as an intent extra, which the putExtra overloads allow only for a Serializable or
        // Parcelable BenefitTicket.
        intent.putExtra("ticket" , host.coupon);
        context.startActivity(intent);

        // The scanner is finished after starting the ticket page, so Back does not return to it.
        host.host.activity.finish();
    }
}
