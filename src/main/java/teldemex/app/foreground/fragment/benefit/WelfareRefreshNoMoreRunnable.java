/*
 * When a pull-down reload comes back empty, shows a short no-more-data toast and ends the spinner
 * without redrawing the list.
 */
package teldemex.app.foreground.fragment.benefit;

import android.widget.Toast;

class WelfareRefreshNoMoreRunnable implements Runnable
{
	final WelfareRefreshCallback owner;
	
	WelfareRefreshNoMoreRunnable(WelfareRefreshCallback owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void run()
	{
		Toast.makeText(owner.parent.fragment.getActivity(), "没有更多的信息了！", Toast.LENGTH_SHORT).show();
		owner.parent.listView.onRefreshComplete();
	}
}
