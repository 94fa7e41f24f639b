/*
 * Closes WithdrawActivity when the user confirms the success dialog, so the updated balance line
 * stays visible until then.
 */
package teldemex.app.foreground.activity.wallet;

import teldemex.app.foreground.dialog.ConfirmCallback;

class WithdrawSuccessDismissListener implements ConfirmCallback {

    final WithdrawSuccessRunnable runnable;

    WithdrawSuccessDismissListener(WithdrawSuccessRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onConfirm() {
        runnable.callback.clickListener.activity.finish();
    }
}
