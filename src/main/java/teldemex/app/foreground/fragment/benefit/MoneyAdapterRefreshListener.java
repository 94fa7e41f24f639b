/*
 * Given to the welfare VoucherAdapter, so each change it reports also redraws the money list
 * through the fragment's moneyAdapter.
 */
package teldemex.app.foreground.fragment.benefit;

import teldemex.app.foreground.adapter.OnDataChangedListener;

class MoneyAdapterRefreshListener implements OnDataChangedListener
{
	final BenefitFragment fragment;
	
	MoneyAdapterRefreshListener(BenefitFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
	public void onDataChanged()
	{
		fragment.moneyAdapter.notifyDataSetChanged();
	}
}
