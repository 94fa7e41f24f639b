package teldemex.app.foreground.fragment.benefit;

import android.app.Activity;

import app.user.CashBackListener;

/**
 * Receives the outcome of a load and posts the matching UI work through runOnUiThread, so it runs
 * on the main thread whichever thread calls back.
 */
class BenefitLoadCallback extends CashBackListener {
	final MoneyRefreshListener owner;

	BenefitLoadCallback(MoneyRefreshListener owner) {
		this.owner = owner;
	}

	@Override
	public void onSuccess() {
		Activity activity = this.owner.fragment.getActivity();
		if (activity != null) {
			activity.runOnUiThread(new DataChangedRunnable(this));
		}
	}

	@Override
	public void onFinish() {
		Activity activity = this.owner.fragment.getActivity();
		if (activity != null) {
			activity.runOnUiThread(new NoMoreInfoToastRunnable(this));
		}
	}

	@Override
	public void onError() {
		Activity activity = this.owner.fragment.getActivity();
		if (activity != null) {
			activity.runOnUiThread(new RetryNetworkToastRunnable(this));
		}
	}
}
