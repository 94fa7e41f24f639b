package teldemex.app.foreground.activity.homepage;

import android.content.Intent;

import teldemex.app.benefit.CashBackRecord;
import app.user.MessageCallback;
import teldemex.app.foreground.AppUtils;
import teldemex.app.state.AppState;

/**
 * 拆红包请求回调
 */
class RedMoneyRequestCallback extends MessageCallback {

    final SweepActivity activity;
    final CashBackRecord coupon;

    RedMoneyRequestCallback(SweepActivity activity , CashBackRecord coupon) {
        this.activity = activity;
        this.coupon = coupon;
    }

    @Override
    public void onSuccess(String body) {
        // The opened amount is credited and saved before leaving, and the scanner is finished
        // after RedMoneyActivity starts.
        AppState.userInfo.balance += coupon.amount;
        AppUtils.saveUserInfo(activity);

        final Intent intent = new Intent(activity , RedMoneyActivity.class);
        // The record passed to openRedPacket is shown. The response body is not used.
        intent.putExtra("redmoney" , coupon);
        activity.startActivity(intent);
        activity.finish();

    }

    @Override
    public void onFailure(String msg) {
        // Failure and error are moved onto the UI thread before any toast is shown.
        activity.runOnUiThread(new ShowErrorRunnable(this ,msg));
    }

    @Override
    public void onError() {
        activity.runOnUiThread(new NetworkErrorToastRunnable(this));
    }
}
