/*
 * Loads friend messages and passes each parsed entry to the MessageStore singleton one at a time.
 * On code 200 the entries are stored and onSuccess follows. Any other code gives onFinish, and a
 * network or JSON failure gives onError. Each entry needs id, f_uid, r_uid, type, content, ctime,
 * uname, avatar and sex.
 */
package app.user;

import android.util.Log;

import app.message.FriendMessage;
import app.message.MessageStore;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns each entry of "data" into a FriendMessage held by MessageStore. The listener may be null.
 */
final class FriendMessagesCallback implements com.squareup.okhttp.Callback {

  final SimpleCallback listener;
  FriendMessagesCallback(SimpleCallback l) {
    listener = l;
  }

  @Override public void onFailure(Request call, IOException e) {
    if(listener != null) {
      listener.onError();
    }
  }

  @Override public void onResponse(Response response) throws IOException {
    String body = response.body().string();
    try {
      Log.v("myFriendInfoList", body);
      JSONObject result = new JSONObject(body);
      int code = Integer.parseInt(result.getString("code"));
      if(code == 200)
      {
        // Unread count rises by one per successful load, whatever the number of entries, even
        // zero.
        MessageStore.getInstance().setUnreadCount(MessageStore.getInstance().getUnreadCount() + 1);
        int dataLength;
        JSONObject subData;
        JSONArray dataArray = result.getJSONArray("data");
        dataLength = dataArray.length();
        // Entries are handed to the store in response order.
        for(int i = 0; i < dataLength; ++i)
        {
          subData = dataArray.getJSONObject(i);
          FriendMessage message = new FriendMessage();
          message.id = subData.getString("id");
          message.fromUid = subData.getString("f_uid");
          message.toUid = subData.getString("r_uid");
          message.type = subData.getString("type");
          message.content = subData.getString("content");
          // ctime must be present, but its value may be non-numeric.
          String ctimeText = subData.getString("ctime");
          // an unparsable time falls back to 0
          long ctime = 0;
          try {
            // For example, "1500000000000" parses, while "" or "12:30" leave ctime at 0, which
            // gives the Date at the epoch itself.
            ctime = Long.parseLong(ctimeText);
          } catch (NumberFormatException ignored) {
          }
          // Date(long) reads ctime as milliseconds since the epoch, so "1500" means 1.5 seconds
          // after it.
          message.time = new Date(ctime);
          message.uname = subData.getString("uname");
          message.avatar = subData.getString("avatar");
          message.sex = subData.getString("sex");
          Log.v("add friend", message.toString());
          // A missing field in any entry throws. Earlier entries stay stored and onError runs.
          MessageStore.getInstance().addFriendMessage(message);
        }
        // onSuccess comes only after every entry has been stored.
        if(listener != null)
          listener.onSuccess();
      }
      else{
        if(listener != null)
          listener.onFinish();
      }
    } catch (JSONException e) {
      e.printStackTrace();
      if(listener != null)
        listener.onError();
    }
  }
}
