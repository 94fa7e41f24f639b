/*
 * Drives UserApi against the shop server and checks outcomes by the names that callbacks record in
 * seen. Two logins make a friend, and scanning two QR codes gives two tickets. The test then
 * checks cash-back applications, a list reload and shares. An offline block covers the error path,
 * and the end calls CashBackCallback directly for its failure case and a row that gets skipped.
 */
package app.user;

import static org.junit.Assert.assertEquals;

import teldemex.app.AppTest;
import teldemex.app.benefit.BenefitTicket;
import teldemex.app.benefit.CashBackRecord;
import teldemex.app.state.AppState;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.Protocol;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;

import shopserver.ShopServer;

public class CashBackShareCallbacksTest extends AppTest {
	/**
	 * Synchronized because callbacks add to it from network threads while the test thread polls
	 * it.
	 */
	private final List<String> seen = Collections.synchronizedList(new ArrayList<>());

	@Test
	public void cashBackAndShareAnswersReachTheirCallbacks() throws Exception {
		logIn();
		// The first login's uid becomes the friend; the second login is the user who acts for the
		// rest of the test.
		String friend = AppState.userInfo.uid;
		logIn();
		UserApi.addFriend(friend, record("friend"));
		List<BenefitTicket> tickets = Collections.synchronizedList(new ArrayList<>());
		for (String code : new String[] {"SHOPQR-B-1001", "SHOPQR-B-1003"}) {
			UserApi.scanBenefits(code, new BenefitsCallback() {
				@Override public void onScanned(BenefitTicket ticket) { tickets.add(ticket); }
				@Override public void onLoaded() { }
				@Override public void onRedPacketClaimed(CashBackRecord packet) { }
				@Override public void onRedPacketFound(CashBackRecord packet, String qrCode) { }
				@Override public void onFinish() { }
				@Override public void onFailed(BenefitTicket ticket) { }
				@Override public void onEmpty() { }
				@Override public void onError() { }
			});
			// Each scan is awaited before the next one, so tickets holds the 1001 ticket first and
			// the 1003 ticket second.
			waitUntil(() -> tickets.size() == (code.endsWith("1001") ? 1 : 2));
		}
		BenefitTicket first = tickets.get(0), second = tickets.get(1);

		UserApi.applyCashBack(first, "", "ORDER-1", record("apply"));
		waitUntil(() -> seen.contains("apply success") && AppState.cashBackList.size() == 1);
		UserApi.applyCashBack(second, "", "ORDER-2", record("apply2"));
		waitUntil(() -> seen.contains("apply2 success") && AppState.cashBackList.size() == 2);
		// The newest application comes first, giving 1003 then 1001, and both fit on one page.
		assertEquals("1003 1001 1", ((BenefitTicket) AppState.cashBackList.get(0)).productId + " "
				+ ((BenefitTicket) AppState.cashBackList.get(1)).productId + " " + AppState.cashBackPageCount);
		// Applying for the same ticket again ends in onFinish, not onSuccess, as "again finish" in
		// the sorted list shows.
		UserApi.applyCashBack(first, "", "ORDER-3", record("again"));
		UserApi.loadCashBackList(new CashBackListener() {
			@Override public void onSuccess() { seen.add("list success"); }
			@Override public void onFinish() { seen.add("list finish"); }
			@Override public void onError() { seen.add("list error"); }
		});
		UserApi.shareBenefits("" + first.benefitsId, friend, record("share"));
		// By now there are six names: friend, apply, apply2, again, list and share.
		waitUntil(() -> seen.size() == 6);
		// Sharing the same ticket a second time also ends in onFinish.
		UserApi.shareBenefits("" + first.benefitsId, friend, record("share again"));
		waitUntil(() -> seen.size() == 7);

		// Inside offline, both calls report onError, which makes nine names in all.
		offline(() -> {
			UserApi.applyCashBack(second, "", "ORDER-4", record("offline apply"));
			UserApi.shareBenefits("" + second.benefitsId, friend, record("offline share"));
			waitUntil(() -> seen.size() == 9);
		});
		// Sorted because the network calls can finish in any order.
		Collections.sort(seen);
		assertEquals("[again finish, apply success, apply2 success, friend success, list finish, offline apply error, "
				+ "offline share error, share again finish, share success]", seen.toString());

		// The reload that ApplyCashBackCallback starts has no listener; a row the ticket parser can't read is skipped.
		new CashBackCallback(null).onFailure(null, new IOException());
		// A cashback_id given as the string "99" is read as the number 99.
		JSONObject row = ShopServer.seed().getJSONArray("tickets").getJSONObject(0).put("cashback_id", "99");
		new CashBackCallback(null).onResponse(new Response.Builder().request(new Request.Builder().url("http://www.shop.example/Api/").build())
				.protocol(Protocol.HTTP_1_1).code(200).body(ResponseBody.create(MediaType.parse("application/json"),
						"{code:200,message:'Success',data:[{item_name:'x'}," + row + "]}")).build());
		// The readable row is the one added at the end of the list.
		assertEquals(99, ((BenefitTicket) AppState.cashBackList.get(AppState.cashBackList.size() - 1)).cashBackId);
	}

	/**
	 * Each callback tags its outcome with the given name, so the sorted strings still show which
	 * call ended which way.
	 */
	private SimpleCallback record(String name) {
		return new SimpleCallback() {
			@Override public void onSuccess() { seen.add(name + " success"); }
			@Override public void onFinish() { seen.add(name + " finish"); }
			@Override public void onError() { seen.add(name + " error"); }
		};
	}
}
