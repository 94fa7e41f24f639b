package teldemex.app.foreground.fragment.benefit;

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
		// getActivity() is not null-checked here, so this must only fire while the fragment is
		// attached.
		this.owner.fragment.getActivity().runOnUiThread(new DataChangedRunnable(this));
	}

	@Override
	public void onFinish() {
		this.owner.fragment.getActivity().runOnUiThread(new NoMoreInfoToastRunnable(this));
	}

	@Override
	public void onError() {
		this.owner.fragment.getActivity().runOnUiThread(new RetryNetworkToastRunnable(this));
	}
}
