package app.user;

import com.c.a.az;
import com.c.a.bf;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports a red-packet claim. On success the server message is passed through; on failure it
 * follows a fixed prefix.
 */
final class RedPacketCallback implements com.c.a.q {

  final MessageListener listener;
  RedPacketCallback(MessageListener l) {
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
        listener.onSuccess(message);
      }
      else
      {
        listener.onFailure("领取红包出错，错误原因：" + message);
      }
    } catch (JSONException e) {
      // A malformed body calls no listener method.
      e.printStackTrace();
    }
  }
}
