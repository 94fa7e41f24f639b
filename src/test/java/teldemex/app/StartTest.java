/*
 * Tests app start-up and restoring a stored session against AppTest's server. restart rewrites the
 * stored "user" and "user_info" preferences and calls ShenmaApp.onCreate again, then returns the
 * UserInfo placed in AppState, so each case sees only what it stored. The first test goes through
 * the main screen's five tabs and the back key. The second follows the stored "version_key". The
 * third tries missing and malformed sessions before a good one, and then a session made by a real
 * log-in.
 */
package teldemex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.widget.TextView;

import app.user.UserInfo;
import teldemex.app.foreground.activity.main.MainContentActivity;
import teldemex.app.foreground.fragment.benefit.BenefitFragment;
import teldemex.app.foreground.fragment.homepage.HomePageFragment;
import teldemex.app.foreground.fragment.mine.MineFragment;
import teldemex.app.foreground.fragment.shake.ShackFragment;
import teldemex.app.foreground.fragment.wallet.WalletFragment;
import teldemex.app.shenmaapp.R;
import teldemex.app.state.AppState;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class StartTest extends AppTest {
	private static SharedPreferences prefs() {
		// The default preferences are where the app keeps its token, version and session, so tests
		// read and write them here.
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	private static UserInfo restart(String user, String userInfo) {
		// Both keys are removed first, so a null argument means the key is absent rather than left
		// over from an earlier call.
		SharedPreferences.Editor editor = prefs().edit().remove("user").remove("user_info");
		if (user != null) editor.putString("user", user);
		if (userInfo != null) editor.putString("user_info", userInfo);
		editor.commit();
		((ShenmaApp) RuntimeEnvironment.getApplication()).onCreate();
		return AppState.userInfo;
	}

	private static boolean back(MainContentActivity main) {
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Returns true only when this press made the activity finish.
		return main.isFinishing();
	}

	@Test
	public void startLoadsAndShowsFiveTabsAndBackTwiceExits() throws InterruptedException {
		MainContentActivity main = startMain();
		// Waits for both the adverts and the stored "oauth" token, which arrive from separate
		// start-up requests.
		waitUntil(() -> AppState.advertItems != null && prefs().contains("oauth"));
		assertEquals(prefs().getString("oauth", null), AppState.oauthToken);
		assertEquals(1, prefs().getInt("version_key", 0));
		// On the first start the stored version goes from none to 1, and that counts as a change.
		assertTrue(AppState.versionChanged);
		assertFalse(AppState.userInfo.loggedIn);

		// tabs and shown are paired by index: clicking tabs[i] must put a shown[i] fragment in
		// fl_maincontent_content.
		int[] tabs = {R.id.ll_maincontent_benefits, R.id.ll_maincontent_shake, R.id.ll_maincontent_wallet, R.id.ll_maincontent_mine, R.id.ll_maincontent_homepage};
		Class<?>[] shown = {BenefitFragment.class, ShackFragment.class, WalletFragment.class, MineFragment.class, HomePageFragment.class};
		int selected = main.getResources().getColor(R.color.colorOptionFontAtivated);
		for (int i = 0; i < tabs.length; i++) {
			main.findViewById(tabs[i]).performClick();
			// Runs the fragment transaction the click posted before the container is inspected.
			shadowOf(Looper.getMainLooper()).idle();
			Fragment fragment = main.getFragmentManager().findFragmentById(R.id.fl_maincontent_content);
			assertEquals(shown[i], fragment.getClass());
			// Exactly one tab label may have the selected colour: the one just clicked.
			for (int tab : tabs) {
				int color = ((TextView) main.findViewById(tab).findViewById(R.id.tv)).getCurrentTextColor();
				assertEquals(tab == tabs[i], color == selected);
			}
		}

		// The first press only shows the toast. After 2300 ms of real sleep, the next press again
		// counts as a first press and shows a second toast. The press straight after it finishes
		// the activity.
		assertFalse(back(main));
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		Thread.sleep(2300);
		assertFalse(back(main));
		assertEquals(2, ShadowToast.shownToastCount());
		assertTrue(back(main));
	}

	@Test
	public void versionCheckStoresOnlyAnIncrease() {
		// App start has already stored 1. Restarting with that value reports no change, and a
		// stored 7, higher than the app's, is neither reported nor lowered.
		assertEquals(1, prefs().getInt("version_key", 0));
		assertTrue(AppState.versionChanged);
		restart(null, null);
		assertFalse(AppState.versionChanged);
		prefs().edit().putInt("version_key", 7).commit();
		restart(null, null);
		assertFalse(AppState.versionChanged);
		assertEquals(7, prefs().getInt("version_key", 0));
	}

	@Test
	public void sessionRestoreNeedsAStoredUserAndGoodUserInfo() {
		UserInfo stored = new UserInfo();
		stored.loggedIn = true;
		stored.uid = "42";
		stored.uname = "老王";
		stored.balance = 3.5f;
		// Built with UserInfo.toJson so the stored text has the format the app parses.
		String good = stored.toJson().toString();

		// A missing user, an empty user, text that is not JSON and a balance of the wrong type
		// each leave the user logged out; only a non-empty user with parsable info restores a
		// session.
		assertFalse(restart(null, good).loggedIn);
		assertFalse(restart("", good).loggedIn);
		assertFalse(restart("stale", "not json").loggedIn);
		assertFalse(restart("stale", "{\"balance\":\"much\"}").loggedIn);
		UserInfo restored = restart("stale", good);
		assertTrue(restored.loggedIn);
		assertEquals("老王", restored.uname);
		assertEquals(3.5f, restored.balance, 0.001f);
		// The stored "user" value becomes the login cookie.
		assertEquals("stale", AppState.loginCookie);
		// Once start-up requests made with the "stale" cookie have finished, the restored uid "42"
		// is still in place.
		settle();
		assertEquals("42", AppState.userInfo.uid);

		String phone = logIn();
		String session = AppState.loginCookie;
		// A session with a cookie but no stored info counts as logged in at once, with empty
		// fields; the fields are filled in later from the server, and ready is then set.
		UserInfo loaded = restart(session, null);
		assertTrue(loaded.loggedIn);
		assertNull(loaded.uid);
		waitUntil(() -> phone.equals(loaded.cellphone) && loaded.uid != null && AppState.ready);
	}
}
