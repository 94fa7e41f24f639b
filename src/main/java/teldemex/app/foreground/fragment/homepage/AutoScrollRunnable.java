package teldemex.app.foreground.fragment.homepage;

/**
 * Advances the banner by one and wraps to 0 at the last index counted by getChildCount(). For
 * example, with 3 children, item 2 goes to item 0.
 */
class AutoScrollRunnable implements Runnable {
	final AutoScrollListener listener;

	AutoScrollRunnable(AutoScrollListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		int pageCount = this.listener.fragment.bannerPager.getChildCount();
		if (this.listener.fragment.bannerPager.getCurrentItem() < pageCount - 1) {
			this.listener.fragment.bannerPager.setCurrentItem(this.listener.fragment.bannerPager.getCurrentItem() + 1);
		} else {
			this.listener.fragment.bannerPager.setCurrentItem(0);
		}
	}
}
