/*
 * Fills the shared AppState.userInfo from a user-info response and reports the outcome to a
 * SimpleCallback. On code 200 it marks the user logged in, copies the profile fields from the
 * "data" object, and then calls onSuccess. Network failures and JSON errors call onError. Any
 * other code calls neither.
 */
package app.user;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.Callback;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import teldemex.app.state.AppState;

final class UserInfoCallback implements Callback {

	final SimpleCallback callback;

	UserInfoCallback(SimpleCallback callback){
		this.callback = callback;
	}
	
	@Override public void onFailure(Request request, IOException e) {
		callback.onError();
	}

	@Override public void onResponse(Response result) throws IOException {
		String response = result.body().string();
		try {
			JSONObject jsonObject = new JSONObject(response);
			int code = Integer.parseInt(jsonObject.getString("code"));
			// Non-200 codes leave userInfo untouched.
			if(code == 200){
				JSONObject dataObject = jsonObject.getJSONObject("data");
				// loggedIn is set before any field is read. If a later key is missing, the
				// JSONException leaves loggedIn true with only the earlier fields updated, and
				// onError fires.
				AppState.userInfo.loggedIn = true;
				AppState.userInfo.uid = dataObject.getString("uid");
				AppState.userInfo.cellphone = dataObject.getString("cellphone");
				AppState.userInfo.uname = dataObject.getString("uname");
				AppState.userInfo.sex = dataObject.getString("sex");
				// The balance is narrowed from double to float, so values with many digits lose
				// precision.
				AppState.userInfo.balance = (float) dataObject.getDouble("balance");
				AppState.userInfo.introduce = dataObject.getString("introduce");
				AppState.userInfo.avatar = dataObject.getString("avatar");
				callback.onSuccess();
			}
		} catch (JSONException e) {
			e.printStackTrace();
			callback.onError();
		}
	}
}
