package teldemex.app.foreground.fragment;

import android.app.Fragment;

public class BaseFragment extends Fragment {
	
	/**
	 * Defaults to not requiring login; subclasses return true to require it.
	 */
	public boolean isLoginRequired() {
		return false;
	}
	
}
