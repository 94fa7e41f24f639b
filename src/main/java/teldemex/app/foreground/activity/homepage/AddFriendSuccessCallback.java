package teldemex.app.foreground.activity.homepage;

import teldemex.app.foreground.dialog.ConfirmCallback;

class AddFriendSuccessCallback implements ConfirmCallback{
        final AddFriendSuccessRunnable host;

        AddFriendSuccessCallback(AddFriendSuccessRunnable host) {
            this.host = host;
        }

        @Override
        public void onConfirm() {
            // Same call as SweepActivity.onResume, made once the success prompt is confirmed.
            host.host.activity.scannerView.startCamera();
        }
    }
