/*
 * Single-button handler for the already-claimed red packet notice. Confirming resumes the camera
 * preview on the sweep activity held by the runnable's owner.
 */
package teldemex.app.foreground.activity.homepage;

import teldemex.app.foreground.dialog.ConfirmCallback;

class RedPacketClaimedDialogCallback implements ConfirmCallback {
    RedPacketClaimedDialogCallback(RedPacketClaimedRunnable task) {
        this.task = task;
    }

    final RedPacketClaimedRunnable task;

    @Override
    public void onConfirm() {
        task.owner.activity.scannerView.resumeCameraPreview(task.owner.activity);
    }
}
