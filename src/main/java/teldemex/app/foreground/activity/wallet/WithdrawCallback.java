package teldemex.app.foreground.activity.wallet;

import app.user.MessageCallback;

/**
 * Routes the withdraw result onto the UI thread. Every branch ends in a dialog whose button closes
 * the screen.
 */
class WithdrawCallback extends MessageCallback {

    final WithdrawClickListener activity;

    WithdrawCallback(WithdrawClickListener activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String message) {
        activity.activity.runOnUiThread(new WithdrawSuccessRunnable(this));
    }

    @Override
    public void onFailure(String message) {
        activity.activity.runOnUiThread(new WithdrawErrorRunnable(this, message));
    }

    @Override
    public void onError() {
        activity.activity.runOnUiThread(new WithdrawNetworkErrorRunnable(this));
    }
}
