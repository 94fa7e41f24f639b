/*
 * Shows the poor-network toast on the UI thread when a signature save errors. The displayed
 * signature is left as it was.
 */
package teldemex.app.foreground.fragment.mine;

import android.widget.Toast;

class SignatureNetworkErrorRunnable implements Runnable {

    final SignatureUploadCallback callback;

    SignatureNetworkErrorRunnable(SignatureUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        Toast.makeText(this.callback.dialogListener.editListener.fragment.getActivity(), "您的网络状态似乎不佳", Toast.LENGTH_LONG).show();
    }
}
