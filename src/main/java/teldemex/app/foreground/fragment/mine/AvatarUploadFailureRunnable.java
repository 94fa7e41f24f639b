/*
 * Runs on the UI thread for AvatarUploadCallback.onFinish. It closes the loading dialog opened
 * when the photo was picked and shows a long upload-failed toast.
 */
package teldemex.app.foreground.fragment.mine;

import android.widget.Toast;

import teldemex.app.foreground.dialog.LoadingDialog;

class AvatarUploadFailureRunnable implements Runnable {

    final AvatarUploadCallback callback;

    AvatarUploadFailureRunnable(AvatarUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        LoadingDialog.dismissLoading();
        Toast.makeText(this.callback.listener.fragment.getActivity(), "上传失败", Toast.LENGTH_LONG).show();
    }
}
