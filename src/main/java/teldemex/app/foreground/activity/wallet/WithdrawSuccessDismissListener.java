package teldemex.app.foreground.activity.wallet;

import teldemex.app.foreground.dialog.ConfirmCallback;

/**
 * Closes the withdraw screen once the success dialog is acknowledged.
 */
class WithdrawSuccessDismissListener implements ConfirmCallback {

    final WithdrawSuccessRunnable activity;

    WithdrawSuccessDismissListener(WithdrawSuccessRunnable activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.callback.activity.activity.finish();
    }
}
