/*
 * Reports a password reset through ForgetPasswordCallback. Code 200 with message Success calls
 * onSuccess, and code 200 with any other message calls onFailure with a fixed prefix. Other codes
 * pass the server message to onFailure, and transport failures call onError.
 */
package app.user;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

final class ResetPasswordCallback implements com.squareup.okhttp.Callback {

  final ForgetPasswordCallback listener;
  ResetPasswordCallback(ForgetPasswordCallback l) {
    listener = l;
  }

  @Override public void onFailure(Request call, IOException e) {
    listener.onError();
  }

  @Override public void onResponse(Response response) throws IOException {
    String body = response.body().string();
    try {
      JSONObject result = new JSONObject(body);
      int response_code = Integer.parseInt(result.getString("code"));
      String message = result.getString("message");
      if(response_code == 200){
        if (message.equals("Success")){
          listener.onSuccess();
        }
        else {
          listener.onFailure("重设密码出错，错误原因：" + message);
        }
      }
      else
      {
        // Unlike the 200 branch, the message here reaches the listener without the prefix.
        listener.onFailure(message);
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }
}
