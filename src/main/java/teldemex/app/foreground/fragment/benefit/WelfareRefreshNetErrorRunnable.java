/*
 * When a pull-down reload fails, shows a short network-problem toast and ends the header spinner
 * so the list can be pulled again.
 */
package teldemex.app.foreground.fragment.benefit;

import android.widget.Toast;

class WelfareRefreshNetErrorRunnable implements Runnable
{
	final WelfareRefreshCallback owner;
	
	WelfareRefreshNetErrorRunnable(WelfareRefreshCallback owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void run()
	{
		Toast.makeText(owner.parent.fragment.getActivity(), "你的网络状态似乎不佳", Toast.LENGTH_SHORT).show();
		owner.parent.listView.onRefreshComplete();
	}
}
