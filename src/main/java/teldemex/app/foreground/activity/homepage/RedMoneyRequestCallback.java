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
    final CashBackRecord packet;

    RedMoneyRequestCallback(SweepActivity activity , CashBackRecord packet) {
        this.activity = activity;
        this.packet = packet;
    }

    @Override
    public void onSuccess(String body) {
        // The opened amount is credited and saved before leaving, and the scanner is finished
        // after RedMoneyActivity starts.
        AppState.userInfo.balance += packet.amount;
        AppUtils.saveUserInfo(activity);

        final Intent intent = new Intent(activity , RedMoneyActivity.class);
        // The record passed to openRedPacket is shown. The response body is not used.
        intent.putExtra("redmoney" , packet);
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
