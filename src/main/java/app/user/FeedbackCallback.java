/*
 * Reports a feedback submission: code 200 calls onSuccess with an empty string, any other code
 * calls onFailure with a fixed prefix followed by the server's message, and transport or JSON
 * errors call onError.
 */
package app.user;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

final class FeedbackCallback implements com.squareup.okhttp.Callback {

  final MessageCallback listener;
  FeedbackCallback(MessageCallback l) {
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
      // message is read before the code is checked, so a body without it goes to onError even when
      // code is 200.
      String message = result.getString("message");
      if(response_code == 200){
        listener.onSuccess("");
      }
      else
      {
        listener.onFailure("提交反馈意见时出错，错误原因：" + message);
      }
    } catch (JSONException e) {
      e.printStackTrace();
      listener.onError();
    }
  }
}
