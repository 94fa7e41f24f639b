/*
 * Confirm handler for the poor-network notice. Pressing its only button restarts the scanner's
 * camera preview, reaching the activity through the runnable's callback.
 */
package teldemex.app.foreground.activity.homepage;

import teldemex.app.foreground.dialog.ConfirmCallback;

class NetworkWarningDialogCallback implements ConfirmCallback {
    NetworkWarningDialogCallback(NetworkWarningDialogRunnable task) {
        this.task = task;
    }

    final NetworkWarningDialogRunnable task;

    @Override
    public void onConfirm() {
        task.callback.activity.scannerView.resumeCameraPreview(task.callback.activity);
    }
}
