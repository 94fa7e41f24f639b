/*
 * After a pull-up page of welfare vouchers arrives, redraws the welfare list on the UI thread and
 * ends the footer spinner.
 */
package teldemex.app.foreground.fragment.benefit;

class WelfareLoadMoreDoneRunnable implements Runnable
{
	final WelfareLoadMoreCallback owner;

	WelfareLoadMoreDoneRunnable(WelfareLoadMoreCallback owner)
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
