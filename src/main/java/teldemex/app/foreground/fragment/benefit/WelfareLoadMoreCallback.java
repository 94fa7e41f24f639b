package teldemex.app.foreground.fragment.benefit;

import app.user.BenefitListListener;

/**
 * Posts each outcome of a pull-up load to the UI thread. Every outcome ends with listView.onRefreshComplete().
 */
class WelfareLoadMoreCallback extends BenefitListListener
{

	final WelfareRefreshListener parent;

	WelfareLoadMoreCallback(WelfareRefreshListener parent)
	{
		super();
		this.parent = parent;
	}

	@Override
	public void onLoaded()
	{
		parent.fragment.runOnUiThread(new WelfareLoadMoreDoneRunnable(this));
	}

	@Override
	public void onEmpty()
	{
		parent.fragment.runOnUiThread(new WelfareLoadMoreNoMoreRunnable(this));
	}

	@Override
	public void onError()
	{
		parent.fragment.runOnUiThread(new WelfareLoadMoreNetErrorRunnable(this));
	}

}
