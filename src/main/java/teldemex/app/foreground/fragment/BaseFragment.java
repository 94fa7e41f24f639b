package teldemex.app.foreground.fragment;

import android.app.Activity;
import android.app.Fragment;

public class BaseFragment extends Fragment {
	
	/**
	 * Called when Back is pressed on this fragment's tab. Returns true when the fragment has used
	 * the press, so the activity ignores it; by default it is left to the activity.
	 */
	public boolean consumeBackPress() {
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
