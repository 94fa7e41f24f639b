/*
 * Cancel-button listener of TwoButtonDialog. It forwards the press to TwoButtonCallback.onCancel
 * when a callback was given; otherwise the AlertDialog just closes.
 */
package teldemex.app.foreground.dialog;

import android.content.DialogInterface;

class NegativeClickListener implements DialogInterface.OnClickListener {

    final TwoButtonDialog owner;
    final TwoButtonCallback callback;

    NegativeClickListener(TwoButtonDialog owner, TwoButtonCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (callback != null) {
            callback.onCancel();
        }
    }
}
