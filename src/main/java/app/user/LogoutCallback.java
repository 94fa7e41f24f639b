package app.user;

import android.content.Context;
import android.preference.PreferenceManager;

import teldemex.app.state.AppState;

import com.c.a.az;
import com.c.a.bf;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

final class LogoutCallback implements com.c.a.q {

  final MessageListener listener;
  final Context context;
  LogoutCallback(MessageListener l, Context c) {
    listener = l;
    context = c;
  }

  @Override public void a(az call, IOException e) {
    listener.onError();
  }

  @Override public void a(bf response) throws IOException {
    String body = response.g().f();
    try {
      JSONObject result = new JSONObject(body);
      int response_code = Integer.parseInt(result.getString("code"));
      String message = result.getString("message");
      if(response_code == 200){
        // commit() writes the empty "user" value synchronously, so it is stored before loggedIn is
        // cleared and the listener runs.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("user", "").commit();
        AppState.userInfoChecker.loggedIn = false;
        listener.onSuccess(message);
      }
      else{
        // Every non-200 code goes to onFailure with the server message appended.
        listener.onFailure("尝试登出时出错，错误原因：" + message);
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }
}
