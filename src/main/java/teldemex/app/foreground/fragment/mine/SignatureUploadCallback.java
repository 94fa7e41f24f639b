/*
 * Routes a signature save result to the UI thread. Success refreshes the displayed signature, an
 * error shows a network toast, and onFinish does nothing.
 */
package teldemex.app.foreground.fragment.mine;

import app.user.SimpleCallback;

class SignatureUploadCallback extends SimpleCallback {

    final SignatureDialogListener dialogListener;

    SignatureUploadCallback(SignatureDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    public void onSuccess() {
        this.dialogListener.editListener.fragment.runOnUiThread(new SignatureRefreshRunnable(this));
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onError() {
        this.dialogListener.editListener.fragment.runOnUiThread(new SignatureNetworkErrorRunnable(this));
    }
}
