package teldemex.app.foreground.fragment.benefit;

import app.user.BenefitListListener;

/**
 * Posts each outcome of a pull-down reload to the UI thread. Every outcome ends with listView.onRefreshComplete().
 */
class WelfareRefreshCallback extends BenefitListListener
{
	final WelfareRefreshListener parent;
	
	WelfareRefreshCallback(WelfareRefreshListener parent)
	{
		super();
		this.parent = parent;
	}
	
	@Override
	public void onLoaded()
	{
		parent.fragment.runOnUiThread(new WelfareRefreshDoneRunnable(this));
	}
	
	@Override
	public void onEmpty()
	{
		parent.fragment.runOnUiThread(new WelfareRefreshNoMoreRunnable(this));
	}
	
	@Override
	public void onError()
	{
		parent.fragment.runOnUiThread(new WelfareRefreshNetErrorRunnable(this));
	}
	
}
