package app.user;

import android.util.Log;

import com.c.a.az;
import com.c.a.bf;
import com.c.a.q;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import teldemex.app.state.AppState;
import teldemex.app.benefit.BenefitTicket;

final class BenefitListCallback implements q {

	final BenefitListListener listener;

	
	BenefitListCallback(BenefitListListener listener){
		this.listener = listener;
	}
	
	@Override public void a(az request, IOException e) {
		listener.onError();
	}

	@Override public void a(bf result) throws IOException {
		String response = result.g().f();
		try {
			JSONObject jsonObject = new JSONObject(response);
			Log.v("benefit list", response);
			int code = Integer.parseInt(jsonObject.getString("code"));
			if(code == 200){
				// Counted once per successful response, not once per ticket.
				AppState.friendMessageCount++;
				JSONArray dataArray = jsonObject.getJSONArray("data");
				for(int i=0;i<dataArray.length();i++){
					BenefitTicket ticket = BenefitTicket.fromJson(dataArray.getJSONObject(i));
					if(ticket != null){
						// Only tickets with isShelves above zero are kept. contains uses
						// BenefitTicket equality to skip duplicates, and new tickets are appended
						// at the end.
						if(ticket.isShelves > 0){
							if(!AppState.friendMessages.contains(ticket)){
								AppState.friendMessages.add(ticket);
							}
						}
					}
				}
				listener.onLoaded();
			}else if (code == 201) {
				// Code 201 goes to onEmpty; other codes notify nothing.
				listener.onEmpty();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
