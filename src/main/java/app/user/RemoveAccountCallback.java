package app.user;

import teldemex.app.state.AppState;
import teldemex.app.account.Account;

import com.c.a.az;
import com.c.a.bf;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Removes the given Account from AppState.adverts only after a 200. Other codes and JSON errors
 * call no listener method.
 */
final class RemoveAccountCallback implements com.c.a.q {

  final ResultListener listener;
  final Account account;
  RemoveAccountCallback(ResultListener l, Account a) {
    listener = l;
    account = a;
  }

  @Override public void a(az call, IOException e) {
    listener.onError();
  }

  @Override public void a(bf response) throws IOException {
    String body = response.g().f();
    try {
      JSONObject result = new JSONObject(body);
      int response_code = Integer.parseInt(result.getString("code"));
      if(response_code == 200){
        // remove(Object) finds the entry with equals().
        AppState.adverts.remove(account);
        listener.onSuccess();
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }
}
