package app.user;

import teldemex.app.state.AppState;

import com.c.a.az;
import com.c.a.bf;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class UploadImageCallback implements com.c.a.q {

  final ResultListener listener;
  UploadImageCallback(ResultListener l) {
    listener = l;
  }

  /**
   * A network failure is only printed. The listener gets no callback.
   */
  @Override public void a(az call, IOException e) {
    e.printStackTrace();
  }

  @Override public void a(bf response) throws IOException {
    String body = response.g().f();
    try {
      JSONObject result = new JSONObject(body);
      int code = Integer.parseInt(result.getString("code"));
      if(code == 200)
      {
        JSONObject data = result.getJSONObject("data");
        JSONArray paths = data.getJSONArray("images");
        // Only the first path in data.images becomes the avatar. An empty array throws
        // JSONException and no listener method runs.
        AppState.userInfoChecker.avatar = paths.getString(0);
        listener.onSuccess();
      }
      else{
        listener.onFinish();
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }
}
