/*
 * Refreshes the money list adapter on the UI thread, then ends the list view's refresh state so
 * another refresh can start.
 */
package teldemex.app.foreground.fragment.benefit;

class DataChangedRunnable implements Runnable {
	final MoneyLoadMoreCallback owner;

	DataChangedRunnable(MoneyLoadMoreCallback owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		this.owner.owner.fragment.moneyAdapter.notifyDataSetChanged();
		this.owner.owner.listView.onRefreshComplete();
	}
}
