/*
 * Receives the result of a next-page friend-message load started by loadNextPage and posts each
 * outcome to the UI thread. Success refreshes the list, finish refreshes it and reports no more
 * messages, and errors show a network toast.
 */
package teldemex.app.foreground.activity.info;

import app.user.SimpleCallback;

class InfoDetailLoadCallback extends SimpleCallback {
    InfoDetailLoadCallback(InfoDetailActivity activity) {
        this.activity = activity;
    }

    final InfoDetailActivity activity;

    /**
     * 回调的方法要在主线程里运行
     */
    @Override
    public void onSuccess() {
        activity.runOnUiThread(new InfoDetailNotifyRunnable(this));
    }

    @Override
    public void onFinish() {
        // 加载结束
        activity.runOnUiThread(new InfoDetailNoMoreRunnable(this));
    }

    @Override
    public void onError() {
        activity.runOnUiThread(new InfoDetailNetworkToastRunnable(this));
    }
}
