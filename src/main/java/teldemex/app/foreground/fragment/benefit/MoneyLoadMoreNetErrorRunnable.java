/*
 * Posted onto the UI thread by MoneyLoadMoreCallback.onError. It reaches the fragment and the list
 * through two owner hops.
 */
package teldemex.app.foreground.fragment.benefit;

import android.widget.Toast;

/**
 * Error path: a short toast, then the same closing listView call as the other outcomes.
 */
class MoneyLoadMoreNetErrorRunnable implements Runnable {
	final MoneyLoadMoreCallback owner;

	MoneyLoadMoreNetErrorRunnable(MoneyLoadMoreCallback owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		Toast.makeText(this.owner.owner.fragment.getActivity(), "\u4f60\u7684\u7f51\u7edc\u72b6\u6001\u4f3c\u4e4e\u4e0d\u4f73", Toast.LENGTH_SHORT)
				.show();
		// Ends the list's refresh, so it does not stay in the refreshing state after a failed
		// load.
		this.owner.owner.listView.onRefreshComplete();
	}
}
