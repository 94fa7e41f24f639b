package teldemex.app.foreground.fragment.mine;

import android.widget.Toast;

import teldemex.app.foreground.dialog.LoadingDialog;

class AvatarUploadFailureNotifier implements Runnable {

    final AvatarUploadListener listener;

    AvatarUploadFailureNotifier(AvatarUploadListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // Dismisses the loading dialog and shows the failure toast. It is posted from
        // AvatarUploadListener.onFinish and onError.
        LoadingDialog.dismissLoading();
        Toast.makeText(this.listener.fragment.getActivity(), "上传失败", Toast.LENGTH_LONG).show();
    }
}
