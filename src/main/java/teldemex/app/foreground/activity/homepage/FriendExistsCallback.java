package teldemex.app.foreground.activity.homepage;

import teldemex.app.foreground.dialog.ConfirmCallback;

class FriendExistsCallback implements ConfirmCallback{
        final FriendExistsRunnable host;

        FriendExistsCallback(FriendExistsRunnable host) {
            this.host = host;
        }

        @Override
        public void onConfirm() {
            // Same call as SweepActivity.onResume, made once the existing-friend prompt is
            // confirmed.
            host.host.activity.scannerView.startCamera();
        }
    }
