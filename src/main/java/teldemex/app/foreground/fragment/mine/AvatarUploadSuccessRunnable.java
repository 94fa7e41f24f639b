/*
 * Finishes a successful avatar profile save on the UI thread. It closes the loading dialog, shows
 * an upload-succeeded toast and persists the user info through AppUtils.
 */
package teldemex.app.foreground.fragment.mine;

import android.widget.Toast;

import teldemex.app.foreground.AppUtils;
import teldemex.app.foreground.dialog.LoadingDialog;

class AvatarUploadSuccessRunnable implements Runnable {

    final AvatarUploadCallback callback;

    AvatarUploadSuccessRunnable(AvatarUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        LoadingDialog.dismissLoading();
        Toast.makeText(this.callback.listener.fragment.getActivity(), "上传成功", Toast.LENGTH_LONG).show();
        // This runs only on the success path, so the user info is written only after the save
        // reported success.
        AppUtils.saveUserInfo(this.callback.listener.fragment.getActivity());
    }
}
