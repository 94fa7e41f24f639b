/*
 * Confirm-button listener of TwoButtonDialog. It forwards the press to TwoButtonCallback.onConfirm
 * when a callback was given; with null, the button only closes the dialog.
 */
package teldemex.app.foreground.dialog;

import android.content.DialogInterface;

class PositiveClickListener implements DialogInterface.OnClickListener {

    final TwoButtonDialog owner;
    final TwoButtonCallback callback;

    PositiveClickListener(TwoButtonDialog owner, TwoButtonCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if(callback != null){
            callback.onConfirm();
        }
    }
}
