/*
 * Wraps the shop server's user endpoints as static calls on one shared OkHttpClient. Each call
 * builds a form or multipart POST through buildRequest, which attaches the cookie from AppState,
 * and enqueues it with a response handler that holds the caller's listener. Results therefore
 * arrive asynchronously, except in loadFriendsList, which blocks. Session state flows through
 * AppState: loadOauth supplies oauthToken, a successful login supplies loginCookie and loggedIn,
 * and the paged loaders take the next page from AppState counters that resetListState sets to
 * zero.
 */
package app.user;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.preference.PreferenceManager;
import android.util.Log;

import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import teldemex.app.state.AppState;
import teldemex.app.account.Account;
import teldemex.app.account.AccountType;
import teldemex.app.benefit.BenefitTicket;
import app.friend.Friend;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserApi {

	/**
	 * Every request shares this one client, so all calls reuse its connection pool and dispatcher.
	 */
	private static OkHttpClient httpClient = new OkHttpClient();

	/**
	 * Returns paging and cached lists to their first-load state, so loadBenefitsList and
	 * loadCashBackList request page 1 again. LoginResponseHandler calls it before reporting a
	 * login success.
	 */
	public static void resetListState() {
		AppState.benefitPageCount = 0;
		AppState.cashBackPageCount = 0;

		AppState.benefitList.clear();
		AppState.cashBackList.clear();

		AppState.benefitListLoaded = false;
		AppState.cashBackListLoaded = false;

		AppState.walletAccountsLoaded = false;
		AppState.walletAccounts.clear();
	}

	/**
	 * Asks for one page of ten friend messages; the page number is sent as given.
	 */
	public static void loadFriendMessages(final int page, final SimpleCallback callback) {
		final RequestBody body = new FormEncodingBuilder()
				.add("count", "10")
				.add("page", "" + page)
				.build();
		final Request.Builder requestBuilder = buildRequest()
				.url("http://www.shop.example/Api/User/friendsMsgList")
				.post(body);
		httpClient.newCall(requestBuilder.build()).enqueue(new FriendMessagesCallback(callback));
	}

	/**
	 * type is sent as decimal text; contact and content go into the form unchanged.
	 */
	public static void sendFeedback(final int type, final String contact, final String content, final MessageCallback callback) {
		final RequestBody body = new FormEncodingBuilder()
				.add("feed_type", "" + type)
				.add("feed_contact", contact)
				.add("feed_content", content)
				.build();

		final Request.Builder requestBuilder = buildRequest()
				.url("http://www.shop.example/Api/User/sentFeedback")
				.post(body);

		httpClient.newCall(requestBuilder.build())
				.enqueue(new FeedbackCallback(callback));
	}

	/**
	 * A stored "oauth" preference is used directly and no request is made. Otherwise the token
	 * request goes out with OAuthCookieCallback holding the preferences, and this method does not
	 * set AppState.oauthToken in that branch.
	 */
	public static void loadOauth(final Context context) {
		final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		if (preferences.contains("oauth")) {
			AppState.oauthToken = preferences.getString("oauth", "");
		} else {
			// An empty form body still makes this a POST.
			final RequestBody body = new FormEncodingBuilder().build();
			final Request.Builder builder = buildRequest()
											.url("http://www.shop.example/Api/Oauth/appOauth/")
											.post(body);
			final Request request = builder.build();
			httpClient.newCall(request).enqueue(new OAuthCookieCallback(preferences));
		}
	}

	/**
	 * Sends the AppState.deviceToken read at call time; the reply goes to LogoutCallback together
	 * with the context.
	 */
	public static void logout(final Context context, final MessageCallback callback) {
		final RequestBody body = new FormEncodingBuilder()
				.add("device_token", AppState.deviceToken)
				.build();
		com.squareup.okhttp.Request.Builder builder = buildRequest()
				.url("http://www.shop.example/Api/Oauth/logout/")
				.post(body);

		com.squareup.okhttp.Request	request = builder.build();
		httpClient.newCall(request).enqueue(new LogoutCallback(callback, context));

	}

	/**
	 * LoginResponseHandler handles the reply. This request itself carries the not-logged-in cookie
	 * form unless an earlier login already set loggedIn.
	 */
	public static void localLogin(final Context context, final String cellphone, final String pass, final LoginCallback callback) {
		final RequestBody body = new FormEncodingBuilder()
										.add("cellphone", cellphone)
										.add("password", pass)
										.add("device_token", AppState.deviceToken)
										.build();
		com.squareup.okhttp.Request.Builder builder = buildRequest()
				.url("http://www.shop.example/Api/Oauth/localLogin/")
				.post(body);

		com.squareup.okhttp.Request	request = builder.build();
		httpClient.newCall(request).enqueue(new LoginResponseHandler(callback, context));
	}

	/**
	 * Sends phone, password, SMS code and device token; RegisterResponseHandler receives the
	 * reply.
	 */
	public static void localRegister(final Context context, final String cellphone, final String pass, final String msgCode, final RegisterCallback callback) {
		final RequestBody body = new FormEncodingBuilder()
				.add("cellphone", cellphone)
				.add("password", pass)
				.add("msg_code", msgCode)
				.add("device_token", AppState.deviceToken)
				.build();
		com.squareup.okhttp.Request.Builder builder = buildRequest()
				.url("http://www.shop.example/Api/Oauth/localRegister/")
				.post(body);

		com.squareup.okhttp.Request	request = builder.build();
		httpClient.newCall(request).enqueue(new RegisterResponseHandler(callback, context));
	}

	/**
	 * Encodes the bitmap as a JPEG at quality 100 in memory and uploads it as the multipart field
	 * "pic[]" with the file name avatar.jpeg.
	 */
	public static void uploadAvatar(final Bitmap bitmap, final SimpleCallback callback) {
		try {
			final ByteArrayOutputStream os = new ByteArrayOutputStream( );
			bitmap.compress( Bitmap.CompressFormat.JPEG, 100, os );
			os.flush();
			// The request body holds this byte array, so closing the in-memory stream after
			// enqueue does not affect the upload.
			final byte[] data = os.toByteArray();

			final RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpeg"), data);

			final RequestBody body = new MultipartBuilder()
					.type(MultipartBuilder.FORM)
					.addFormDataPart("pic[]", "avatar.jpeg", fileBody)
					.build();

			final com.squareup.okhttp.Request.Builder builder = buildRequest()
												.url("http://www.shop.example/Api/User/uploadImage")
												.post(body);
			final com.squareup.okhttp.Request request = builder.build();
			httpClient.newCall(request).enqueue(new UploadImageCallback(callback));
			os.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void addWalletAccount(final Account account, final MessageCallback callback) {
		final Account addingAccount = new Account(account);
		int accountTypeCode = 0;
		// Maps the account type to the server code: Alipay gives 1, Credit gives 2, and any other
		// type stays 0.
		if (addingAccount.accountType == AccountType.Alipay) {
			accountTypeCode = 1;
		} else if (addingAccount.accountType == AccountType.Credit) {
			accountTypeCode = 2;
		}

		final RequestBody body = new FormEncodingBuilder()
				.add("account_num", addingAccount.accountNum)
				.add("account_name", addingAccount.accountName)
				.add("account_type", "" + accountTypeCode)
				.build();
		com.squareup.okhttp.Request.Builder builder = buildRequest()
				.url("http://www.shop.example/Api/User/addWalletAccount")
				.post(body);

		com.squareup.okhttp.Request request = builder.build();
		// The callback gets the same Account object whose fields were sent, not the caller's
		// argument.
		httpClient.newCall(request).enqueue(new AddAccountCallback(callback, addingAccount));
	}

	public static void deleteWalletAccount(final Account account, final SimpleCallback callback) {
		final RequestBody body = new FormEncodingBuilder()
				.add("account_id", account.accountId)
				.build();
		final com.squareup.okhttp.Request.Builder builder = buildRequest()
				.url("http://www.shop.example/Api/User/delWalletAccount")
				.post(body);

		final com.squareup.okhttp.Request request = builder.build();
		// Only account_id is sent; the full Account goes to RemoveAccountCallback.
		httpClient.newCall(request).enqueue(new RemoveAccountCallback(callback, account));
	}

	public static void applyCashBack(final BenefitTicket ticket, final String remarks, final String itemOrderId, final SimpleCallback callback) {
		// Logs the whole ticket, then sends its benefitsId and productId as text with the remarks
		// and order id.
		Log.v("ticket", ticket.toString());
		final RequestBody body = new FormEncodingBuilder()
				.add("benefits_id", "" + ticket.benefitsId)
				.add("remarks", remarks)
				.add("product_id", "" + ticket.productId)
				.add("item_order_id", itemOrderId)
				.build();
		final com.squareup.okhttp.Request.Builder builder = buildRequest()
				.url("http://www.shop.example/Api/User/applyCashBack")
				.post(body);

		final  com.squareup.okhttp.Request request = builder.build();
		httpClient.newCall(request).enqueue(new ApplyCashBackCallback(callback));
	}

	public static void loadCashBackList(final CashBackListener listener) {
		// Requests the page after the last counted one. Right after resetListState the counter is
		// 0, so page 1 with 8 entries is requested.
		final int page = AppState.cashBackPageCount + 1;
		final RequestBody body = new FormEncodingBuilder()
				.add("count", "8")
				.add("page", "" + page)
				.build();

		final Request.Builder builder = buildRequest()
									.url("http://www.shop.example/Api/User/myCashBackList")
									.post(body);

		final Request request = builder.build();
		httpClient.newCall(request).enqueue(new CashBackCallback(listener));
	}

	public static void loadUserInfo(final SimpleCallback callback) {
		final RequestBody body = new FormEncodingBuilder().build();
		final Request.Builder requestBuilder = buildRequest()
				.url("http://www.shop.example/Api/user/userInfo")
				.post(body);

		requestBuilder.addHeader("Cookie", buildCookie());

		com.squareup.okhttp.Request request = requestBuilder.build();
		httpClient.newCall(request).enqueue(new UserInfoCallback(callback));
	}

	public static void shakeBenefits(final ShakeCallback listener) {
		final RequestBody body = new FormEncodingBuilder().build();
		final Request.Builder requestBuilder = buildRequest()
				.url("http://www.shop.example/Api/User/shakeBenefits")
				.post(body);
		final com.squareup.okhttp.Request request = requestBuilder.build();
		httpClient.newCall(request).enqueue(new ShakeBenefitsCallback(listener));
	}

	public static void loadBenefitsList(final BenefitListListener listener) {
		// Follows the same paging rule with AppState.benefitPageCount: a counter of 2 requests
		// page 3 of 8 items.
		final int page = AppState.benefitPageCount + 1;
		final RequestBody body = new FormEncodingBuilder()
				.add("count", "8")
				.add("page", "" + page)
				.build();
		final Request.Builder requestBuilder = buildRequest()
				.url("http://www.shop.example/Api/User/myBenefitsList")
				.post(body);
		final Request request = requestBuilder.build();
		httpClient.newCall(request).enqueue(new BenefitListCallback(listener));
	}

	/**
	 * The amount is sent as Java float text, so 12.5f becomes "12.5"; WithdrawCallback also
	 * receives the amount.
	 */
	public static void applyWithdraw(final String accountId, final float amount, final MessageCallback listener) {
		final RequestBody body = new FormEncodingBuilder()
				.add("account_id", accountId)
				.add("amount", "" + amount)
				.build();
		final Request.Builder requestBuilder = buildRequest()
				.url("http://www.shop.example/Api/User/applyWithdraw")
				.post(body);
		final Request request = requestBuilder.build();
		httpClient.newCall(request).enqueue(new WithdrawCallback(listener, amount));
	}


	/**
	 * Builds a partial update: null strings and a sex of 0 are left out of the form. For name "A",
	 * sex 0 and the rest null, the form holds only uname=A.
	 */
	public static void saveUserInfo(final String name, final int sex, final String avatar, final String introduce, final SimpleCallback callback) {
		final FormEncodingBuilder builder = new FormEncodingBuilder();
		if (name != null) {
			builder.add("uname", name);
		}
		if (sex != 0) {
			builder.add("sex", "" + sex);
		}
		if (avatar != null) {
			builder.add("avatar", avatar);
		}
		if (introduce != null) {
			builder.add("introduce", introduce);
		}
		final RequestBody body = builder.build();
		final Request.Builder requestBuilder = buildRequest()
				.url("http://www.shop.example/Api/User/saveUserInfo")
				.post(body);
		final Request request = requestBuilder.build();

		// All four values, including the ones left out of the form, go to SaveUserInfoCallback.
		httpClient.newCall(request).enqueue(new SaveUserInfoCallback(callback, name, sex, avatar, introduce));
	}

	/**
	 * The scanned red-packet text is posted as "qrcode"; RedPacketCallback receives the reply.
	 */
	public static void openRedEnvelope(final String envelope, final MessageCallback listener) {
		final RequestBody body = new FormEncodingBuilder()
				.add("qrcode", envelope)
				.build();
		final Request.Builder requestBuilder = buildRequest()
				.url("http://www.shop.example/Api/User/openRedEnvelope")
				.post(body);
		final Request request = requestBuilder.build();
		httpClient.newCall(request).enqueue(new RedPacketCallback(listener));
	}

	/**
	 * uid is posted as receive_uid; AddFriendCallback receives the listener.
	 */
	public static void addFriend(final String uid, final SimpleCallback listener) {
		final RequestBody body = new FormEncodingBuilder()
				.add("receive_uid", uid)
				.build();
		final Request.Builder requestBuilder = buildRequest()
				.url("http://www.shop.example/Api/User/addFriends")
				.post(body);
		final Request request = requestBuilder.build();
		httpClient.newCall(request).enqueue(new AddFriendCallback(listener));
	}

	/**
	 * The scanned text is posted as "qrcode" and also kept in ScanQrCallback next to the callback.
	 */
	public static void scanBenefits(final String benefit, final BenefitsCallback callback) {
		final RequestBody body = new FormEncodingBuilder()
				.add("qrcode", benefit)
				.build();
		final Request.Builder requestBuilder = buildRequest()
				.url("http://www.shop.example/Api/User/scanBenefits")
				.post(body);

		final Request request = requestBuilder.build();
		httpClient.newCall(request).enqueue(new ScanQrCallback(callback, benefit));
	}

	/**
	 * Only the phone number is posted; no device token is sent here.
	 */
	public static void sendSmsCode(final String phoneNumber, final SmsCallback callback) {
		final RequestBody body = new FormEncodingBuilder()
		.add("cellphone", phoneNumber)
		.build();
		final Request.Builder requestBuilder = buildRequest()
				.url("http://www.shop.example/Api/Oauth/sentSmsCode")
				.post(body);
		final Request request = requestBuilder.build();
		httpClient.newCall(request).enqueue(new SendSmsCodeCallback(callback));
	}

	/**
	 * ticketId is posted as benefits_id, and the receiving user's uid as receive_uid.
	 */
	public static void shareBenefits(final String ticketId, final String uid, final SimpleCallback callback) {
		final RequestBody body =  new FormEncodingBuilder()
				.add("benefits_id", ticketId)
				.add("receive_uid", uid)
				.build();
		final Request.Builder builder = buildRequest()
				.url("http://www.shop.example/Api/User/shareBenefits")
				.post(body);
		final Request request = builder.build();
		httpClient.newCall(request).enqueue(new ShareBenefitCallback(callback));
	}

    /**
     * Sends the same fields as localRegister; ResetPasswordCallback handles the reply.
     */
    public static void forgetPassword(String cellphone, String password, String msgCode, ForgetPasswordCallback callback) {
        final RequestBody body =  new FormEncodingBuilder()
                .add("cellphone", cellphone)
                .add("password", password)
                .add("msg_code", msgCode)
                .add("device_token", AppState.deviceToken)
                .build();
        final Request.Builder builder = buildRequest()
                .url("http://www.shop.example/Api/Oauth/forgetPassword")
                .post(body);
        final Request request = builder.build();
        httpClient.newCall(request).enqueue(new ResetPasswordCallback(callback));
    }

	// Blocking request; adds the page's friends to the given list and reports whether the server answered with code 200
	public static boolean loadFriendsList(final int page, final int perPage, final List friends) {
		final RequestBody body = new FormEncodingBuilder()
				.add("page", "" + page)
				.add("count", "" + perPage)
				.build();
		final Request.Builder requestBuilder = buildRequest()
				.url("http://www.shop.example/Api/User/myFriendsList")
				.post(body);

		final Request request = requestBuilder.build();
		final com.squareup.okhttp.Call call = httpClient.newCall(request);
		try {
			// execute blocks the calling thread, so this method must not run on Android's main
			// thread, where network calls are refused.
			final String answer = call.execute().body().string();

			try {
				final JSONObject jsonResult = new JSONObject(answer);
				final int code = Integer.parseInt(jsonResult.getString("code"));
				// Any code other than 200 returns false without touching the list.
				if (code == 200) {
					final JSONArray data = jsonResult.getJSONArray("data");
					for(int i = 0; i < data.length(); ++i) {
						final JSONObject friendInfo = data.getJSONObject(i);
						final Friend friend = new Friend();
						friend.name = friendInfo.getString("uname");
						friend.phone = friendInfo.getString("cellphone");
						friend.avatar = friendInfo.getString("avatar");
						friend.sex = friendInfo.getString("sex");
						friend.uid = friendInfo.getString("uid");

						// Friends are appended one by one, so a JSON error partway leaves the
						// page's earlier entries in the list while false is returned.
						friends.add(friend);
					}
					return true;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

		} catch (IOException e) {
			e.printStackTrace();
		}
		// Reached on IO errors, JSON errors and non-200 codes.
		return false;
	}

	/**
	 * The cookie is read when each request is built, so a login or token change affects only
	 * requests built afterwards.
	 */
	private static Request.Builder buildRequest() {
		Request.Builder requestBuilder = new Request.Builder();
		requestBuilder.addHeader("Cookie", buildCookie());
		requestBuilder.addHeader("User-Agent", "Android");
		return  requestBuilder;
	}

	/**
	 * AdvertListCallback receives no listener, so callers get no result from this method.
	 */
	public static void loadMainAdvertisements(final Context context) {
		final RequestBody body = new FormEncodingBuilder().build();
		final Request.Builder requestBuilder = buildRequest()
				.url("http://www.shop.example/Api/User/mainAdvertisementList")
				.post(body);
		requestBuilder.addHeader("Cookie", buildCookie());
		com.squareup.okhttp.Request request = requestBuilder.build();
		httpClient.newCall(request).enqueue(new AdvertListCallback());
	}

	/**
	 * Fetches all wallet accounts in one request, with no page number, unlike the benefit and
	 * cash-back lists.
	 */
	public static void loadWalletAccounts(final SimpleCallback callback) {
		final RequestBody body = new FormEncodingBuilder().build();
		final com.squareup.okhttp.Request.Builder builder = buildRequest()
				.url("http://www.shop.example/Api/User/myWalletAccounts").post(body);

		final com.squareup.okhttp.Request request = builder.build();
		httpClient.newCall(request).enqueue(new WalletAccountsCallback(callback));
	}

	// The logged-in user cookie is only sent once a login has succeeded
	private static String buildCookie() {
		// With token "t", cookie "c" and loggedIn true, this gives "APP_OAUTH=t;LOGGED_USER=c;".
		// Otherwise it gives just "APP_OAUTH=t;".
		if (AppState.userInfo.loggedIn) {
			return "APP_OAUTH=" + AppState.oauthToken + ";" + "LOGGED_USER=" + AppState.loginCookie + ";";
		} else {
			return "APP_OAUTH=" + AppState.oauthToken + ";";
		}
	}
}
