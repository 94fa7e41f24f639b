/*
 * Receives the friend-message load result for InfoCenterActivity and posts the matching UI step.
 * Success opens the friend detail screen, finish posts the no-more step, and errors show a network
 * toast.
 */
package teldemex.app.foreground.activity.info;

import app.user.SimpleCallback;

class InfoCenterLoadCallback extends SimpleCallback {
    InfoCenterLoadCallback(InfoCenterActivity activity) {
        this.activity = activity;
    }

    final InfoCenterActivity activity;

    @Override
    public void onSuccess() {
        activity.runOnUiThread(new OpenFriendInfoRunnable(this));
    }

    @Override
    public void onFinish() {
        // 加载结束
        activity.runOnUiThread(new OpenFriendInfoNoMoreRunnable(this));
    }

    @Override
    public void onError() {
        activity.runOnUiThread(new InfoCenterNetworkToastRunnable(this));
    }
}
