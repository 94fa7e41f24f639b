package app.user;

import android.util.Log;

import com.c.a.az;
import com.c.a.bf;
import com.c.a.q;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import teldemex.app.state.AppState;
import teldemex.app.benefit.BenefitTicket;

final class TicketBuyCallback implements q {

	final ShakeCallback listener;

	TicketBuyCallback(ShakeCallback listener){
		this.listener = listener;
	}
	
	@Override public void a(az request, IOException e) {
		listener.onError();
	}

	@Override public void a(bf result) throws IOException {
		String response = result.g().f();
		try {
			JSONObject jsonObject = new JSONObject(response);
			int code = Integer.parseInt(jsonObject.getString("code"));
			// message is read before the code check, so a response without it fails even for code
			// 201.
			String message = jsonObject.getString("message");
			if(code == 200){
				BenefitTicket ticket = BenefitTicket.fromJson(jsonObject.getJSONObject("data"));
				if(ticket != null){
					// These must match the server text exactly, or neither listener method runs.
					// Won tickets go to the front of friendMessages.
					if(message.equals("Already Haved")){
						listener.onMissed(ticket);
					}else if(message.equals("Success")){
						listener.onWon(ticket);
						AppState.friendMessages.add(0,ticket);
					}
					Log.v("ticket", ticket.toString());
				}
			}else if (code == 201) {
				listener.onLoaded();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
