/*
 * Keeps the dot indicator in step with the selected banner page and restarts the auto-scroll delay
 * on every page change.
 */
package teldemex.app.foreground.fragment.homepage;

import android.support.v4.view.ViewPager;

class BannerPageChangeListener implements ViewPager.OnPageChangeListener {
    final HomePageFragment fragment;

    BannerPageChangeListener(HomePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int selectedIndex) {
        this.fragment.dotIndicator.updateSelection(selectedIndex);
        // The timer fires only once per schedule, so this reschedule is what keeps automatic
        // scrolling going after each move. A manual swipe also gets a full period before the next
        // move.
        this.fragment.autoScrollTimer.reschedule();
    }
}
