package teldemex.app.foreground.fragment.mine;

import android.app.Activity;

import app.user.MessageCallback;

/**
 * Routes each logout outcome to a runnable on the UI thread. All three dismiss the loading dialog,
 * and only failure shows the message it received.
 */
class LogoutCallback extends MessageCallback {

    final LogoutConfirmListener confirmListener;

    LogoutCallback(LogoutConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public void onSuccess(String message) {
        Activity activity = this.confirmListener.clickListener.fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new LogoutSuccessRunnable(this));
        }
    }

    @Override
    public void onFailure(String message) {
        Activity activity = this.confirmListener.clickListener.fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new LogoutFailureRunnable(this, message));
        }
    }

    @Override
    public void onError() {
        Activity activity = this.confirmListener.clickListener.fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new LogoutNetworkErrorRunnable(this));
        }
    }
}
