/*
 * Tests ShakeQuota's daily shake count for each user, kept in preferences under "shake_times_" and
 * "date_" followed by the uid. A fresh user starts at 10, and the test expects the first
 * consumeShake after log-in to store nothing. Each later call lowers the count by one.
 */
package teldemex.app.benefit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import teldemex.app.AppTest;
import teldemex.app.state.AppState;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ShakeQuotaTest extends AppTest {
	@Test
	public void quotaIsPerUserResetsEachDayAndStopsAtZero() {
		Context context = RuntimeEnvironment.getApplication();
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		logIn();
		String first = AppState.userInfo.uid;
		ShakeQuota.consumeShake(context);
		assertFalse(prefs.contains("shake_times_" + first));
		assertEquals(10, ShakeQuota.remainingShakes(context));
		ShakeQuota.consumeShake(context);
		ShakeQuota.consumeShake(context);
		assertEquals(8, ShakeQuota.remainingShakes(context));

		logIn();
		assertEquals(10, ShakeQuota.remainingShakes(context));
		ShakeQuota.consumeShake(context);
		// Moving the first user's stored day into the past leaves the second user's 9 alone and
		// makes the first user's count start over at 10.
		prefs.edit().putString("date_" + first, "2000-01-01").commit();
		assertEquals(9, ShakeQuota.remainingShakes(context));

		AppState.userInfo.uid = first;
		assertEquals(10, ShakeQuota.remainingShakes(context));
		// Twelve calls against 10 remaining show the count stops at 0 instead of going negative.
		for (int i = 0; i < 12; i++) {
			ShakeQuota.consumeShake(context);
		}
		assertEquals(0, ShakeQuota.remainingShakes(context));
	}
}
