/*
 * After a pull-down reload refills the welfare list, redraws it on the UI thread and ends the
 * header spinner.
 */
package teldemex.app.foreground.fragment.benefit;

class WelfareRefreshDoneRunnable implements Runnable
{
	final WelfareRefreshCallback owner;
	
	WelfareRefreshDoneRunnable(WelfareRefreshCallback owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void run()
	{
		owner.parent.fragment.welfareAdapter.notifyDataSetChanged();
		owner.parent.listView.onRefreshComplete();
	}
}
