/*
 * Routes a nickname save result to the UI thread. Success updates the displayed name, an error
 * shows a network toast, and onFinish does nothing.
 */
package teldemex.app.foreground.fragment.mine;

import app.user.SimpleCallback;

class NicknameUploadCallback extends SimpleCallback {

    final NicknameDialogListener dialogListener;

    NicknameUploadCallback(NicknameDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    public void onSuccess() {
        this.dialogListener.listener.fragment.runOnUiThread(new NicknameUpdateRunnable(this));
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onError() {
        this.dialogListener.listener.fragment.runOnUiThread(new NicknameNetworkErrorRunnable(this));
    }
}
