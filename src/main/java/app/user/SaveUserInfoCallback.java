/*
 * Saves edited profile fields. The constructor keeps the submitted values, and after a code 200
 * response only the fields that were supplied are copied into AppState.userInfo before onSuccess.
 * Other codes call onFinish, and transport or JSON errors call onError.
 */
package app.user;

import android.util.Log;

import teldemex.app.state.AppState;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Copies the submitted profile fields into AppState.userInfo after a 200.
 */
final class SaveUserInfoCallback implements com.squareup.okhttp.Callback {

  final SimpleCallback listener;
  final String name, avatar, introduce;
  final int sex;
  SaveUserInfoCallback(SimpleCallback l, String n, int s, String a, String i) {
    listener = l;
    name = n;
    sex = s;
    avatar = a;
    introduce = i;
  }

  @Override public void onFailure(Request call, IOException e) {
    listener.onError();
  }

  @Override public void onResponse(Response response) throws IOException {
    String body = response.body().string();
    try {
      JSONObject result = new JSONObject(body);
      Log.v("saveUserInfo", result.toString());
      int code = Integer.parseInt(result.getString("code"));
      if(code == 200)
      {
        // null for a string field, or 0 for sex, means that field was not submitted, so its cached
        // value stays as it was.
        if(name != null)
          AppState.userInfo.uname = name;
        // sex is cached as text, so a submitted 2 becomes "2".
        if(sex != 0)
          AppState.userInfo.sex = sex + "";
        if(avatar != null)
          AppState.userInfo.avatar = avatar;
        if(introduce != null)
          AppState.userInfo.introduce = introduce;
        listener.onSuccess();
      }
      else {
        listener.onFinish();
      }
    } catch (JSONException e) {
      e.printStackTrace();
      listener.onError();
    }
  }
}
