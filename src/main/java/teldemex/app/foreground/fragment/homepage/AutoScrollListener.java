package teldemex.app.foreground.fragment.homepage;

/**
 * Timer ticks arrive on the Timer's own thread, so the page change is posted to the UI thread.
 */
class AutoScrollListener implements AutoScrollCallback {
	final HomePageFragment fragment;

	AutoScrollListener(HomePageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onTick() {
		// A tick that comes after the fragment has detached is dropped.
		this.fragment.runOnUiThread(new AutoScrollRunnable(this));
	}
}
