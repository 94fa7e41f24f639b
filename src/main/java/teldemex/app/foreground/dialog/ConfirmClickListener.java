/*
 * Positive-button listener of ConfirmDialog. It forwards the press to the optional
 * ConfirmCallback; with a null callback the press only closes the AlertDialog.
 */
package teldemex.app.foreground.dialog;

import android.content.DialogInterface;

class ConfirmClickListener implements DialogInterface.OnClickListener {

    final ConfirmDialog owner;
    final ConfirmCallback callback;

    ConfirmClickListener(ConfirmDialog owner, ConfirmCallback callback) {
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
