package teldemex.app.foreground.fragment;

import android.app.Activity;
import android.app.Fragment;

public class BaseFragment extends Fragment {
	
	/**
	 * Defaults to not requiring login; subclasses return true to require it.
	 */
	public boolean isLoginRequired() {
		return false;
	}

	/**
	 * Posts work from another thread to the UI thread. Once the fragment has left its activity
	 * the work is dropped.
	 */
	public final void runOnUiThread(Runnable work) {
		Activity activity = getActivity();
		if (activity != null) {
			activity.runOnUiThread(work);
		}
	}
	
}
