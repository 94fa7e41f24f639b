package app.user;

import android.util.Log;

import com.c.a.az;
import com.c.a.bf;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

final class ShareBenefitCallback implements com.c.a.q {

  final ResultListener listener;
  ShareBenefitCallback(ResultListener l) {
    listener = l;
  }

  @Override public void a(az call, IOException e) {
    listener.onError();
  }

  @Override public void a(bf response) throws IOException {
    String body = response.g().f();
    try {
      // The raw body is logged before parsing, so a malformed body still shows up in the log.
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
