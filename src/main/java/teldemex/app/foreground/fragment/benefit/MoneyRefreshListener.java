/*
 * Pull-down sets AppState.cashBackPageCount to 0 and empties AppState.cashBackList before asking
 * UserApi for cash-back vouchers, so the reply fills the list from a fresh start;
 * MoneyRefreshCallback then redraws the list or reports the outcome on the UI thread. Pull-up
 * leaves the counter and the list as they are and sends the same request with
 * MoneyLoadMoreCallback.
 */
package teldemex.app.foreground.fragment.benefit;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import app.user.UserApi;
import teldemex.app.state.AppState;

/**
 * Pull handler for the money list, which is backed by AppState.cashBackList.
 */
class MoneyRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

	final BenefitFragment fragment;
	final PullToRefreshListView listView;
	
	MoneyRefreshListener(BenefitFragment fragment, PullToRefreshListView listView)
	{
		this.fragment = fragment;
		this.listView = listView;
	}
	
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
	{
		AppState.cashBackPageCount = 0;
		AppState.cashBackList.clear();
		UserApi.loadCashBackList(new MoneyRefreshCallback(this));
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
	{
		UserApi.loadCashBackList(new MoneyLoadMoreCallback(this));
	}
}
