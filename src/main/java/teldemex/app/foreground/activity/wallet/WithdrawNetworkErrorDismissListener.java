/*
 * Finishes WithdrawActivity once the user confirms the network-error dialog, so a failed request
 * ends the screen instead of returning to the form.
 */
package teldemex.app.foreground.activity.wallet;

import teldemex.app.foreground.dialog.ConfirmCallback;

class WithdrawNetworkErrorDismissListener implements ConfirmCallback {

    final WithdrawNetworkErrorRunnable runnable;

    WithdrawNetworkErrorDismissListener(WithdrawNetworkErrorRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onConfirm() {
        runnable.callback.clickListener.activity.finish();
    }
}
