package app.user;

import android.content.SharedPreferences;

import teldemex.app.state.AppState;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.List;

/**
 * Keeps the APP_OAUTH cookie in preferences and in AppState.oauthToken. There is no listener, and
 * failures are ignored.
 */
final class OAuthCookieCallback implements com.squareup.okhttp.Callback {

  final SharedPreferences preferences;

  OAuthCookieCallback(SharedPreferences p) {
    preferences = p;
  }

  @Override public void onFailure(Request call, IOException e) {}

  @Override public void onResponse(Response response) {
    // stores the value of the APP_OAUTH cookie
    List<String> cookies = response.headers("Set-Cookie");
    for(int i = 0, length = cookies.size(); i < length; ++i){
        if(cookies.get(i).startsWith("APP_OAUTH")){
          // "APP_OAUTH=xyz; Path=/" gives "xyz". If several headers match, the last one wins.
          String value = cookies.get(i).split(";")[0].split("=")[1].trim();
          preferences.edit().putString("oauth", value).commit();
          AppState.oauthToken = preferences.getString("oauth", "");
        }
    }
  }
}
