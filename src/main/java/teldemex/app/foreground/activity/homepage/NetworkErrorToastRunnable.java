/*
 * Posted by RedMoneyRequestCallback.onError. It shows a long poor-network toast, using the scan
 * activity as context.
 */
package teldemex.app.foreground.activity.homepage;

import android.widget.Toast;

class NetworkErrorToastRunnable implements Runnable {
    final RedMoneyRequestCallback host;

    NetworkErrorToastRunnable(RedMoneyRequestCallback host) {
        this.host = host;
    }

    @Override
    public void run() {
        Toast.makeText(host.activity , "你的网络状态似乎不佳" , Toast.LENGTH_LONG).show();
    }
}
