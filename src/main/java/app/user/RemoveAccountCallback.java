/*
 * Handles the remove-account response for one held Account. It changes the shared
 * AppState.walletAccounts list only on code 200 and then calls onSuccess; a transport failure
 * calls onError.
 */
package app.user;

import teldemex.app.state.AppState;
import teldemex.app.account.Account;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Removes the given Account from AppState.walletAccounts only after a 200. Other codes and JSON errors
 * call no listener method.
 */
final class RemoveAccountCallback implements com.squareup.okhttp.Callback {

  final SimpleCallback listener;
  final Account account;
  RemoveAccountCallback(SimpleCallback l, Account a) {
    listener = l;
    account = a;
  }

  @Override public void onFailure(Request call, IOException e) {
    listener.onError();
  }

  @Override public void onResponse(Response response) throws IOException {
    String body = response.body().string();
    try {
      JSONObject result = new JSONObject(body);
      int response_code = Integer.parseInt(result.getString("code"));
      if(response_code == 200){
        // remove matches by Account equality, so an equal instance is removed as well; if none
        // matches, the list is unchanged and onSuccess still runs.
        AppState.walletAccounts.remove(account);
        listener.onSuccess();
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }
}
