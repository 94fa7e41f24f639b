/*
 * Completes a withdrawal. On code 200 it subtracts the requested amount from the cached
 * AppState.userInfo.balance and passes the server message to onSuccess. Other codes call onFailure
 * with a fixed prefix plus the message, and transport or JSON errors call onError.
 */
package app.user;

import teldemex.app.state.AppState;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

final class WithdrawCallback implements com.squareup.okhttp.Callback {

  final MessageCallback listener;
  final float amount;
  WithdrawCallback(MessageCallback l, float a) {
    listener = l;
    amount = a;
  }

  @Override public void onFailure(Request call, IOException e) {
    listener.onError();
  }

  @Override public void onResponse(Response response) throws IOException {
    String body = response.body().string();
    try {
      JSONObject result = new JSONObject(body);
      int response_code = Integer.parseInt(result.getString("code"));
      String message = result.getString("message");
      if(response_code == 200){
        // The local balance uses the amount given to the constructor, not a figure from the
        // response; for example, withdrawing 5.0 from 20.0 leaves 15.0.
        AppState.userInfo.balance -= amount;
        listener.onSuccess(message);
      }
      else {
        listener.onFailure("提现过程出现错误，错误原因：" + message);
      }
    } catch (JSONException e) {
      e.printStackTrace();
      listener.onError();
    }
  }
}
