/*
 * Loads one page of cash-back tickets into the shared AppState.cashBackList. On code 200 it
 * advances AppState.cashBackPageCount, parses each entry of data, tags it as BenefitType.CashBack,
 * appends the new ones and calls onSuccess. Code 201 calls onFinish instead, and every listener
 * call is guarded by a null check.
 */
package app.user;

import teldemex.app.state.AppState;
import teldemex.app.benefit.BenefitTicket;
import teldemex.app.benefit.BenefitType;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Merges cash-back tickets from the response into AppState.cashBackList. The listener may be
 * null.
 */
final class CashBackCallback implements com.squareup.okhttp.Callback {

  final CashBackListener listener;
  CashBackCallback(CashBackListener l) {
    listener = l;
  }

  @Override public void onFailure(Request call, IOException e) {
    if(listener != null) {
      listener.onError();
    }
  }

  @Override public void onResponse(Response response) throws IOException {
    String body = response.body().string();
    try {
      JSONObject result = new JSONObject(body);
      int response_code = Integer.parseInt(result.getString("code"));
      if (response_code == 200){
        // The page counter moves before parsing, so it has already advanced if a later entry
        // throws JSONException.
        AppState.cashBackPageCount ++;
        JSONArray array = result.getJSONArray("data");
        int length = array.length();
        for(int i = 0; i < length; ++i){
          BenefitTicket ticket = BenefitTicket.fromJson(array.getJSONObject(i));
          if(ticket != null) {
            ticket.type = BenefitType.CashBack;
          }
          // contains relies on BenefitTicket equality, so a page fetched twice adds no duplicates;
          // entries that fromJson returns as null are skipped.
          if(ticket != null && !AppState.cashBackList.contains(ticket)) {
            AppState.cashBackList.add(ticket);
          }
        }
        if(listener != null){
          listener.onSuccess();
        }
      }
      else if (response_code == 201){
        if(listener != null) {
          listener.onFinish();
        }
      }
    } catch (JSONException e) {
      e.printStackTrace();
      if(listener != null) {
        listener.onError();
      }
    }
  }
}
