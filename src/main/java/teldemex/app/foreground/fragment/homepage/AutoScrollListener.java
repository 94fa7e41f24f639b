package teldemex.app.foreground.fragment.homepage;

import android.app.Activity;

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
		// The activity is read once; a tick that finds the fragment detached is dropped.
		Activity activity = this.fragment.getActivity();
		if (activity != null) {
			activity.runOnUiThread(new AutoScrollRunnable(this));
		}
	}
}
