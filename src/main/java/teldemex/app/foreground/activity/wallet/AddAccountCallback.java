/*
 * Receives the result of the add-account request and posts one runnable to the UI thread for each
 * outcome: success, a failure with the server's message, or an error with no message. Posting with
 * runOnUiThread keeps the dialog work on the main thread, whatever thread delivers the callback.
 */
package teldemex.app.foreground.activity.wallet;

import app.user.MessageCallback;

class AddAccountCallback extends MessageCallback {

    final AddAccountClickListener clickListener;

    AddAccountCallback(AddAccountClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onSuccess(String s) {
        clickListener.activity.runOnUiThread(new AddSuccessRunnable(this));
    }

    @Override
    public void onFailure(String msg) {
        clickListener.activity.runOnUiThread(new AddErrorRunnable(this, msg));
    }

    @Override
    public void onError() {
        clickListener.activity.runOnUiThread(new AddNetworkErrorRunnable(this));
    }
}
