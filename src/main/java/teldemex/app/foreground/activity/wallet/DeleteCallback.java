/*
 * Receives the delete-account result and posts either a success runnable or a network-error
 * runnable to the UI thread. onFinish does nothing, so dismissing the loading dialog is left to
 * those two runnables.
 */
package teldemex.app.foreground.activity.wallet;

import app.user.SimpleCallback;

class DeleteCallback extends SimpleCallback {

    final DeleteConfirmListener callback;

    DeleteCallback(DeleteConfirmListener callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess() {
        callback.clickListener.activity.runOnUiThread(new DeleteSuccessRunnable(this));
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onError() {
        callback.clickListener.activity.runOnUiThread(new DeleteNetworkErrorRunnable(this));
    }
}
