/*
 * Handles an image upload. On code 200 it takes the first path from data.images as the new
 * AppState.userInfo.avatar and calls onSuccess, while other codes call onFinish. Transport
 * failures print the IOException and, like JSON errors, call onError.
 */
package app.user;

import teldemex.app.state.AppState;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class UploadImageCallback implements com.squareup.okhttp.Callback {

  final SimpleCallback listener;
  UploadImageCallback(SimpleCallback l) {
    listener = l;
  }

  @Override public void onFailure(Request call, IOException e) {
    e.printStackTrace();
    listener.onError();
  }

  @Override public void onResponse(Response response) throws IOException {
    String body = response.body().string();
    try {
      JSONObject result = new JSONObject(body);
      int code = Integer.parseInt(result.getString("code"));
      if(code == 200)
      {
        // A 200 body without data or data.images throws JSONException before the avatar is
        // touched, so the old avatar stays.
        JSONObject data = result.getJSONObject("data");
        JSONArray paths = data.getJSONArray("images");
        // Only the first path in data.images becomes the avatar. An empty array throws
        // JSONException, which is reported as onError.
        AppState.userInfo.avatar = paths.getString(0);
        listener.onSuccess();
      }
      else{
        listener.onFinish();
      }
    } catch (JSONException e) {
      e.printStackTrace();
      listener.onError();
    }
  }
}
