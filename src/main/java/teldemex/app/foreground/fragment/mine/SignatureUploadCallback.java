package teldemex.app.foreground.fragment.mine;

import android.app.Activity;

import app.user.SimpleCallback;

/**
 * Result of saving the motto. onFinish does nothing, and success and error each post a runnable to
 * the UI thread.
 */
class SignatureUploadCallback extends SimpleCallback {

    final SignatureDialogListener dialogListener;

    SignatureUploadCallback(SignatureDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    public void onSuccess() {
        Activity activity = this.dialogListener.editListener.fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new SignatureRefreshRunnable(this));
        }
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onError() {
        Activity activity = this.dialogListener.editListener.fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new SignatureNetworkErrorRunnable(this));
        }
    }
}
