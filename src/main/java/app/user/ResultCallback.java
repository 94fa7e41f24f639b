package app.user;

import com.c.a.az;
import com.c.a.bf;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

final class ResultCallback implements com.c.a.q {

  final SimpleListener listener;
  ResultCallback(SimpleListener l) {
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
