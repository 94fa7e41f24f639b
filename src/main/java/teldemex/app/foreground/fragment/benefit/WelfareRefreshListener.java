/*
 * Handles both pulls on the welfare list. Pull-down sets AppState.benefitPageCount to 0 and
 * empties AppState.benefitList before requesting, so the reply starts a fresh list, and
 * WelfareRefreshCallback finishes the refresh. Pull-up keeps the counter and the list and sends
 * its request through WelfareLoadMoreCallback.
 */
package teldemex.app.foreground.fragment.benefit;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import app.user.UserApi;
import teldemex.app.state.AppState;

class WelfareRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

	final BenefitFragment fragment;
	final PullToRefreshListView listView;
	
	WelfareRefreshListener(BenefitFragment fragment, PullToRefreshListView listView)
	{
		this.fragment = fragment;
		this.listView = listView;
	}
	
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
	{
		AppState.benefitPageCount = 0;
		AppState.benefitList.clear();
		UserApi.loadBenefitsList(new WelfareRefreshCallback(this));
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
	{
		UserApi.loadBenefitsList(new WelfareLoadMoreCallback(this));
	}
}
