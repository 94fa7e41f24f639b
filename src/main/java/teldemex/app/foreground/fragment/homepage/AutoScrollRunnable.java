package teldemex.app.foreground.fragment.homepage;

/**
 * Advances the banner by one and wraps to 0 at the adapter's last page. For example, with 3
 * pages, item 2 goes to item 0.
 */
class AutoScrollRunnable implements Runnable {
	final AutoScrollListener listener;

	AutoScrollRunnable(AutoScrollListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		int pageCount = this.listener.fragment.bannerPager.getAdapter().getCount();
		if (this.listener.fragment.bannerPager.getCurrentItem() < pageCount - 1) {
			this.listener.fragment.bannerPager.setCurrentItem(this.listener.fragment.bannerPager.getCurrentItem() + 1);
		} else {
			this.listener.fragment.bannerPager.setCurrentItem(0);
		}
	}
}
