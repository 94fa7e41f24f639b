/*
 * Shows a long toast warning of a poor network, using the activity held by the given ShareCallback
 * as its context.
 */
package teldemex.app.foreground.activity.benefit;

import android.widget.Toast;

class NetworkWarningRunnable implements Runnable {
    final ShareCallback host;

    NetworkWarningRunnable(ShareCallback host) {
        this.host = host;
    }

    @Override
    public void run() {
        Toast.makeText(host.activity , "您的网络状态似乎不佳" , Toast.LENGTH_LONG).show();
    }
}
