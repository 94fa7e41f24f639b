/*
 * Parses the registration reply and maps each outcome to the RegisterCallback. onSuccess comes
 * after login state is set, onFailure carries a Chinese message for server-side rejections, and
 * onError covers network or JSON failures. On success the cookie value is committed to default
 * preferences under "user" and mirrored into AppState.loginCookie. The user fields are then filled
 * and UserApi.resetListState runs, all before the listener is told. context is used only to reach
 * the preferences.
 */
package app.user;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import teldemex.app.state.AppState;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles registration, which also logs the user in: it stores the LOGGED_USER cookie and fills
 * AppState.userInfo from data.
 */
final class RegisterResponseHandler implements com.squareup.okhttp.Callback {

  /**
   * Called on every path without a null check, so it must be set.
   */
  final RegisterCallback listener;
  final Context context;

  RegisterResponseHandler(RegisterCallback l, Context c) {
    listener = l;
    context = c;
  }

  @Override public void onFailure(Request call, IOException e) {
    listener.onError();
  }

  @Override public void onResponse(Response response) throws IOException {
    String body = response.body().string();
    Log.v("register", body);
    try {
      JSONObject result = new JSONObject(body);
      int response_code = Integer.parseInt(result.getString("code"));
      // message is required for every code. A reply without it ends in onError, even for codes
      // other than 200.
      String message = result.getString("message");
      if(response_code == 200){
        // Under code 200 the message text, not the code, decides success, and it must be exactly
        // "Success".
        if(message.equals("Success")){
          // 注册成功并且自动登录
          SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);

          // Every Set-Cookie header is checked. If several start with LOGGED_USER, the last one
          // stored wins.
          List<String> cookies = response.headers("Set-Cookie");
          for(int i = 0, length = cookies.size(); i < length; ++i){
            if(cookies.get(i).startsWith("LOGGED_USER")){
              // Keeps the text between the first "=" and the next "=" of the part before ";". For
              // example, "LOGGED_USER=abc; Path=/" gives "abc".
              String value = cookies.get(i).split(";")[0].split("=")[1].trim();
              // Runs once per matching cookie. With no LOGGED_USER header, neither the preference
              // nor loginCookie changes.
              preferences.edit().putString("user", value).commit();
              // loginCookie is read back from preferences, so it matches what was committed.
              AppState.loginCookie = preferences.getString("user", "");
            }
          }

          JSONObject data = result.getJSONObject("data");
          // Any field missing from data throws JSONException, so onError is called instead of
          // onSuccess and loggedIn is not set.
          AppState.userInfo.uid = data.getString("uid");
          AppState.userInfo.cellphone = data.getString("cellphone");
          AppState.userInfo.uname = data.getString("uname");
          // sex arrives as a number and is kept as text. balance is narrowed from double to float.
          AppState.userInfo.sex = "" + data.getInt("sex");
          AppState.userInfo.balance = (float)data.getDouble("balance");
          AppState.userInfo.introduce = data.getString("introduce");
          AppState.userInfo.avatar = data.getString("avatar");
          AppState.userInfo.loggedIn = true;

          // List state is reset before onSuccess, so whatever reacts to onSuccess starts from the
          // reset state.
          UserApi.resetListState();
          listener.onSuccess();
        }
        else if(message.equals("User Already Exist")){
          // This one message gets fixed Chinese text. Other 200 messages show the server text
          // after a fixed prefix.
          listener.onFailure("用户已存在");
        }
        else{
          listener.onFailure("注册出错，错误原因：" + message);
        }
      }
      else if(response_code == 4000){
        // 4000 with "Msgcode Error" is shown as a verification-code error. Other 4000 messages get
        // the generic prefix.
        if (message.equals("Msgcode Error")) listener.onFailure("验证码错误");
        else listener.onFailure("注册出错，错误原因：" + message);
      }
      else
      {
        // Codes other than 200 and 4000 reach onFailure with the server's message.
        listener.onFailure("注册出错，错误原因：" + message);
      }
    } catch (JSONException e) {
      e.printStackTrace();
      listener.onError();
    }
  }
}
