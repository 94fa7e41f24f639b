/*
 * Binds one ticket to a view so that a click opens AdvertActivity's apply dialog for that ticket.
 * The listener keeps nothing beyond the activity and the ticket references.
 */
package teldemex.app.foreground.activity.homepage;

import android.view.View;

import teldemex.app.benefit.BenefitTicket;

/**
 * Apply back when clicked ， show a dialog for user to input the order number
 */
class CashbackApplyClickListener implements View.OnClickListener {
    final AdvertActivity activity;
    final BenefitTicket coupon;

    CashbackApplyClickListener(AdvertActivity activity, BenefitTicket coupon) {
        this.activity = activity;
        this.coupon = coupon;
    }

    @Override
    public void onClick(View v) {
        // The coupon is bound when the listener is created, so the dialog applies for the ticket
        // of the advert on screen.
        activity.showApplyDialog(coupon);
    }
}
