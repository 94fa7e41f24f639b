package teldemex.app.benefit;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import teldemex.app.state.AppState;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ShakeQuota {
	public static int dailyLimit = 10;

	// Per-user shake counter, reset to the daily limit when the stored date is not today
	public static int remainingShakes(Context context) {
		SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(context);
		// Keys end with the user's uid, so each user keeps a separate count and date.
		int result = shared.getInt("shake_times_" + AppState.userInfo.uid, -1);
		String date = shared.getString("date_" + AppState.userInfo.uid, "");
		// -1 means nothing is stored yet. First use or a new day resets to dailyLimit and saves
		// it; for example, 3 left yesterday returns 10 today.
		if(result < 0 || !date.equals(todayDate())) {
			SharedPreferences.Editor editor = shared.edit();
			editor.putString("date_" + AppState.userInfo.uid, todayDate());
			result = dailyLimit;
			editor.putInt("shake_times_" + AppState.userInfo.uid, result);
			editor.commit();
		}
		return result;
	}

	private static String todayDate() {
		// Formats in the device's default time zone, so the day rolls over at local midnight.
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		return df.format(new Date());
	}

	public static void consumeShake(Context context) {
		SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(context);
		int current = shared.getInt("shake_times_" + AppState.userInfo.uid, -1);
		// The count never goes below zero, and nothing is written when no count is stored (-1).
		if(current > 0) {
			current -= 1;
			SharedPreferences.Editor editor = shared.edit();
			editor.putInt("shake_times_" + AppState.userInfo.uid, current);
			editor.commit();
		}
	}
}
