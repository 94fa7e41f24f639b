package app.user;

import com.c.a.az;
import com.c.a.bf;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

final class FeedbackCallback implements com.c.a.q {

  final MessageListener listener;
  FeedbackCallback(MessageListener l) {
    listener = l;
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
        // Success passes an empty string, not the server message.
        listener.onSuccess("");
      }
      else
      {
        // Every non-200 code is reported with the server message after a fixed prefix.
        listener.onFailure("提交反馈意见时出错，错误原因：" + message);
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }
}
