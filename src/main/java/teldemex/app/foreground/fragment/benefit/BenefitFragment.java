/*
 * Shows the voucher screen: a login prompt for signed-out users, or a two-page ViewPager of
 * welfare and money vouchers backed by AppState.benefitList and AppState.cashBackList. onStart
 * checks the login state each time. When the user is logged in, loadData requests whichever list
 * has not loaded yet behind a loading dialog, and the load callbacks build the pages through
 * initViews. Each page is a pull-to-refresh list whose listeners reload or extend the shared list
 * and then notify this fragment's adapters. Tab labels, swipes and highlightTab keep the
 * highlighted label in step with the visible page.
 */
package teldemex.app.foreground.fragment.benefit;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import app.user.UserApi;
import teldemex.app.foreground.adapter.MyPagerAdapter;
import teldemex.app.foreground.adapter.UsedVoucherAdapter;
import teldemex.app.foreground.adapter.VoucherAdapter;
import teldemex.app.foreground.dialog.LoadingDialog;
import teldemex.app.foreground.fragment.BaseFragment;
import teldemex.app.shenmaapp.R;
import teldemex.app.state.AppState;

import java.util.ArrayList;
import java.util.List;

/*
 * 福利界面
 */
public class BenefitFragment extends BaseFragment
{	
	/**
	 * Stays null until initViews runs; loadData uses that to tell whether the pages are built.
	 */
	ViewPager pager;
	private MyPagerAdapter pagerAdapter;
	private RelativeLayout loginPromptLayout;
	private LinearLayout loggedInLayout;
	private RelativeLayout titleBar;
	private ImageView titleDivider;
	private TextView welfareTabLabel;
	private TextView moneyTabLabel;
	/**
	 * Both adapters are null until initViews runs; click and refresh handlers in this package
	 * dereference them, so those handlers must only fire after the pages exist.
	 */
	VoucherAdapter welfareAdapter;
	UsedVoucherAdapter moneyAdapter;
	/**
	 * Inflated once in onCreateView and kept, so a recreated view hierarchy reuses the same tree
	 * and the views already found in it.
	 */
	View rootView;
	private View welfareTab,moneyTab;
	/**
	 * Set by loadData to the number of lists already loaded and incremented by the voucher load
	 * runnables. The loading dialog closes once it reaches 2.
	 */
	int loadCount = 0;
	

	public BenefitFragment()
	{
		super();
	}
	
	/**
	 * Only 0 and 1 are handled; any other index leaves both label colors unchanged.
	 */
	void highlightTab(int index) {
		switch(index) {
		case 0:
			welfareTabLabel.setTextColor(getResources().getColor(R.color.colorOptionFontAtivated2));
			moneyTabLabel.setTextColor(getResources().getColor(R.color.colorOptionFont2));
			break;
		case 1:
			moneyTabLabel.setTextColor(getResources().getColor(R.color.colorOptionFontAtivated2));
			welfareTabLabel.setTextColor(getResources().getColor(R.color.colorOptionFont2));
			break;
		}
	}
	
	/**
	 * Runs on every onStart, so returning after a login switches the screen. The adapter null
	 * checks cover starts where the lists are still loading and initViews has not yet run.
	 */
	private void updateLoginState(View rootView) {
		if(AppState.userInfo.loggedIn) {
			loggedInLayout.setVisibility(View.VISIBLE);
			loginPromptLayout.setVisibility(View.GONE);
			titleBar.setVisibility(View.GONE);
			titleDivider.setVisibility(View.GONE);
			loadData();
			if(welfareAdapter!=null)
				welfareAdapter.notifyDataSetChanged();
			if(moneyAdapter!=null)
				moneyAdapter.notifyDataSetChanged();
		}
		else {
			loggedInLayout.setVisibility(View.GONE);
			loginPromptLayout.setVisibility(View.VISIBLE);
			titleBar.setVisibility(View.VISIBLE);
			titleDivider.setVisibility(View.VISIBLE);
			setupLoginButton(rootView);
		}
	}
	
	private void setupWelfareList() {
		PullToRefreshListView voucherList = (PullToRefreshListView)welfareTab.findViewById(R.id.lv_welfare_voucher);
		
		// BOTH enables pull-down, which WelfareRefreshListener handles by reloading from the first
		// page, and pull-up, which asks for the next page. The two proxies set the footer and
		// header labels.
		voucherList.setMode(PullToRefreshBase.Mode.BOTH);
		ILoadingLayout end = voucherList.getLoadingLayoutProxy(false, true);
		end.setPullLabel("上拉加载...");
		end.setRefreshingLabel("正在载入...");
		end.setReleaseLabel("放开加载...");
		ILoadingLayout start = voucherList.getLoadingLayoutProxy(true, false);
		start.setPullLabel("下拉刷新...");
		start.setRefreshingLabel("正在刷新...");
		start.setReleaseLabel("放开刷新...");
		
		//Show empty screen 	
		View emptyView = View.inflate(getActivity(), R.layout.view_voucher_empty, null);
		((TextView)emptyView.findViewById(R.id.tv_empty)).setText("你尚未添加福利券~");
		voucherList.setEmptyView(emptyView);
		
		// Backed by the shared AppState.benefitList, which WelfareRefreshListener clears
		// on pull-down. Data changes here also redraw the money list.
		welfareAdapter = new VoucherAdapter(getActivity(), AppState.benefitList, new MoneyAdapterRefreshListener(this));
		voucherList.setAdapter(welfareAdapter);
		voucherList.setOnRefreshListener(new WelfareRefreshListener(this, voucherList));
	}
	
	private void setupLoginButton(View rootView) {
		((Button)rootView.findViewById(R.id.btn_click_for_login)).setOnClickListener(new LoginClickListener(this));
	}
	
	/**
	 * Uses the same labels and empty view as the welfare list, but is wired to
	 * MoneyRefreshListener and has no data-change hook.
	 */
	private void setupMoneyList() {
		PullToRefreshListView voucherList = (PullToRefreshListView)moneyTab.findViewById(R.id.lv_money_voucher);
		
		voucherList.setMode(PullToRefreshBase.Mode.BOTH);
		ILoadingLayout end = voucherList.getLoadingLayoutProxy(false, true);
		end.setPullLabel("上拉加载...");
		end.setRefreshingLabel("正在载入...");
		end.setReleaseLabel("放开加载...");
		ILoadingLayout start = voucherList.getLoadingLayoutProxy(true, false);
		start.setPullLabel("下拉刷新...");
		start.setRefreshingLabel("正在刷新...");
		start.setReleaseLabel("放开刷新...");
		
		//Show empty screen 	
		View emptyView = View.inflate(getActivity(), R.layout.view_voucher_empty, null);
		((TextView)emptyView.findViewById(R.id.tv_empty)).setText("你尚未添加返现券~");
		voucherList.setEmptyView(emptyView);
		
		// Backed by the shared AppState.cashBackList, which MoneyRefreshListener clears on
		// pull-down.
		moneyAdapter = new UsedVoucherAdapter(getActivity(), AppState.cashBackList);
		voucherList.setAdapter(moneyAdapter);
		voucherList.setOnRefreshListener(new MoneyRefreshListener(this, voucherList));
	}
	
	/**
	 * Must run after onCreateView has set rootView. setupMoneyList follows setupWelfareList, so
	 * moneyAdapter is set before any change in the welfare list reaches
	 * MoneyAdapterRefreshListener.
	 */
	final void initViews(View rootView)
	{
		welfareTabLabel = (TextView) rootView.findViewById(R.id.tv_welfare_voucher);
		moneyTabLabel = (TextView) rootView.findViewById(R.id.tv_money_voucher);
		pager = (ViewPager)rootView.findViewById(R.id.vp_welfare);
		
		// Page 0 is shown first, so its label starts highlighted.
		highlightTab(0);
		
		// List order is page order: index 0 is the welfare tab and 1 is the money tab, matching
		// highlightTab and the tab click listeners.
		List views = new ArrayList<View>();

		welfareTab = View.inflate(getActivity(), R.layout.tab_welfare_voucher, null);
		moneyTab = View.inflate(getActivity(), R.layout.tab_money_voucher, null);
		views.add(welfareTab);
		views.add(moneyTab);
		
		//setup adapters
		setupWelfareList();
		setupMoneyList();
		
		
		pagerAdapter = new MyPagerAdapter(views);

		pager.setAdapter(pagerAdapter);
		pager.setOnPageChangeListener(new PageChangeListener(this));
		welfareTabLabel.setOnClickListener(new WelfareTabClickListener(this));
		moneyTabLabel.setOnClickListener(new MoneyTabClickListener(this));
	}

	/**
	 * Shows the dialog and requests only the lists not yet loaded. When both are loaded, it only
	 * builds the views if this fragment has not built them yet.
	 */
	private void loadData()
	{	//Load Data
		// Example: benefits loaded on an earlier start but cash back did not. loadCount starts at
		// 1 and only the cash-back request is sent; VoucherLoadDoneRunnable then raises loadCount
		// to 2 and closes the dialog.
		if (!AppState.benefitListLoaded || !AppState.cashBackListLoaded)
		{
			LoadingDialog.showLoading(getActivity(), "加载中...");
			// A list loaded earlier counts as done, so the dialog closes once this round's requests
			// end.
			loadCount = (AppState.benefitListLoaded ? 1 : 0) + (AppState.cashBackListLoaded ? 1 : 0);

			if (!AppState.benefitListLoaded)//first load of the benefit list
				UserApi.loadBenefitsList(new BenefitFragmentCallback(this));
			
			if (!AppState.cashBackListLoaded)//first load of the cash-back list
				UserApi.loadCashBackList(new VoucherLoadCallback(this));

		}
		else if (pager == null)
			initViews(rootView);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		if(rootView==null)
			rootView = inflater.inflate(R.layout.fragment_welfare, container, false);
		loggedInLayout = (LinearLayout)rootView.findViewById(R.id.ll_already_login);
		loginPromptLayout = (RelativeLayout)rootView.findViewById(R.id.ll_no_login);
		titleBar = (RelativeLayout)rootView.findViewById(R.id.rl_title);
		titleDivider = (ImageView)rootView.findViewById(R.id.iv_title_divider);
		
		return rootView;
	}
	
	@Override
	public void onStart()
	{

		super.onStart();
		
		updateLoginState(rootView);

	}
}
