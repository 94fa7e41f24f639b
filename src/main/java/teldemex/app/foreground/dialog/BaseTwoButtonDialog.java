/*
 * Abstract two-button dialog whose cancel and confirm presses go to a TwoButtonCallback.
 * TwoButtonDialog implements it with an AlertDialog.
 */
package teldemex.app.foreground.dialog;

import android.content.Context;

public abstract class BaseTwoButtonDialog {

    public abstract void showTwoButton(Context c, String title, String msg, String cancelBtn, String confirmBtn, TwoButtonCallback callback);

    public abstract void dismiss();
}
