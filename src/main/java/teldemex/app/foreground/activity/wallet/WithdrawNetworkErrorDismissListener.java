package teldemex.app.foreground.activity.wallet;

import teldemex.app.foreground.dialog.ConfirmCallback;

/**
 * Finishes the withdraw screen after the network error is acknowledged. The entered amount is not
 * kept.
 */
class WithdrawNetworkErrorDismissListener implements ConfirmCallback {

    final WithdrawNetworkErrorRunnable activity;

    WithdrawNetworkErrorDismissListener(WithdrawNetworkErrorRunnable activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.callback.activity.activity.finish();
    }
}
