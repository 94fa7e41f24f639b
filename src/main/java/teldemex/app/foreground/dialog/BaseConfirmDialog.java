/*
 * Abstract single-button confirm dialog. BenefitTicketActivity holds one through this type, and
 * ConfirmDialog implements it with an AlertDialog.
 */
package teldemex.app.foreground.dialog;

import android.content.Context;

public abstract class BaseConfirmDialog {
    public abstract void showConfirm(Context c, String title, String msg, String btn, ConfirmCallback callback);

    public abstract boolean isShowing();

    public abstract void dismiss();
}
