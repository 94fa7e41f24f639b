/*
 * Shows the server's logout failure message on the UI thread after closing the loading dialog
 * opened by LogoutConfirmListener. The profile screen is not redrawn.
 */
package teldemex.app.foreground.fragment.mine;

import android.widget.Toast;

import teldemex.app.foreground.dialog.LoadingDialog;

class LogoutFailureRunnable implements Runnable {

    final LogoutCallback callback;
    final String message;

    LogoutFailureRunnable(LogoutCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        LoadingDialog.dismissLoading();
        Toast.makeText(this.callback.confirmListener.clickListener.fragment.getActivity(), this.message, Toast.LENGTH_LONG).show();
    }
}
