/*
 * Runs on the UI thread after a successful pull-down reload: redraws the money list, then ends the
 * pull-to-refresh spinner.
 */
package teldemex.app.foreground.fragment.benefit;

class MoneyRefreshDoneRunnable implements Runnable
{
	final MoneyRefreshCallback owner;
	
	MoneyRefreshDoneRunnable(MoneyRefreshCallback owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void run()
	{
		owner.owner.fragment.moneyAdapter.notifyDataSetChanged();
		owner.owner.listView.onRefreshComplete();
	}
}
