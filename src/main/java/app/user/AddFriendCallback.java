/*
 * Turns the add-friend response into SimpleCallback calls: code 200 with Success calls onSuccess,
 * code 200 with Already Exist calls onFinish, and transport or JSON errors call onError.
 */
package app.user;

import android.util.Log;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Maps the add-friend result onto SimpleCallback.
 */
final class AddFriendCallback implements com.squareup.okhttp.Callback {
  final SimpleCallback listener;
  AddFriendCallback(SimpleCallback l) {
    listener = l;
  }

  @Override public void onFailure(Request call, IOException e) {
    listener.onError();
  }

  @Override public void onResponse(Response response) throws IOException {
    String body = response.body().string();
    try {
      JSONObject result = new JSONObject(body);
      Log.v("addFriend", result.toString());
      // getString turns a numeric code into text, so code may arrive as a JSON number or string; a
      // missing code or message key throws JSONException.
      int response_code = Integer.parseInt(result.getString("code"));
      String message = result.getString("message");
      if(response_code == 200){
        if(message.equals("Success")) {
          listener.onSuccess();
        }
        else if(message.equals("Already Exist")) {
          listener.onFinish();
        }
      }
    } catch (JSONException e) {
      e.printStackTrace();
      listener.onError();
    }
  }
}
