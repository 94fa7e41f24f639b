/*
 * Called by ConfirmClickListener when the single button is pressed; callers may pass null instead
 * of one.
 */
package teldemex.app.foreground.dialog;

public interface ConfirmCallback {
    void onConfirm();
}
