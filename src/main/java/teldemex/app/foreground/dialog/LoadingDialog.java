/*
 * Holds one progress dialog for the whole process in a static field. showLoading creates and shows
 * a ProgressDialog that cannot be dismissed by an outside touch, for the given activity. If a
 * dialog is already showing, the call does nothing and the old message stays. dismissLoading hides
 * the dialog if it is showing.
 */
package teldemex.app.foreground.dialog;

import android.app.Activity;
import android.app.ProgressDialog;

public class LoadingDialog {
    /**
     * Because the field is static, at most one loading dialog is tracked at a time across all
     * activities.
     */
    private static ProgressDialog dialog = null;

    public static void dismissLoading() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public static void showLoading(Activity activity, String msg) {
        if (dialog == null) {
            dialog = new ProgressDialog(activity);
            dialog.setMessage(msg);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        } else {
            // A dismissed dialog is never reshown; a fresh one is built for the activity passed in
            // now.
            if (!dialog.isShowing()) {
                dialog = new ProgressDialog(activity);
                dialog.setMessage(msg);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
        }
    }
}
