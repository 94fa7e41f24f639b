package app.user;

import teldemex.app.state.AppState;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports a cash-back application through a SimpleCallback and, on success, resets the cash-back
 * paging state and reloads the list. Code 200 gives onSuccess and 4000 gives onFinish. Network or
 * parse failures give onError, and any other code calls nothing.
 */
final class ApplyCashBackCallback implements com.squareup.okhttp.Callback {

  /**
   * Must be non-null, because every reporting path calls it without a check.
   */
  final SimpleCallback listener;
  ApplyCashBackCallback(SimpleCallback l) {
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
      if (response_code == 200){
        // Local messages are reset only after a 200. Any other code leaves them as they are.
        AppState.cashBackPageCount = 0;
        AppState.cashBackList.clear();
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
      listener.onError();
    }
  }
}
