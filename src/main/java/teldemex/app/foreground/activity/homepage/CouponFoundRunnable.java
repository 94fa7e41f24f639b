/*
 * Runs on the UI thread after a scan yields a benefit ticket. It closes the loading indicator and
 * shows a two-button prompt. TicketUseCallback handles the user's choice and reaches the activity
 * and the ticket through this object.
 */
package teldemex.app.foreground.activity.homepage;

import teldemex.app.benefit.BenefitTicket;
import teldemex.app.foreground.dialog.LoadingDialog;

class CouponFoundRunnable implements Runnable {
    CouponFoundRunnable(SweepResultCallback owner, BenefitTicket coupon) {
        this.owner = owner;
        this.coupon = coupon;
    }

    final SweepResultCallback owner;
    final BenefitTicket coupon;

    @Override
    public void run() {
        LoadingDialog.dismissLoading();
        owner.activity.twoButtonDialog.showTwoButton(owner.activity,
                "恭喜",
                "你扫到了一张福利券！",
                "我知道了",
                "现在看看",
                new TicketUseCallback(this));
    }
}
