package teldemex.app.foreground.activity.wallet;

import app.user.MessageCallback;

/**
 * Routes the add-account result onto the UI thread, since dialogs and views must be touched there.
 */
class AddAccountCallback extends MessageCallback {

    final AddAccountClickListener activity;

    AddAccountCallback(AddAccountClickListener activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s) {
        activity.activity.runOnUiThread(new AddSuccessRunnable(this));
    }

    @Override
    public void onFailure(String msg) {
        activity.activity.runOnUiThread(new AddErrorRunnable(this, msg));
    }

    @Override
    public void onError() {
        activity.activity.runOnUiThread(new AddNetworkErrorRunnable(this));
    }
}
