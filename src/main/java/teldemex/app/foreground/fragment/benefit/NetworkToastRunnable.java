/*
 * On the UI thread, shows a short toast with a fixed message and then ends the list's refresh
 * state so the refresh indicator is not left running.
 */
package teldemex.app.foreground.fragment.benefit;

import android.widget.Toast;

class NetworkToastRunnable implements Runnable {
	final MoneyRefreshCallback owner;

	NetworkToastRunnable(MoneyRefreshCallback owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		Toast.makeText(owner.owner.fragment.getActivity(), "\u4f60\u7684\u7f51\u7edc\u72b6\u6001\u4f3c\u4e4e\u4e0d\u4f73", Toast.LENGTH_SHORT)
				.show();
		owner.owner.listView.onRefreshComplete();
	}
}
