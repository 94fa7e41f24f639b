/*
 * Opens the coupon's url through AppUtils.openUri, with the advert activity as context. The ticket
 * is fixed when initViews builds the listener.
 */
package teldemex.app.foreground.activity.homepage;

import android.view.View;

import teldemex.app.benefit.BenefitTicket;
import teldemex.app.foreground.AppUtils;

/**
 * Use coupon when clicked
 */
class CouponUseClickListener implements View.OnClickListener {
    final AdvertActivity activity;
    final BenefitTicket coupon;

    CouponUseClickListener(AdvertActivity activity, BenefitTicket coupon) {
        this.activity = activity;
        this.coupon = coupon;
    }

    @Override
    public void onClick(View v) {
        AppUtils.openUri(activity , coupon.url);
    }
}
