/*
 * From a load-more callback, shows a short toast with a fixed message on the UI thread, then ends
 * the list's refresh state without an adapter refresh.
 */
package teldemex.app.foreground.fragment.benefit;

import android.widget.Toast;

class NoMoreInfoToastRunnable implements Runnable {
	final MoneyLoadMoreCallback owner;

	NoMoreInfoToastRunnable(MoneyLoadMoreCallback owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		Toast.makeText(this.owner.owner.fragment.getActivity(), "\u6ca1\u6709\u66f4\u591a\u7684\u4fe1\u606f\u4e86\uff01", Toast.LENGTH_SHORT)
				.show();
		this.owner.owner.listView.onRefreshComplete();
	}
}
