/*
 * Tapping the welfare tab label highlights it, moves the pager to page 0 and redraws the welfare
 * list.
 */
package teldemex.app.foreground.fragment.benefit;

import android.view.View;

class WelfareTabClickListener implements View.OnClickListener {

		final BenefitFragment fragment;
		
		WelfareTabClickListener(BenefitFragment fragment)
		{
			this.fragment = fragment;
		}
		
		@Override
		public void onClick(View v)
		{
			fragment.highlightTab(0);
			fragment.pager.setCurrentItem(0);
			fragment.welfareAdapter.notifyDataSetChanged();
		}
}
