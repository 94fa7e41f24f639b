/*
 * After a successful logout, closes the loading dialog and redraws the fragment from AppState. It
 * then resets the stored unread counters and info content in the default shared preferences.
 */
package teldemex.app.foreground.fragment.mine;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import teldemex.app.foreground.dialog.LoadingDialog;

class LogoutSuccessRunnable implements Runnable {

    final LogoutCallback callback;

    LogoutSuccessRunnable(LogoutCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        LoadingDialog.dismissLoading();
        // refreshUserState ends with AppState.refreshBadges, which runs before the counters below
        // are reset to zero.
        this.callback.confirmListener.clickListener.fragment.refreshUserState();
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this.callback.confirmListener.clickListener.fragment.getActivity());
        // Each key is written through its own editor and commit. Two counts go to 0 and the
        // content string is emptied.
        settings.edit().putInt("friend_info_count_no_read", 0).commit();
        settings.edit().putInt("system_info_count_no_read", 0).commit();
        settings.edit().putString("system_info_content", "").commit();
    }
}
