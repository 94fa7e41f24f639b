/*
 * Handles the login reply from OkHttp. It saves the LOGGED_USER cookie value into preferences and
 * AppState, then reads the JSON body. On code 200 it fills AppState.userInfo, marks it logged in,
 * clears cached list state and reports success. Other codes become onFailure messages, and
 * malformed JSON becomes onError. The okhttp Callback import shadows app.user.Callback inside this
 * file.
 */
package app.user;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.Callback;

import teldemex.app.state.AppState;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class LoginResponseHandler implements Callback {
    final LoginCallback loginCallback;
    final Context context;

    LoginResponseHandler(LoginCallback loginCallback, Context context) {
        this.loginCallback = loginCallback;
        this.context = context;
    }

    /**
     * Only transport failures arrive here; replies with HTTP error statuses still reach
     * onResponse.
     */
    @Override
    public void onFailure(Request call, IOException e) {
        loginCallback.onError();
    }

    @Override
    public void onResponse(Response response) throws IOException {
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Store the value of the LOGGED_USER cookie for later requests
        List cookie = response.headers("Set-Cookie");
        for (int i = 0; i < cookie.size(); ++i) {
            String sCookie = (String) cookie.get(i);
            if (sCookie.startsWith("LOGGED_USER")) {
                String[] cookieParts = sCookie.split(";");
                // For a header "LOGGED_USER=abc; Path=/", the part before the first ';' is
                // "LOGGED_USER=abc", and the value kept is "abc".
                String cookieValue = cookieParts[0].split("=")[1].trim();
                preferences.edit().putString("user", cookieValue).commit();
                // Reading the value back from preferences keeps AppState equal to what was stored.
                // buildCookie sends it only after loggedIn becomes true.
                AppState.loginCookie = preferences.getString("user", "");
            }
        }

        // The cookie is saved before the body is parsed, so it is stored even when the reply
        // reports a failure.
        final String body = response.body().string();

        try {
            Log.v("login", body);
            final JSONObject jsonObject = new JSONObject(body);
            final int code = Integer.parseInt(jsonObject.getString("code"));
            final String message = jsonObject.getString("message");
            // default comes first, but the switch still matches 200 and 4000 by value; any other
            // code falls to default, which appends the server's message to a fixed prefix.
            switch (code) {
                default:
                    loginCallback.onFailure("登录出错，错误原因：" + message);
                    break;
                case 200:
                    final JSONObject data = jsonObject.getJSONObject("data");
                    AppState.userInfo.uid = data.getString("uid");
                    AppState.userInfo.cellphone = data.getString("cellphone");
                    AppState.userInfo.uname = data.getString("uname");
                    AppState.userInfo.sex = data.getString("sex");
                    AppState.userInfo.balance = Float.parseFloat(data.getString("balance"));
                    AppState.userInfo.introduce = data.getString("introduce");
                    AppState.userInfo.avatar = data.getString("avatar");
                    // Set only once every field has been read.
                    AppState.userInfo.loggedIn = true;

                    // Clearing paged lists and wallet accounts before onSuccess keeps a new user
                    // from seeing data loaded in an earlier session.
                    UserApi.resetListState();
                    loginCallback.onSuccess();

                    break;
                case 4000:
                    loginCallback.onFailure("用户名不存在或密码错误");
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            loginCallback.onError();
        }
    }
}
