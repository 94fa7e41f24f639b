/*
 * Reports a benefit share: code 200 calls onSuccess, code 4000 calls onFinish, and a transport
 * failure calls onError.
 */
package app.user;

import android.util.Log;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

final class ShareBenefitCallback implements com.squareup.okhttp.Callback {

  final SimpleCallback listener;
  ShareBenefitCallback(SimpleCallback l) {
    listener = l;
  }

  @Override public void onFailure(Request call, IOException e) {
    listener.onError();
  }

  @Override public void onResponse(Response response) throws IOException {
    String body = response.body().string();
    try {
      // The raw body is logged before parsing, so it shows in the log even when it is not valid
      // JSON.
      Log.v("shareBenefit", body);
      JSONObject result = new JSONObject(body);
      int code = Integer.parseInt(result.getString("code"));
      if(code == 200)
      {
        listener.onSuccess();
      }
      else if(code == 4000){
        listener.onFinish();
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }
}
