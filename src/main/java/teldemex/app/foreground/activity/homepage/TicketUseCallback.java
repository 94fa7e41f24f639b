/*
 * Two-button handler for a found coupon, reaching the scan activity through its
 * CouponFoundRunnable owner. Cancel resumes scanning. Confirm opens BenefitTicketActivity with the
 * coupon as the "ticket" extra, then closes the scanner.
 */
package teldemex.app.foreground.activity.homepage;

import android.content.Context;
import android.content.Intent;

import teldemex.app.foreground.activity.benefit.BenefitTicketActivity;
import teldemex.app.foreground.dialog.TwoButtonCallback;

class TicketUseCallback implements TwoButtonCallback {
    final CouponFoundRunnable host;

    TicketUseCallback(CouponFoundRunnable couponFound) {
        this.host = couponFound;
    }

    @Override
    public void onCancel() {
        // 继续扫码
        host.owner.activity.scannerView.resumeCameraPreview(host.owner.activity);
    }

    @Override
    public void onConfirm() {
        Context context = host.owner.activity;
        final Intent intent = new Intent(context , BenefitTicketActivity.class);
        intent.putExtra("ticket" , host.coupon);
        context.startActivity(intent);

        // The scanner is finished after startActivity, so going back from the ticket screen skips
        // the scanner.
        host.owner.activity.finish();
    }
}
