package teldemex.app;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;

import teldemex.app.state.AppState;
import app.user.UserApi;
import app.user.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Startup runs in order: check the version, restore the session, then start the loads that depend
 * on the login state.
 */
public class ShenmaApp extends Application {

	final String appId = "teldemex.app.shenmaapp";
	private void loadUserInfoIfLoggedIn() {
		if(AppState.userInfo.loggedIn){
			UserApi.loadUserInfo(new ReadyListener(this));
		}
	}

	private void checkVersion() {
		try {
			// On NameNotFoundException, versionChanged keeps its previous value, which is false by
			// default.
			int versionCode = this.getPackageManager().getPackageInfo(this.appId, 0).versionCode;
			
			SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(this);
			int lastVersion = shared.getInt("version_key", 0);
			// Only an increase counts as a change. For example, stored 0 and installed 12 stores
			// 12 and sets versionChanged to true.
			if(versionCode > lastVersion){
				shared.edit().putInt("version_key", versionCode).commit();
				AppState.versionChanged = true;
			}else{
				AppState.versionChanged = false;
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	private void restoreSession() {
		SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(this);
		// loggedIn is true only when a non-empty "user" value is stored.
		if(shared.contains("user")){
			AppState.loginCookie = shared.getString("user", "");
			if(!AppState.loginCookie.isEmpty()){
				AppState.userInfo.loggedIn = true;
			}else{
				AppState.userInfo.loggedIn = false;
			}
		}else{
			AppState.userInfo.loggedIn = false;
		}
		if(AppState.userInfo.loggedIn){
			if(shared.contains("user_info")){
				String info = shared.getString("user_info", "");
				JSONObject obj;
				try {
					obj = new JSONObject(info);
					// Bad or unparseable stored user info drops the login state.
					if(!UserInfo.parseFrom(AppState.userInfo, obj)){
						AppState.userInfo.loggedIn =false;
					}
				} catch (JSONException e) {
					e.printStackTrace();
					AppState.userInfo.loggedIn =false;
				}
			}
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();
		
		// This must exist before restoreSession and loadUserInfoIfLoggedIn, which write and read
		// loggedIn.
		AppState.userInfo = new UserInfo();
		this.checkVersion();
		this.restoreSession();
		
		UserApi.loadOauth(this);
		UserApi.loadMainAdvertisements(this);
		this.loadUserInfoIfLoggedIn();
	}
}
