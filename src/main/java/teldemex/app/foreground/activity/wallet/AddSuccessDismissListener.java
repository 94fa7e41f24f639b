package teldemex.app.foreground.activity.wallet;

import teldemex.app.foreground.dialog.ConfirmCallback;

/**
 * Closes the add-account screen once the user acknowledges success.
 */
class AddSuccessDismissListener implements ConfirmCallback {

    final AddSuccessRunnable activity;

    AddSuccessDismissListener(AddSuccessRunnable activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.callback.activity.activity.finish();
    }
}
