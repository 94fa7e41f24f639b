/*
 * Turns each outcome of the shake request into a UI-thread runnable: onLoaded leads to
 * AllCollectedRunnable, onWon to WinPrizeRunnable, onMissed to OwnedPrizeRunnable and onError to
 * NetworkErrorRunnable. Its runnable field is the path back to the fragment that every result
 * handler reads.
 */
package teldemex.app.foreground.fragment.shake;

import teldemex.app.benefit.BenefitTicket;
import app.user.ShakeCallback;

class ShakeRequestCallback extends ShakeCallback {

	final ShakeCompleteRunnable	runnable;

	ShakeRequestCallback(ShakeCompleteRunnable runnable) {
		this.runnable = runnable;
	}

	@Override
	public void onLoaded() {

		runnable.fragment.runOnUiThread(new AllCollectedRunnable(this));
	}

	@Override
	public void onWon(BenefitTicket ticket) {

		runnable.fragment.runOnUiThread(new WinPrizeRunnable(this, ticket));
	}

	@Override
	public void onMissed(BenefitTicket ticket) {

		runnable.fragment.runOnUiThread(new OwnedPrizeRunnable(this, ticket));
	}

	@Override
	public void onError() {

		runnable.fragment.runOnUiThread(new NetworkErrorRunnable(this));
	}

}
