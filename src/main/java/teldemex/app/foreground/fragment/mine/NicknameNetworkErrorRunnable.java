/*
 * Shows the poor-network toast on the UI thread when a nickname save errors. The displayed
 * nickname is left as it was.
 */
package teldemex.app.foreground.fragment.mine;

import android.widget.Toast;

class NicknameNetworkErrorRunnable implements Runnable {

    final NicknameUploadCallback callback;

    NicknameNetworkErrorRunnable(NicknameUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        Toast.makeText(this.callback.dialogListener.listener.fragment.getActivity(), "您的网络状态似乎不佳", Toast.LENGTH_LONG).show();
    }
}
