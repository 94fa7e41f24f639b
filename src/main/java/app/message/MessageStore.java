/*
 * Keeps one process-wide store of friend messages, system messages and an unread counter. System
 * messages persist in the default SharedPreferences under "system_info_content" as a JSON object
 * whose "data" array holds title, content and time entries. saveSystemMessage appends to that
 * stored text, and loadSystemMessages rebuilds the in-memory list from it, so a saved message
 * shows in getSystemMessages only after the next load. Friend messages live only in memory.
 */
package app.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageStore {
    private static MessageStore instance = null;
    private List friendMessages;
    private List systemMessages;

    private int unreadCount = 0;

    private MessageStore() {
        this.friendMessages = new ArrayList();
        this.systemMessages = new ArrayList();
    }

    public static MessageStore getInstance() {
        // The lock covers creation, so concurrent first calls still build a single instance.
        synchronized (MessageStore.class) {
            if (instance == null) {
                instance = new MessageStore();
            }
        }
        return instance;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public void loadSystemMessages(Context context) {
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        final String data = preferences.getString("system_info_content", "");
        // Clearing first makes the list mirror storage. If parsing fails partway, the list keeps
        // only the entries read before the failure.
        systemMessages.clear();
        try {
            if (!data.isEmpty()) {
                JSONObject jsonObject = new JSONObject(data);
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); ++i) {
                    SystemMessage message = new SystemMessage();
                    JSONObject jsonMsg = jsonArray.getJSONObject(i);
                    // getString throws when a key is missing, which ends the loop and leaves later
                    // entries unloaded. The read flag is not stored, so loaded messages start
                    // unread.
                    message.title = jsonMsg.getString("title");
                    message.content = jsonMsg.getString("content");
                    message.time = jsonMsg.getString("time");
                    systemMessages.add(message);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void saveSystemMessage(Context context, SystemMessage message) {
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        final String systemInfo = preferences.getString("system_info_content", "");
        try {
            JSONObject oldObject;
            // An existing value must already hold a "data" array; otherwise getJSONArray throws
            // and nothing is saved.
            if (!systemInfo.isEmpty()) {
                oldObject = new JSONObject(systemInfo);
                JSONArray jsonArray = oldObject.getJSONArray("data");
                JSONObject object = new JSONObject();
                object.put("title", message.title);
                object.put("time", message.time);
                object.put("content", message.content);
                jsonArray.put(object);
            } else {
                oldObject = new JSONObject();
                JSONArray jsonArray = new JSONArray();
                JSONObject item = new JSONObject();
                item.put("title", message.title);
                item.put("time", message.time);
                item.put("content", message.content);
                jsonArray.put(item);

                oldObject.put("data", jsonArray);
            }

            Log.v("add system msg", oldObject.toString());
            // commit writes synchronously, so a load right after this call sees the appended
            // entry.
            preferences.edit().putString("system_info_content", oldObject.toString()).commit();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void addFriendMessage(FriendMessage message) {
        // contains relies on FriendMessage.equals, so a message whose id is already present is
        // ignored.
        if (!friendMessages.contains(message))
            friendMessages.add(message);
    }

    /**
     * Returns the field itself, so changes made by callers change the store.
     */
    public List getFriendMessages() {
        return friendMessages;
    }

    public List getSystemMessages() {
        return systemMessages;
    }

}
