/*
 * Handles a shake reply. Code 200 carries a ticket in data, which is reported as already owned or
 * newly won according to the message text. Code 201 reports onLoaded with no ticket. Network and
 * JSON failures both reach onError.
 */
package app.user;

import android.util.Log;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.Callback;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import teldemex.app.state.AppState;
import teldemex.app.benefit.BenefitTicket;

final class ShakeBenefitsCallback implements Callback {

	/**
	 * Must be non-null, because every path calls it without a check.
	 */
	final ShakeCallback listener;

	ShakeBenefitsCallback(ShakeCallback listener){
		this.listener = listener;
	}
	
	@Override public void onFailure(Request request, IOException e) {
		listener.onError();
	}

	@Override public void onResponse(Response result) throws IOException {
		String response = result.body().string();
		try {
			JSONObject jsonObject = new JSONObject(response);
			int code = Integer.parseInt(jsonObject.getString("code"));
			// message is read before the code check, so a response without it fails even for code
			// 201.
			String message = jsonObject.getString("message");
			if(code == 200){
				// Here fromJson gets the nested data object. A null result skips the listener and
				// the log.
				BenefitTicket ticket = BenefitTicket.fromJson(jsonObject.getJSONObject("data"));
				if(ticket != null){
					// These must match the server text exactly, or neither listener method runs.
					// Won tickets go to the front of benefitList.
					if(message.equals("Already Haved")){
						listener.onMissed(ticket);
					}else if(message.equals("Success")){
						listener.onWon(ticket);
						// Added after onWon returns, so a listener that reads benefitList inside
						// onWon itself does not see this ticket yet.
						AppState.benefitList.add(0,ticket);
					}
					Log.v("ticket", ticket.toString());
				}
			}else if (code == 201) {
				listener.onLoaded();
			}
		} catch (JSONException e) {
			e.printStackTrace();
			listener.onError();
		}
	}
}
