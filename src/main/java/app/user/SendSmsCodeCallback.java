/*
 * Reports an SMS-code request to an SmsCallback. A network failure gives onError, code 200 gives
 * onSuccess and code 4000 gives onFailure. The listener is used without null checks, so it must be
 * set.
 */
package app.user;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

final class SendSmsCodeCallback implements com.squareup.okhttp.Callback {

  final SmsCallback listener;
  SendSmsCodeCallback(SmsCallback l) {
    listener = l;
  }

  @Override public void onFailure(Request call, IOException e) {
    listener.onError();
  }

  @Override public void onResponse(Response response) throws IOException {
    String body = response.body().string();
    try {
      JSONObject result = new JSONObject(body);
      int response_code = Integer.parseInt(result.getString("code"));
      // Only 200 and 4000 are mapped. Any other code or a JSON error calls no listener method.
      switch (response_code){
        case 200:
          listener.onSuccess();
          break;
        case 4000:
          listener.onFailure();
          break;
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }
}
