/*
 * Receives the benefit list's load results, which may arrive off the UI thread. For each outcome
 * (loaded, empty or error) it posts a matching runnable to the fragment's UI thread.
 */
package teldemex.app.foreground.fragment.benefit;

import app.user.BenefitListListener;

class BenefitFragmentCallback extends BenefitListListener {
	final BenefitFragment fragment;

	BenefitFragmentCallback(BenefitFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onLoaded() {
		this.fragment.runOnUiThread(new LoadSuccessRunnable(this));
	}

	@Override
	public void onEmpty() {
		this.fragment.runOnUiThread(new WelfareLoadEmptyRunnable(this));
	}

	@Override
	public void onError() {
		this.fragment.runOnUiThread(new WelfareLoadErrorRunnable(this));
	}
}
