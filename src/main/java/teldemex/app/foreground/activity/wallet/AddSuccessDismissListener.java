/*
 * Runs when the user confirms the add-success dialog and finishes AddAccountActivity, reaching it
 * through the runnable, then the callback, then the click listener.
 */
package teldemex.app.foreground.activity.wallet;

import teldemex.app.foreground.dialog.ConfirmCallback;

class AddSuccessDismissListener implements ConfirmCallback {

    final AddSuccessRunnable runnable;

    AddSuccessDismissListener(AddSuccessRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onConfirm() {
        runnable.callback.clickListener.activity.finish();
    }
}
