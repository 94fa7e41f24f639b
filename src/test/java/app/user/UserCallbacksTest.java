/*
 * Calls the user-account response handlers directly with built OkHttp responses, with no network
 * involved. It checks which listener method fires and what ends up in AppState and the default
 * shared preferences. Each listener appends a string to calls and last pops it, so each assertion
 * looks only at the latest outcome. The three tests cover login and register, password reset and
 * the SMS code, and logout together with saving user info.
 */
package app.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.preference.PreferenceManager;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.Protocol;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;

import teldemex.app.AppTest;
import teldemex.app.state.AppState;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class UserCallbacksTest extends AppTest {
	/**
	 * The same request is attached to every built response and is also passed to onFailure.
	 */
	private static final Request REQUEST = new Request.Builder().url("http://www.shop.example/Api/").build();
	private final List<String> calls = new ArrayList<>();
	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * code is inserted into the body as is: "\"4001\"" becomes a JSON string and 200 a number.
	 * Each cookie is sent as its own Set-Cookie header. The HTTP status is always 200, so the
	 * outcome depends only on the body.
	 */
	private static Response answer(Object code, String message, String data, String... cookies) {
		Response.Builder builder = new Response.Builder().request(REQUEST).protocol(Protocol.HTTP_1_1).code(200).message("OK")
				.body(ResponseBody.create(MediaType.parse("application/json"),
						"{\"code\":" + code + ",\"message\":\"" + message + "\",\"data\":" + data + "}"));
		for (String cookie : cookies) {
			builder.addHeader("Set-Cookie", cookie);
		}
		return builder.build();
	}

	private String last() {
		// Removes the entry it returns, so a later isEmpty check sees only newer calls.
		return calls.isEmpty() ? null : calls.remove(calls.size() - 1);
	}

	private String prefUser() {
		// The saved login token is kept under the "user" key.
		return PreferenceManager.getDefaultSharedPreferences(context).getString("user", null);
	}

	@Test
	public void loginAndRegisterBranches() throws IOException {
		LoginResponseHandler login = new LoginResponseHandler(new LoginCallback() {
			@Override public void onSuccess() { calls.add("ok"); }
			@Override public void onFailure(String msg) { calls.add(msg); }
			@Override public void onError() { calls.add("error"); }
		}, context);
		String user = "{\"uid\":\"7\",\"cellphone\":\"13900000009\",\"uname\":\"a\",\"sex\":2,\"balance\":\"12.5\",\"introduce\":\"i\",\"avatar\":\"p.png\"}";
		// Of the two cookies, only LOGGED_USER's value, tok1, becomes the login cookie and the
		// saved user.
		login.onResponse(answer(200, "Success", user, "APP_OAUTH=x; Path=/", "LOGGED_USER=tok1; Path=/"));
		assertEquals("ok", last());
		assertEquals("tok1", AppState.loginCookie);
		assertEquals("tok1", prefUser());
		assertTrue(AppState.userInfo.loggedIn);
		// balance arrives as the string "12.5" and sex as the number 2; they are stored as 12.5f
		// and "2".
		assertEquals(12.5f, AppState.userInfo.balance, 0);
		assertEquals("2", AppState.userInfo.sex);
		// Reset so that the next branch shows whether it sets the flag itself.
		AppState.userInfo.loggedIn = false;
		// A success answer that carries only uid counts as an error and leaves the user logged
		// out.
		login.onResponse(answer(200, "Success", "{\"uid\":\"7\"}"));
		assertEquals("error", last());
		assertFalse(AppState.userInfo.loggedIn);
		login.onResponse(answer("\"4001\"", "Locked", "null"));
		// The quoted "4001" code ends in onFailure, with the server message added after the fixed
		// prefix.
		assertEquals("登录出错，错误原因：Locked", last());
		login.onFailure(REQUEST, new IOException());
		assertEquals("error", last());

		AppState.userInfo.loggedIn = false;
		RegisterResponseHandler register = new RegisterResponseHandler(new RegisterCallback() {
			@Override public void onSuccess() { calls.add("ok"); }
			@Override public void onFailure(String msg) { calls.add(msg); }
			@Override public void onError() { calls.add("error"); }
		}, context);
		// Here the balance is given as the number 3.25 instead of a string.
		register.onResponse(answer(200, "Success", user.replace("\"12.5\"", "3.25"), "LOGGED_USER=tok2; Path=/"));
		assertEquals("ok", last());
		assertEquals("tok2", prefUser());
		assertTrue(AppState.userInfo.loggedIn);
		assertEquals(3.25f, AppState.userInfo.balance, 0);
		assertEquals("2", AppState.userInfo.sex);
		AppState.userInfo.loggedIn = false;
		register.onResponse(answer(200, "Success", "{\"uid\":\"8\"}"));
		assertEquals("error", last());
		assertFalse(AppState.userInfo.loggedIn);
		// For register, code 200 is not enough on its own: with the message "Pending" it ends in
		// onFailure.
		register.onResponse(answer(200, "Pending", "null"));
		assertEquals("注册出错，错误原因：Pending", last());
		// Codes 4000 and 500 both end in onFailure, each with its own message.
		register.onResponse(answer(4000, "Cellphone Error", "null"));
		assertEquals("注册出错，错误原因：Cellphone Error", last());
		register.onResponse(answer(500, "Oops", "null"));
		assertEquals("注册出错，错误原因：Oops", last());
		register.onFailure(REQUEST, new IOException());
		assertEquals("error", last());
	}

	@Test
	public void forgetPasswordAndSmsBranches() throws IOException {
		ResetPasswordCallback reset = new ResetPasswordCallback(new ForgetPasswordCallback() {
			@Override public void onSuccess() { calls.add("ok"); }
			@Override public void onFailure(String msg) { calls.add(msg); }
			@Override public void onError() { calls.add("error"); }
		});
		// Reset with code 200 and a message other than Success also ends in onFailure with the
		// prefix.
		reset.onResponse(answer(200, "Pending", "null"));
		assertEquals("重设密码出错，错误原因：Pending", last());
		// For 4004 the listener gets the bare server message, with no prefix.
		reset.onResponse(answer(4004, "User Not Exist", "null"));
		assertEquals("User Not Exist", last());
		reset.onFailure(REQUEST, new IOException());
		assertEquals("error", last());

		SendSmsCodeCallback sms = new SendSmsCodeCallback(new SmsCallback() {
			@Override public void onSuccess() { calls.add("ok"); }
			@Override public void onFailure() { calls.add("refused"); }
			@Override public void onError() { calls.add("error"); }
		});
		// The string code "200" counts as success.
		sms.onResponse(answer("\"200\"", "Success", "null"));
		assertEquals("ok", last());
		sms.onResponse(answer(4000, "Cellphone Error", "null"));
		assertEquals("refused", last());
		// Code 500 calls no listener method at all, so nothing is recorded.
		sms.onResponse(answer(500, "Oops", "null"));
		assertTrue(calls.isEmpty());
		sms.onFailure(REQUEST, new IOException());
		assertEquals("error", last());
	}

	@Test
	public void logoutAndSaveUserInfoBranches() throws IOException {
		// commit writes at once, so the handler sees "tok" straight away.
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString("user", "tok").commit();
		AppState.userInfo.loggedIn = true;
		LogoutCallback logout = new LogoutCallback(new MessageCallback() {
			@Override public void onSuccess(String message) { calls.add("ok " + message); }
			@Override public void onFailure(String message) { calls.add(message); }
			@Override public void onError() { calls.add("error"); }
		}, context);
		// A failed logout keeps the user logged in and keeps the stored token.
		logout.onResponse(answer(4001, "Please Login", "null"));
		assertEquals("尝试登出时出错，错误原因：Please Login", last());
		assertTrue(AppState.userInfo.loggedIn);
		assertEquals("tok", prefUser());
		logout.onResponse(answer(200, "Success", "null"));
		assertEquals("ok Success", last());
		assertFalse(AppState.userInfo.loggedIn);
		// A successful logout sets the token to an empty string instead of removing the key.
		assertEquals("", prefUser());
		logout.onFailure(REQUEST, new IOException());
		assertEquals("error", last());

		UserInfo info = AppState.userInfo;
		info.uname = "a";
		info.sex = "1";
		info.avatar = "p.png";
		info.introduce = "i";
		SimpleCallback listener = new SimpleCallback() {
			@Override public void onSuccess() { calls.add("ok"); }
			@Override public void onFinish() { calls.add("finish"); }
			@Override public void onError() { calls.add("error"); }
		};
		// A null value or a sex of 0 keeps the current field, so here only uname changes, to "b".
		new SaveUserInfoCallback(listener, "b", 0, null, null).onResponse(answer(200, "Success", "null"));
		assertEquals("ok", last());
		assertEquals("b 1 p.png i", info.uname + " " + info.sex + " " + info.avatar + " " + info.introduce);
		// A null name keeps "b", while sex 2, the avatar and the introduce text all replace the
		// old values.
		new SaveUserInfoCallback(listener, null, 2, "q.png", "j").onResponse(answer(200, "Success", "null"));
		assertEquals("ok", last());
		assertEquals("b 2 q.png j", info.uname + " " + info.sex + " " + info.avatar + " " + info.introduce);
		// An answer with code 4000 ends in onFinish and changes none of the fields.
		new SaveUserInfoCallback(listener, "c", 1, "r.png", "k").onResponse(answer(4000, "Error", "null"));
		assertEquals("finish", last());
		assertEquals("b 2 q.png j", info.uname + " " + info.sex + " " + info.avatar + " " + info.introduce);
		// A network failure ends in onError.
		new SaveUserInfoCallback(listener, "c", 0, null, null).onFailure(REQUEST, new IOException());
		assertEquals("error", last());
	}
}
