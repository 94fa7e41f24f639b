/*
 * Passes the withdrawal result to the UI thread. Success, a failure with the server's message, and
 * an error without a message each map to one runnable. All three runnables dismiss the loading
 * dialog shown by WithdrawClickListener, and their confirm handlers finish the screen.
 */
package teldemex.app.foreground.activity.wallet;

import app.user.MessageCallback;

class WithdrawCallback extends MessageCallback {

    final WithdrawClickListener clickListener;

    WithdrawCallback(WithdrawClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onSuccess(String message) {
        clickListener.activity.runOnUiThread(new WithdrawSuccessRunnable(this));
    }

    @Override
    public void onFailure(String message) {
        clickListener.activity.runOnUiThread(new WithdrawErrorRunnable(this, message));
    }

    @Override
    public void onError() {
        clickListener.activity.runOnUiThread(new WithdrawNetworkErrorRunnable(this));
    }
}
