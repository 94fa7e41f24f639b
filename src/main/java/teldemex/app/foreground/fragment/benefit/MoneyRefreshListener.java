package teldemex.app.foreground.fragment.benefit;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.g;
import com.handmark.pulltorefresh.library.p;

import app.user.UserApi;
import teldemex.app.state.AppState;

/**
 * Pull handler for the money list, which is backed by AppState.systemMessages.
 */
class MoneyRefreshListener implements p {

	final BenefitFragment fragment;
	final PullToRefreshListView listView;
	
	MoneyRefreshListener(BenefitFragment fragment, PullToRefreshListView listView)
	{
		this.fragment = fragment;
		this.listView = listView;
	}
	
	@Override
	public void a(g refreshView)
	{
		// Clears the shared list and resets its count before reloading the cash-back list, so the
		// view starts empty until the results arrive.
		AppState.systemMessageCount = 0;
		AppState.systemMessages.clear();
		UserApi.loadCashBackList(new MoneyRefreshCallback(this));
	}

	@Override
	public void b(g refreshView)
	{
		UserApi.loadCashBackList(new BenefitLoadCallback(this));
	}
}
