/*
 * Parses one page of the benefit list from an OkHttp response and merges it into the shared
 * AppState.benefitList. A network failure or malformed JSON goes to the listener's onError. Code
 * 200 advances AppState.benefitPageCount, appends new tickets and calls onLoaded. Code 201 calls
 * onEmpty. Any other code calls no listener method.
 */
package app.user;

import android.util.Log;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.Callback;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import teldemex.app.state.AppState;
import teldemex.app.benefit.BenefitTicket;

final class BenefitListCallback implements Callback {

	final BenefitListListener listener;

	
	BenefitListCallback(BenefitListListener listener){
		this.listener = listener;
	}
	
	@Override public void onFailure(Request request, IOException e) {
		// onError is not declared in BenefitListListener itself, so it comes from the Callback
		// type that listener implements.
		listener.onError();
	}

	@Override public void onResponse(Response result) throws IOException {
		String response = result.body().string();
		try {
			JSONObject jsonObject = new JSONObject(response);
			Log.v("benefit list", response);
			// The code is read with getString and then parsed, so the server may send it as a
			// number or as a numeric string.
			int code = Integer.parseInt(jsonObject.getString("code"));
			if(code == 200){
				// The page counter advances before the array is read, even when no ticket in the
				// page ends up being kept.
				AppState.benefitPageCount++;
				JSONArray dataArray = jsonObject.getJSONArray("data");
				for(int i=0;i<dataArray.length();i++){
					// A null from fromJson skips that entry and lets the rest of the page load.
					BenefitTicket ticket = BenefitTicket.fromJson(dataArray.getJSONObject(i));
					if(ticket != null){
						// Only tickets with isShelves above zero are shown. contains compares by
						// BenefitTicket's equals, so reloading a page does not add an entry twice.
						if(ticket.isShelves > 0){
							if(!AppState.benefitList.contains(ticket)){
								AppState.benefitList.add(ticket);
							}
						}
					}
				}
				listener.onLoaded();
			}else if (code == 201) {
				listener.onEmpty();
			}
		} catch (JSONException e) {
			e.printStackTrace();
			listener.onError();
		}
	}
}
