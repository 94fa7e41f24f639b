package teldemex.app.foreground.fragment.mine;

import android.widget.Toast;

import teldemex.app.foreground.dialog.LoadingDialog;

class AvatarUploadNetworkErrorRunnable implements Runnable {

    final AvatarUploadCallback callback;

    AvatarUploadNetworkErrorRunnable(AvatarUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // Closes the loading dialog and shows a network toast after the avatar URL save reports an
        // error.
        LoadingDialog.dismissLoading();
        Toast.makeText(this.callback.listener.fragment.getActivity(), "您的网络状态似乎不佳", Toast.LENGTH_LONG).show();
    }
}
