/*
 * Reports a red-packet claim: code 200 passes the server message to onSuccess, any other code
 * calls onFailure with a fixed prefix plus that message, and transport or JSON errors call
 * onError; no app state changes here.
 */
package app.user;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

final class RedPacketCallback implements com.squareup.okhttp.Callback {

  final MessageCallback listener;
  RedPacketCallback(MessageCallback l) {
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
      // A missing message key sends even a 200 response to onError.
      String message = result.getString("message");
      if(response_code == 200){
        listener.onSuccess(message);
      }
      else
      {
        listener.onFailure("领取红包出错，错误原因：" + message);
      }
    } catch (JSONException e) {
      e.printStackTrace();
      listener.onError();
    }
  }
}
