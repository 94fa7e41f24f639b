package app.user;

import android.util.Log;

import com.c.a.az;
import com.c.a.bf;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Maps the add-friend result onto ResultListener.
 */
final class AddFriendCallback implements com.c.a.q {
  final ResultListener listener;
  AddFriendCallback(ResultListener l) {
    listener = l;
  }

  @Override public void a(az call, IOException e) {
    listener.onError();
  }

  @Override public void a(bf response) throws IOException {
    String body = response.g().f();
    try {
      JSONObject result = new JSONObject(body);
      Log.v("addFriend", result.toString());
      int response_code = Integer.parseInt(result.getString("code"));
      String message = result.getString("message");
      if(response_code == 200){
        // 200 with "Success" means newly added, and "Already Exist" maps to onFinish. Other
        // messages and codes call nothing.
        if(message.equals("Success")) {
          listener.onSuccess();
        }
        else if(message.equals("Already Exist")) {
          listener.onFinish();
        }
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }
}
