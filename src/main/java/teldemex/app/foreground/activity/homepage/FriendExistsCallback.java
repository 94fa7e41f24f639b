/*
 * Confirm handler for the existing-friend prompt. It reaches the scan activity through its
 * FriendExistsRunnable and that runnable's AddFriendCallback, then resumes the camera with the
 * activity as the result handler.
 */
package teldemex.app.foreground.activity.homepage;

import teldemex.app.foreground.dialog.ConfirmCallback;

class FriendExistsCallback implements ConfirmCallback{
        final FriendExistsRunnable host;

        FriendExistsCallback(FriendExistsRunnable host) {
            this.host = host;
        }

        @Override
        public void onConfirm() {
            // Scanning goes on once the existing-friend prompt is confirmed.
            host.host.activity.scannerView.resumeCameraPreview(host.host.activity);
        }
    }
