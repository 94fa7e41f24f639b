package app.user;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.preference.PreferenceManager;
import android.util.Log;

import com.c.a.ag;
import com.c.a.ar;
import com.c.a.as;
import com.c.a.au;
import com.c.a.az;
import com.c.a.bb;
import com.c.a.bc;

import teldemex.app.state.AppState;
import teldemex.app.account.Account;
import teldemex.app.account.AccountType;
import teldemex.app.benefit.BenefitTicket;
import app.friend.Friend;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserApi {

	private static au httpClient = new au();

	public static void resetListState() {
		AppState.friendMessageCount = 0;
		AppState.systemMessageCount = 0;

		AppState.friendMessages.clear();
		AppState.systemMessages.clear();

		AppState.friendMessagesLoaded = false;
		AppState.systemMessagesLoaded = false;

		AppState.advertsLoaded = false;
		AppState.adverts.clear();
	}

	public static void loadFriendMessages(final int page, final SimpleCallback callback) {
		final bc body = new ag()
				.a("count", "10")
				.a("page", "" + page)
				.a();
		final bb requestBuilder = buildRequest()
				.a("http://www.shop.example/Api/User/friendsMsgList")
				.a(body);
		httpClient.a(requestBuilder.a()).a(new FriendListCallback(callback));
	}

	public static void sendFeedback(final int type, final String contact, final String content, final MessageCallback callback) {
		final bc body = new ag()
				.a("feed_type", "" + type)
				.a("feed_contact", contact)
				.a("feed_content", content)
				.a();

		final bb requestBuilder = buildRequest()
				.a("http://www.shop.example/Api/User/sentFeedback")
				.a(body);

		httpClient.a(requestBuilder.a())
				.a(new FeedbackCallback(callback));
	}

	public static void loadOauth(final Context context) {
		final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		if (preferences.contains("oauth")) {
			AppState.pendingUser = preferences.getString("oauth", "");
		} else {
			final bc body = new ag().a();
			final bb builder = buildRequest()
											.a("http://www.shop.example/Api/Oauth/appOauth/")
											.a(body);
			final az request = builder.a();
			httpClient.a(request).a(new OAuthCookieCallback(preferences));
		}
	}

	public static void logout(final Context context, final MessageCallback callback) {
		final bc body = new ag()
				.a("device_token", AppState.sessionTag)
				.a();
		com.c.a.bb builder = buildRequest()
				.a("http://www.shop.example/Api/Oauth/logout/")
				.a(body);

		com.c.a.az	request = builder.a();
		httpClient.a(request).a(new LogoutCallback(callback, context));

	}

	public static void localLogin(final Context context, final String cellphone, final String pass, final LoginCallback callback) {
		final bc body = new ag()
										.a("cellphone", cellphone)
										.a("password", pass)
										.a("device_token", AppState.sessionTag)
										.a();
		com.c.a.bb builder = buildRequest()
				.a("http://www.shop.example/Api/Oauth/localLogin/")
				.a(body);

		com.c.a.az	request = builder.a();
		httpClient.a(request).a(new LoginResponseHandler(callback, context));
	}

	public static void localRegister(final Context context, final String cellphone, final String pass, final String msgCode, final RegisterCallback callback) {
		final bc body = new ag()
				.a("cellphone", cellphone)
				.a("password", pass)
				.a("msg_code", msgCode)
				.a("device_token", AppState.sessionTag)
				.a();
		com.c.a.bb builder = buildRequest()
				.a("http://www.shop.example/Api/Oauth/localRegister/")
				.a(body);

		com.c.a.az	request = builder.a();
		httpClient.a(request).a(new RegisterResponseHandler(callback, context));
	}

	public static void uploadAvatar(final Bitmap bitmap, final SimpleCallback callback) {
		try {
			final ByteArrayOutputStream os = new ByteArrayOutputStream( );
			bitmap.compress( Bitmap.CompressFormat.JPEG, 100, os );
			os.flush();
			final byte[] data = os.toByteArray();

			final bc fileBody = bc.a(ar.a("image/jpeg"), data);

			final bc body = new as()
					.a(as.e)
					.a("pic[]", "avatar.jpeg", fileBody)
					.a();

			final com.c.a.bb builder = buildRequest()
												.a("http://www.shop.example/Api/User/uploadImage")
												.a(body);
			final com.c.a.az request = builder.a();
			httpClient.a(request).a(new UploadImageCallback(callback));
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
		if (addingAccount.accountType == AccountType.Alipay) {
			accountTypeCode = 1;
		} else if (addingAccount.accountType == AccountType.Credit) {
			accountTypeCode = 2;
		}

		final bc body = new ag()
				.a("account_num", addingAccount.accountNum)
				.a("account_name", addingAccount.accountName)
				.a("account_type", "" + accountTypeCode)
				.a();
		com.c.a.bb builder = buildRequest()
				.a("http://www.shop.example/Api/User/addWalletAccount")
				.a(body);

		com.c.a.az request = builder.a();
		httpClient.a(request).a(new AddAccountCallback(callback, addingAccount));
	}

	public static void deleteWalletAccount(final Account account, final SimpleCallback callback) {
		final bc body = new ag()
				.a("account_id", account.accountId)
				.a();
		final com.c.a.bb builder = buildRequest()
				.a("http://www.shop.example/Api/User/delWalletAccount")
				.a(body);

		final com.c.a.az request = builder.a();
		httpClient.a(request).a(new RemoveAccountCallback(callback, account));
	}

	public static void applyCashBack(final BenefitTicket ticket, final String remarks, final String itemOrderId, final SimpleCallback callback) {
		Log.v("ticket", ticket.toString());
		final bc body = new ag()
				.a("benefits_id", "" + ticket.benefitsId)
				.a("remarks", remarks)
				.a("product_id", "" + ticket.productId)
				.a("item_order_id", itemOrderId)
				.a();
		final com.c.a.bb builder = buildRequest()
				.a("http://www.shop.example/Api/User/applyCashBack")
				.a(body);

		final  com.c.a.az request = builder.a();
		httpClient.a(request).a(new ClearCallback(callback));
	}

	public static void loadCashBackList(final CashBackListener listener) {
		final int page = AppState.systemMessageCount + 1;
		final bc body = new ag()
				.a("count", "8")
				.a("page", "" + page)
				.a();

		final bb builder = buildRequest()
									.a("http://www.shop.example/Api/User/myCashBackList")
									.a(body);

		final az request = builder.a();
		httpClient.a(request).a(new CashBackCallback(listener));
	}

	public static void loadUserInfo(final SimpleCallback callback) {
		final bc body = new ag().a();
		final bb requestBuilder = buildRequest()
				.a("http://www.shop.example/Api/user/userInfo")
				.a(body);

		requestBuilder.b("Cookie", buildCookie());

		com.c.a.az request = requestBuilder.a();
		httpClient.a(request).a(new UserInfoCallback(callback));
	}

	public static void shakeBenefits(final ShakeCallback listener) {
		final bc body = new ag().a();
		final bb requestBuilder = buildRequest()
				.a("http://www.shop.example/Api/User/shakeBenefits")
				.a(body);
		final com.c.a.az request = requestBuilder.a();
		httpClient.a(request).a(new TicketBuyCallback(listener));
	}

	public static void loadBenefitsList(final BenefitListListener listener) {
		final int page = AppState.friendMessageCount + 1;
		final bc body = new ag()
				.a("count", "8")
				.a("page", "" + page)
				.a();
		final bb requestBuilder = buildRequest()
				.a("http://www.shop.example/Api/User/myBenefitsList")
				.a(body);
		final az request = requestBuilder.a();
		httpClient.a(request).a(new BenefitListCallback(listener));
	}

	public static void applyWithdraw(final String accountId, final float amount, final MessageCallback listener) {
		final bc body = new ag()
				.a("account_id", accountId)
				.a("amount", "" + amount)
				.a();
		final bb requestBuilder = buildRequest()
				.a("http://www.shop.example/Api/User/applyWithdraw")
				.a(body);
		final az request = requestBuilder.a();
		httpClient.a(request).a(new WithdrawCallback(listener, amount));
	}


	public static void saveUserInfo(final String name, final int sex, final String avatar, final String introduce, final SimpleCallback callback) {
		final ag builder = new ag();
		if (name != null) {
			builder.a("uname", name);
		}
		if (sex != 0) {
			builder.a("sex", "" + sex);
		}
		if (avatar != null) {
			builder.a("avatar", avatar);
		}
		if (introduce != null) {
			builder.a("introduce", introduce);
		}
		final bc body = builder.a();
		final bb requestBuilder = buildRequest()
				.a("http://www.shop.example/Api/User/saveUserInfo")
				.a(body);
		final az request = requestBuilder.a();

		httpClient.a(request).a(new SaveUserInfoCallback(callback, name, sex, avatar, introduce));
	}

	public static void openRedEnvelope(final String envelope, final MessageCallback listener) {
		final bc body = new ag()
				.a("qrcode", envelope)
				.a();
		final bb requestBuilder = buildRequest()
				.a("http://www.shop.example/Api/User/openRedEnvelope")
				.a(body);
		final az request = requestBuilder.a();
		httpClient.a(request).a(new RedPacketCallback(listener));
	}

	public static void addFriend(final String uid, final SimpleCallback listener) {
		final bc body = new ag()
				.a("receive_uid", uid)
				.a();
		final bb requestBuilder = buildRequest()
				.a("http://www.shop.example/Api/User/addFriends")
				.a(body);
		final az request = requestBuilder.a();
		httpClient.a(request).a(new AddFriendCallback(listener));
	}

	public static void scanBenefits(final String benefit, final BenefitsCallback callback) {
		final bc body = new ag()
				.a("qrcode", benefit)
				.a();
		final bb requestBuilder = buildRequest()
				.a("http://www.shop.example/Api/User/scanBenefits")
				.a(body);

		final az request = requestBuilder.a();
		httpClient.a(request).a(new ScanQrCallback(callback, benefit));
	}

	public static void sendSmsCode(final String phoneNumber, final SmsCallback callback) {
		final bc body = new ag()
		.a("cellphone", phoneNumber)
		.a();
		final bb requestBuilder = buildRequest()
				.a("http://www.shop.example/Api/Oauth/sentSmsCode")
				.a(body);
		final az request = requestBuilder.a();
		httpClient.a(request).a(new ResultCallback(callback));
	}

	public static void shareBenefits(final String ticketId, final String uid, final SimpleCallback callback) {
		final bc body =  new ag()
				.a("benefits_id", ticketId)
				.a("receive_uid", uid)
				.a();
		final bb builder = buildRequest()
				.a("http://www.shop.example/Api/User/shareBenefits")
				.a(body);
		final az request = builder.a();
		httpClient.a(request).a(new ShareBenefitCallback(callback));
	}

    public static void forgetPassword(String cellphone, String password, String msgCode, ForgetPasswordCallback callback) {
        final bc body =  new ag()
                .a("cellphone", cellphone)
                .a("password", password)
                .a("msg_code", msgCode)
                .a("device_token", AppState.sessionTag)
                .a();
        final bb builder = buildRequest()
                .a("http://www.shop.example/Api/Oauth/forgetPassword")
                .a(body);
        final az request = builder.a();
        httpClient.a(request).a(new ResetPasswordCallback(callback));
    }

	// Blocking request; fills the shared friend list and reports whether the server answered with code 200
	public static boolean loadFriendsList(final int page, final int perPage) {
		final bc body = new ag()
				.a("page", "" + page)
				.a("count", "" + perPage)
				.a();
		final bb requestBuilder = buildRequest()
				.a("http://www.shop.example/Api/User/myFriendsList")
				.a(body);

		final az request = requestBuilder.a();
		final com.c.a.m response = httpClient.a(request);
		try {
			final String orders = response.a().g().f();

			try {
				final JSONObject jsonResult = new JSONObject(orders);
				final int code = Integer.parseInt(jsonResult.getString("code"));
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

						AppState.benefitTickets.add(friend);
					}
					return true;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

		} catch (IOException e) {
			e.printStackTrace();
		}
		return false;
	}

	private static bb buildRequest() {
		bb requestBuilder = new bb();
		requestBuilder.b("Cookie", buildCookie());
		requestBuilder.b("User-Agent", "Android");
		return  requestBuilder;
	}

	public static void loadMainAdvertisements(final Context context) {
		final bc body = new ag().a();
		final bb requestBuilder = buildRequest()
				.a("http://www.shop.example/Api/User/mainAdvertisementList")
				.a(body);
		requestBuilder.b("Cookie", buildCookie());
		com.c.a.az request = requestBuilder.a();
		httpClient.a(request).a(new TicketAdListCallback());
	}

	public static void loadWalletAccounts(final SimpleCallback callback) {
		final bc body = new ag().a();
		final com.c.a.bb builder = buildRequest()
				.a("http://www.shop.example/Api/User/myWalletAccounts").a(body);

		final com.c.a.az request = builder.a();
		httpClient.a(request).a(new LoadListCallback(callback));
	}

	// The logged-in user cookie is only sent once a login has succeeded
	private static String buildCookie() {
		if (AppState.userInfoChecker.loggedIn) {
			return "APP_OAUTH=" + AppState.pendingUser + ";" + "LOGGED_USER=" + AppState.userName + ";";
		} else {
			return "APP_OAUTH=" + AppState.pendingUser + ";";
		}
	}
}
