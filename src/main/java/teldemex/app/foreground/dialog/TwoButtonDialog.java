/*
 * AlertDialog implementation of BaseTwoButtonDialog. showTwoButton builds a new dialog with the
 * cancel label on the negative button and the confirm label on the positive one, both routed to
 * the same callback. Only the latest dialog is kept, so dismiss closes that one and does nothing
 * before the first show.
 */
package teldemex.app.foreground.dialog;

import android.app.AlertDialog;
import android.content.Context;

public class TwoButtonDialog extends BaseTwoButtonDialog {

    private AlertDialog dialog;

    @Override
    public void dismiss() {
        if(dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
    }

    @Override
    public void showTwoButton(Context c, String title, String msg, String cancelBtn, String confirmBtn, TwoButtonCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle(title)
                .setMessage(msg)
                .setNegativeButton(cancelBtn, new NegativeClickListener(this, callback))
                .setPositiveButton(confirmBtn, new PositiveClickListener(this, callback));
        dialog = builder.create();
        dialog.show();
    }
}
