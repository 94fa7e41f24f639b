/*
 * Relays the logout result to the UI thread, reaching the fragment through the confirm and click
 * listeners that created it. It picks the success, server-message or network-error runnable.
 */
package teldemex.app.foreground.fragment.mine;

import app.user.MessageCallback;

class LogoutCallback extends MessageCallback {

    final LogoutConfirmListener confirmListener;

    LogoutCallback(LogoutConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public void onSuccess(String message) {
        this.confirmListener.clickListener.fragment.runOnUiThread(new LogoutSuccessRunnable(this));
    }

    @Override
    public void onFailure(String message) {
        // The server's failure message is passed along and shown as the toast text unchanged.
        this.confirmListener.clickListener.fragment.runOnUiThread(new LogoutFailureRunnable(this, message));
    }

    @Override
    public void onError() {
        this.confirmListener.clickListener.fragment.runOnUiThread(new LogoutNetworkErrorRunnable(this));
    }
}
