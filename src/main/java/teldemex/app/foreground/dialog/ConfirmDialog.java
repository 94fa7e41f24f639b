/*
 * Single-button AlertDialog implementation of BaseConfirmDialog. Each showConfirm call builds and
 * shows a new dialog and keeps only the latest one in a field. isShowing and dismiss therefore act
 * on that dialog alone, and both return quietly before the first show.
 */
package teldemex.app.foreground.dialog;

import android.app.AlertDialog;
import android.content.Context;

public class ConfirmDialog extends BaseConfirmDialog {

    private AlertDialog dialog;

    @Override public void showConfirm(Context c, String title, String msg, String btn, ConfirmCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle(title)
                .setMessage(msg)
                .setPositiveButton(btn, new ConfirmClickListener(this, callback));
        dialog = builder.create();
        dialog.show();
    }

    @Override public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    @Override public void dismiss(){
        if(dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
    }
}
