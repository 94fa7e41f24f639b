/*
 * UI-thread runnable posted by ShareCallback.onSuccess that shows a long toast confirming the
 * share, using the callback's activity as its context.
 */
package teldemex.app.foreground.activity.benefit;

import android.widget.Toast;

class ShareSuccessToast implements Runnable {

    final ShareCallback callback;

    ShareSuccessToast(ShareCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        Toast.makeText(callback.activity, "分享成功！", Toast.LENGTH_LONG).show();
    }
}
