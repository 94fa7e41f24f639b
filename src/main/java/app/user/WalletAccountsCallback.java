/*
 * Fetches wallet accounts and rebuilds AppState.walletAccounts from the data array on code 200.
 * Success gives onSuccess. A non-200 code, a JSON error and a network failure all give onFinish,
 * so callers cannot tell them apart, and onError is never called.
 */
package app.user;

import teldemex.app.state.AppState;
import teldemex.app.account.Account;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Replaces AppState.walletAccounts with the accounts in the response. The listener may be null.
 */
final class WalletAccountsCallback implements com.squareup.okhttp.Callback {

  final SimpleCallback listener;
  WalletAccountsCallback(SimpleCallback l) {
    listener = l;
  }

  /**
   * A network failure is reported as onFinish, not onError.
   */
  @Override public void onFailure(Request call, IOException e) {
    if(listener != null) {
      listener.onFinish();
    }
  }

  @Override public void onResponse(Response response) throws IOException {
    String body = response.body().string();
    try {
      JSONObject result = new JSONObject(body);
      int response_code = Integer.parseInt(result.getString("code"));
      if (response_code == 200){
        JSONArray array = result.getJSONArray("data");
        // An empty array clears the list and still reports onSuccess.
        int length = array.length();
        // Clearing happens only after "data" parsed as an array. A JSONException inside the loop
        // leaves the list partly filled.
        AppState.walletAccounts.clear();
        for(int i = 0; i < length; ++i){
          // Skipped entries leave no gap. For example, three entries with a null middle one give a
          // list of two, so list indexes can differ from response indexes.
          Account adv = Account.fromJson(array.getJSONObject(i));
          // Null results from Account.fromJson are skipped.
          if(adv != null)
            AppState.walletAccounts.add(adv);
        }
        if(listener != null){
          listener.onSuccess();
        }
      }
      else if(listener != null){
        listener.onFinish();
      }
    } catch (JSONException e) {
      e.printStackTrace();
      if(listener != null) {
        listener.onFinish();
      }
    }
  }
}
