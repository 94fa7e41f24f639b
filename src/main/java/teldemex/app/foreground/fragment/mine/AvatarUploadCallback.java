/*
 * Receives the result of saving the uploaded avatar into the user profile. It posts the matching
 * runnable to the fragment's UI thread, so the loading dialog and toasts are handled there.
 */
package teldemex.app.foreground.fragment.mine;

import app.user.SimpleCallback;

class AvatarUploadCallback extends SimpleCallback {

    final AvatarUploadListener listener;

    AvatarUploadCallback(AvatarUploadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess() {
        this.listener.fragment.runOnUiThread(new AvatarUploadSuccessRunnable(this));
    }

    /**
     * onFinish posts the same runnable as a failed upload: it dismisses the loading dialog and
     * shows the upload-failed toast.
     */
    @Override
    public void onFinish() {
        this.listener.fragment.runOnUiThread(new AvatarUploadFailureRunnable(this));
    }

    /**
     * An error gets its own runnable with a poor-network message instead of the failure toast.
     */
    @Override
    public void onError() {
        this.listener.fragment.runOnUiThread(new AvatarUploadNetworkErrorRunnable(this));
    }
}
