package teldemex.app.state;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.readystatesoftware.viewbadger.BadgeView;

import app.user.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide state kept in static fields and shared by the whole app.
 */
public class AppState {
	public static BadgeView friendActionBadge, systemActionBadge, friendBadge, systemBadge;
	public static String loginCookie, deviceToken = "", oauthToken, servicePhone = "4000000000";
	public static boolean versionChanged;
	public static UserInfo userInfo;
	public static List advertItems = null;
	public static List benefitList = new ArrayList(), cashBackList = new ArrayList();
	public static int benefitPageCount = 0, cashBackPageCount = 0;
	public static boolean benefitListLoaded = false, cashBackListLoaded = false;
	public static List walletAccounts = new ArrayList();
	public static boolean walletAccountsLoaded = false;
	public static List friends = new ArrayList();
	public static boolean ready = false;
	
	// Shows or hides the unread badges based on the stored unread counts and login state
	public static void refreshBadges(Context context) {
		SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(context);
		int countFriend = shared.getInt("friend_info_count_no_read", 0);
		int countSystem = shared.getInt("system_info_count_no_read", 0);
		
		// Requires userInfo to be set first. Missing counts read as 0, so only logged-in
		// users with unread items get show().
		if((countFriend > 0 || countSystem > 0) && userInfo.loggedIn){
			Log.v("count", "countFriend " + countFriend + ",countSystem " + countSystem);
			// Badges that have not been assigned stay null and are skipped.
			if(friendBadge != null) friendBadge.show();
			if(systemBadge != null) systemBadge.show();
		}else{
			Log.v("count", "countFriend " + countFriend + ",countSystem " + countSystem);
			if(friendBadge != null) friendBadge.hide();
			if(systemBadge != null) systemBadge.hide();
		}
		// Each action badge follows only its own count. For example, friend 2 and system 0 call
		// show() on friendActionBadge and hide() on systemActionBadge.
		if(countFriend > 0 && userInfo.loggedIn){
			if(friendActionBadge != null) friendActionBadge.show();
		}else{
			if(friendActionBadge != null) friendActionBadge.hide();
		}
		if(countSystem > 0 && userInfo.loggedIn){
			if(systemActionBadge != null) systemActionBadge.show();
		}else{
			if(systemActionBadge != null) systemActionBadge.hide();
		}
	}
}
