package teldemex.app.foreground.fragment.benefit;

import android.app.Activity;

import app.user.BenefitListListener;

/**
 * Posts the result of the benefit list load to the UI thread. Loaded and empty both lead to the
 * same view setup.
 */
class BenefitFragmentCallback extends BenefitListListener {
	final BenefitFragment fragment;

	BenefitFragmentCallback(BenefitFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onLoaded() {
		// The fragment may have detached before the load finished. In that case the result is
		// dropped.
		Activity activity = this.fragment.getActivity();
		if (activity != null) {
			activity.runOnUiThread(new LoadSuccessRunnable(this));
		}
	}

	@Override
	public void onEmpty() {
		Activity activity = this.fragment.getActivity();
		if (activity != null) {
			activity.runOnUiThread(new LoadSuccessRetryRunnable(this));
		}
	}

	@Override
	public void onError() {
		Activity activity = this.fragment.getActivity();
		if (activity != null) {
			activity.runOnUiThread(new WelfareLoadErrorRunnable(this));
		}
	}
}
