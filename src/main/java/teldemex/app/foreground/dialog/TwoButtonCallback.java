/*
 * Receives TwoButtonDialog's presses: onCancel for the negative button and onConfirm for the
 * positive one.
 */
package teldemex.app.foreground.dialog;

public interface TwoButtonCallback {
    void onCancel();

    void onConfirm();
}
