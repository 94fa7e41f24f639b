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
		// No tick is delivered after the fragment detaches.
		if (this.fragment.getActivity() != null) {
			this.fragment.getActivity().runOnUiThread(new AutoScrollRunnable(this));
		}
	}
}
