/*
 * Routes the three outcomes of an add-friend request to the scan activity's UI thread, where each
 * outcome posts its own runnable that shows the matching prompt or warning.
 */
package teldemex.app.foreground.activity.homepage;

import app.user.SimpleCallback;

class AddFriendCallback extends SimpleCallback {
    final SweepActivity activity;

    AddFriendCallback(SweepActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        activity.runOnUiThread(new AddFriendSuccessRunnable(this));
    }

    @Override
    public void onFinish() {
        activity.runOnUiThread(new FriendExistsRunnable(this));
    }

    @Override
    public void onError() {
        activity.runOnUiThread(new NetworkWarningDialogRunnable(this));
    }
}
