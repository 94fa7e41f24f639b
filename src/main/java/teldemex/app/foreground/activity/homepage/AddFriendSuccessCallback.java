/*
 * Confirm handler for the add-friend success prompt. It reaches the scan activity through its
 * runnable and that runnable's AddFriendCallback, then resumes the camera.
 */
package teldemex.app.foreground.activity.homepage;

import teldemex.app.foreground.dialog.ConfirmCallback;

class AddFriendSuccessCallback implements ConfirmCallback{
        final AddFriendSuccessRunnable host;

        AddFriendSuccessCallback(AddFriendSuccessRunnable host) {
            this.host = host;
        }

        @Override
        public void onConfirm() {
            // Scanning goes on once the success prompt is confirmed.
            host.host.activity.scannerView.resumeCameraPreview(host.host.activity);
        }
    }
