/*
 * Bridges scan results from BenefitsCallback back to SweepActivity. Whatever thread delivers an
 * outcome, it is wrapped in its own runnable and posted with runOnUiThread, so dialogs are only
 * touched on the UI thread. Every runnable reaches the activity through the activity field of this
 * object.
 */
package teldemex.app.foreground.activity.homepage;

import teldemex.app.benefit.BenefitTicket;
import teldemex.app.benefit.CashBackRecord;
import app.user.BenefitsCallback;

class SweepResultCallback extends BenefitsCallback {
    final SweepActivity activity;

    SweepResultCallback(SweepActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoaded() {
        activity.runOnUiThread(new ExpiredTicketRunnable(this));
    }

    @Override
    public void onScanned(BenefitTicket ticket) {
        activity.runOnUiThread(new CouponFoundRunnable(this, ticket));
    }

    @Override
    public void onRedPacketClaimed(CashBackRecord packet) {
        activity.runOnUiThread(new RedPacketClaimedRunnable(this));
    }

    @Override
    public void onRedPacketFound(CashBackRecord packet, String qrCode) {
        // The runnable takes qrCode before packet, the reverse of this callback's parameter order.
        activity.runOnUiThread(new RedPacketFoundRunnable(this, qrCode, packet));
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onFailed(BenefitTicket coupon) {
        activity.runOnUiThread(new TicketAlreadyOwnedRunnable(this, coupon));
    }

    @Override
    public void onError() {
        activity.runOnUiThread(new NetworkErrorRunnable(this));
    }

    @Override
    public void onEmpty() {
        activity.runOnUiThread(new InvalidQrRunnable(this));
    }
}
