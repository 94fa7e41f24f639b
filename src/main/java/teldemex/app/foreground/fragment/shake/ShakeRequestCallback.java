package teldemex.app.foreground.fragment.shake;

import android.app.Activity;

import teldemex.app.benefit.BenefitTicket;
import app.user.ShakeCallback;

/**
 * Each request outcome is posted to the UI thread, because each one shows a dialog or a toast.
 * onLoaded means every ticket is already collected.
 */
class ShakeRequestCallback extends ShakeCallback {

	final ShakeCompleteRunnable	runnable;

	ShakeRequestCallback(ShakeCompleteRunnable runnable) {
		this.runnable = runnable;
	}

	@Override
	public void onLoaded() {

		Activity activity = runnable.fragment.getActivity();
		if (activity != null) {
			activity.runOnUiThread(new AllCollectedRunnable(this));
		}
	}

	@Override
	public void onWon(BenefitTicket ticket) {

		Activity activity = runnable.fragment.getActivity();
		if (activity != null) {
			activity.runOnUiThread(new WinPrizeRunnable(this, ticket));
		}
	}

	@Override
	public void onMissed(BenefitTicket ticket) {

		Activity activity = runnable.fragment.getActivity();
		if (activity != null) {
			activity.runOnUiThread(new OwnedPrizeRunnable(this, ticket));
		}
	}

	@Override
	public void onError() {

		Activity activity = runnable.fragment.getActivity();
		if (activity != null) {
			activity.runOnUiThread(new NetworkErrorRunnable(this));
		}
	}

}
