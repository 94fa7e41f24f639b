/*
 * Runs on the UI thread when a pull-down reload reports onFinish: shows a short no-more-data toast
 * and ends the spinner so the list can be pulled again.
 */
package teldemex.app.foreground.fragment.benefit;

import android.widget.Toast;

class MoneyRefreshNoMoreRunnable implements Runnable
{
	final MoneyRefreshCallback owner;
	
	MoneyRefreshNoMoreRunnable(MoneyRefreshCallback owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void run()
	{
		Toast.makeText(owner.owner.fragment.getActivity(), "没有更多的信息了！", Toast.LENGTH_SHORT).show();
		owner.owner.listView.onRefreshComplete();
	}
}
