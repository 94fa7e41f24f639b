/*
 * Keeps the tab labels in step with swipes: each newly selected page index goes to highlightTab,
 * where 0 is the welfare tab and 1 is the money tab. Scroll callbacks are ignored.
 */
package teldemex.app.foreground.fragment.benefit;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener
{

	final BenefitFragment fragment;

	PageChangeListener(BenefitFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2)
	{

	}

	@Override
	public void onPageScrollStateChanged(int arg0)
	{

	}

	@Override
	public void onPageSelected(int position)
	{
		fragment.highlightTab(position);
	}

}
