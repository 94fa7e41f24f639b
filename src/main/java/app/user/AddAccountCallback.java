/*
 * Handles the add-account response for one held Account. On code 200 with message Success it
 * stores the returned account_id on that Account, inserts it into the shared
 * AppState.walletAccounts and reports success with an empty string. Already Exist and code 4000
 * each go to onFailure with a fixed message, and transport or JSON errors go to onError.
 */
package app.user;

import android.util.Log;

import teldemex.app.state.AppState;
import teldemex.app.account.Account;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * On success, writes the server's account_id into the given Account and puts it first in
 * AppState.walletAccounts.
 */
final class AddAccountCallback implements com.squareup.okhttp.Callback {

  final MessageCallback listener;
  final Account account;
  AddAccountCallback(MessageCallback l, Account a) {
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
      Log.v("add account", result.toString());
      // A missing code or message key throws JSONException and ends in onError; getString also
      // turns a numeric code into text, so code may arrive as a JSON number or string.
      int response_code = Integer.parseInt(result.getString("code"));
    	String message = result.getString("message");
      if(response_code == 200){
	      if (message.equals("Success")){
          JSONObject data = result.getJSONObject("data");
          account.accountId = data.getString("account_id");
          // Index 0 puts the new account ahead of older ones, and the id is set first, so the list
          // holds this Account only after it has its id.
          AppState.walletAccounts.add(0, account);
          for(Account a : (List<Account>) AppState.walletAccounts) {
            Log.v("account show", a.toString());
          }
          listener.onSuccess("");
        }
        else if (message.equals("Already Exist")) {
          listener.onFailure("已存在相同的账号");
        }
      }
      else if (response_code == 4000){
        listener.onFailure("同类型的账号最多只能拥有3个");
      }
    } catch (JSONException e) {
      e.printStackTrace();
      listener.onError();
    }
  }
}
