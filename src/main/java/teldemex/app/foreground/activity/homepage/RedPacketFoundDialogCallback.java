/*
 * Two-button handler for the red-packet-found prompt. It reads the QR text and packet captured by
 * RedPacketFoundRunnable.
 */
package teldemex.app.foreground.activity.homepage;

import teldemex.app.foreground.dialog.TwoButtonCallback;

class RedPacketFoundDialogCallback implements TwoButtonCallback {
    RedPacketFoundDialogCallback(RedPacketFoundRunnable task) {
        this.task = task;
    }

    final RedPacketFoundRunnable task;

    @Override
    public void onCancel() {
        // Cancel opens the packet, passing the scanned QR text and record captured when the prompt
        // was built.
        task.owner.activity.openRedPacket(task.qrCode, task.packet);
    }

    @Override
    public void onConfirm() {
        // Confirm only resumes scanning.
        task.owner.activity.scannerView.resumeCameraPreview(task.owner.activity);
    }
}
