/*
 * Routes each CashBackListener outcome (success, finish or error) to its own runnable. Each
 * runnable reaches MoneyRefreshListener's fragment and list back through this object's owner
 * field.
 */
package teldemex.app.foreground.fragment.benefit;

import app.user.CashBackListener;

/**
 * Receives the outcome of a load and posts the matching UI work through runOnUiThread, so it runs
 * on the main thread whichever thread calls back.
 */
class MoneyLoadMoreCallback extends CashBackListener {
	/**
	 * The posted runnables read this as owner.owner to reach the fragment and its listView.
	 */
	final MoneyRefreshListener owner;

	MoneyLoadMoreCallback(MoneyRefreshListener owner) {
		this.owner = owner;
	}

	@Override
	public void onSuccess() {
		this.owner.fragment.runOnUiThread(new DataChangedRunnable(this));
	}

	@Override
	public void onFinish() {
		this.owner.fragment.runOnUiThread(new NoMoreInfoToastRunnable(this));
	}

	@Override
	public void onError() {
		this.owner.fragment.runOnUiThread(new MoneyLoadMoreNetErrorRunnable(this));
	}
}
