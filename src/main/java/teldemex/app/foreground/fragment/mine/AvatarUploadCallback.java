package teldemex.app.foreground.fragment.mine;

import android.app.Activity;

import app.user.SimpleCallback;

/**
 * Result of saving the avatar URL to the user info. Every outcome is handed to a runnable on the
 * UI thread.
 */
class AvatarUploadCallback extends SimpleCallback {

    final AvatarUploadListener listener;

    AvatarUploadCallback(AvatarUploadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess() {
        Activity activity = this.listener.fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new AvatarUploadSuccessRunnable(this));
        }
    }

    @Override
    public void onFinish() {
        Activity activity = this.listener.fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new AvatarUploadFailureRunnable(this));
        }
    }

    @Override
    public void onError() {
        Activity activity = this.listener.fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new AvatarUploadNetworkErrorRunnable(this));
        }
    }
}
