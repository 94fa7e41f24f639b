package app.user;

import teldemex.app.state.AppState;

import com.c.a.az;
import com.c.a.bf;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

final class ClearCallback implements com.c.a.q {

  final ResultListener listener;
  ClearCallback(ResultListener l) {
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
      if (response_code == 200){
        // Local messages are reset only after a 200. Any other code leaves them as they are.
        AppState.systemMessageCount = 0;
        AppState.systemMessages.clear();
        // Reloads cash-back tickets with no listener. CashBackCallback checks for null before its
        // success call.
        UserApi.loadCashBackList(null);
        listener.onSuccess();
      }
      else if (response_code == 4000){
        listener.onFinish();
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }
}
