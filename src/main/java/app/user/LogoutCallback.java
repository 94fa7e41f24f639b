/*
 * Completes a logout. On code 200 it blanks the saved user entry in the default SharedPreferences,
 * marks AppState.userInfo as logged out and passes the server message to onSuccess. Other codes
 * call onFailure with a fixed prefix plus the message, and transport or JSON errors call onError.
 */
package app.user;

import android.content.Context;
import android.preference.PreferenceManager;

import teldemex.app.state.AppState;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

final class LogoutCallback implements com.squareup.okhttp.Callback {

  final MessageCallback listener;
  final Context context;
  LogoutCallback(MessageCallback l, Context c) {
    listener = l;
    context = c;
  }

  @Override public void onFailure(Request call, IOException e) {
    listener.onError();
  }

  @Override public void onResponse(Response response) throws IOException {
    String body = response.body().string();
    try {
      JSONObject result = new JSONObject(body);
      int response_code = Integer.parseInt(result.getString("code"));
      String message = result.getString("message");
      if(response_code == 200){
        // commit writes synchronously, so the blank user entry is stored before the logged-out
        // flag is set and the listener runs.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("user", "").commit();
        AppState.userInfo.loggedIn = false;
        listener.onSuccess(message);
      }
      else{
        listener.onFailure("尝试登出时出错，错误原因：" + message);
      }
    } catch (JSONException e) {
      e.printStackTrace();
      listener.onError();
    }
  }
}
