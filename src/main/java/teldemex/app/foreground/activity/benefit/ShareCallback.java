/*
 * Result handler for UserApi.shareBenefits. Each outcome is turned into a toast or warning
 * runnable: onSuccess shows ShareSuccessToast, onFinish shows FriendHasTicketToast, and onError
 * shows NetworkWarningRunnable. runOnUiThread runs each one directly on the UI thread or posts it
 * there, so views are never touched from a worker thread.
 */
package teldemex.app.foreground.activity.benefit;

import app.user.SimpleCallback;

class ShareCallback extends SimpleCallback {

    final BenefitTicketActivity activity;

    ShareCallback(BenefitTicketActivity activity) {
        this.activity = activity;
    }

    @Override public void onSuccess() {
        activity.runOnUiThread(new ShareSuccessToast(this));
    }

    @Override public void onFinish() {
        activity.runOnUiThread(new FriendHasTicketToast(this));
    }

    @Override public void onError() {
        activity.runOnUiThread(new NetworkWarningRunnable(this));
    }
}
