/*
 * Finishes WithdrawActivity when the user confirms the dialog for a server-reported withdrawal
 * failure, so the screen closes even though the request failed.
 */
package teldemex.app.foreground.activity.wallet;

import teldemex.app.foreground.dialog.ConfirmCallback;

class WithdrawErrorDismissListener implements ConfirmCallback {

    final WithdrawErrorRunnable runnable;

    WithdrawErrorDismissListener(WithdrawErrorRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onConfirm() {
        runnable.callback.clickListener.activity.finish();
    }
}
