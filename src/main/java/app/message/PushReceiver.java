/*
 * Parses each push payload, picks one of two unread counters from its type, stores system notices
 * and then bumps the counter and refreshes badges. Any type other than "system" counts against
 * friend_info_count_no_read, not only "friend". A system notice that lacks title, content or time
 * throws before anything is stored or counted. The counter write comes after the store call, and
 * the badge refresh comes after the write.
 */
package app.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.baidu.android.pushservice.PushMessageReceiver;

import org.json.JSONException;
import org.json.JSONObject;

import teldemex.app.state.AppState;

/**
 * The app's push receiver: the push service that MainContentActivity starts delivers each message
 * here. A message is a JSON object whose "type" says whose it is:
 *   {"type": "friend"}
 *   {"type": "system", "title": "...", "content": "...", "time": "..."}
 * Each raises its unread count in the preferences and refreshes the badges; a system notice is
 * also saved with MessageStore.saveSystemMessage.
 */
public class PushReceiver extends PushMessageReceiver {

    @Override
    public void onMessage(Context context, String message) {
        try {
            JSONObject json = new JSONObject(message);
            // Default for every non-system type. A payload with no "type" throws at the check
            // below and changes nothing.
            String countKey = "friend_info_count_no_read";
            if ("system".equals(json.getString("type"))) {
                countKey = "system_info_count_no_read";
                SystemMessage notice = new SystemMessage();
                notice.title = json.getString("title");
                notice.content = json.getString("content");
                notice.time = json.getString("time");
                MessageStore.getInstance().saveSystemMessage(context, notice);
            }
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
            // commit() writes synchronously, so the new count is saved before refreshBadges runs.
            // For example, a stored 2 becomes 3, and an absent key starts from 0 and becomes 1.
            preferences.edit().putInt(countKey, preferences.getInt(countKey, 0) + 1).commit();
            AppState.refreshBadges(context);
        } catch (JSONException e) {
            // A malformed payload is only logged. No count changes and the badges are not
            // refreshed.
            e.printStackTrace();
        }
    }
}
