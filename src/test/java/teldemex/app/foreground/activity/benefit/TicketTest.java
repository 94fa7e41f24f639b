/*
 * Drives BenefitTicketActivity with four tickets obtained by scanning codes on the server. It
 * checks what each kind of ticket shows, what the use and how-to buttons do, the offline shop's
 * details and dial action, and sharing with a friend. Two users log in, and the second adds the
 * first as a friend, so the share list has exactly one entry. open passes a ticket as the "ticket"
 * extra. texts joins several TextViews with single spaces so a whole card can be compared in one
 * assertion.
 */
package teldemex.app.foreground.activity.benefit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.user.BenefitsCallback;
import app.user.SimpleCallback;
import app.user.UserApi;
import teldemex.app.AppTest;
import teldemex.app.benefit.BenefitTicket;
import teldemex.app.benefit.CashBackRecord;
import teldemex.app.foreground.activity.homepage.HowToUseActivity;
import teldemex.app.foreground.activity.mine.MyFriendActivity;
import teldemex.app.shenmaapp.R;
import teldemex.app.state.AppState;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class TicketTest extends AppTest {
	@Test
	public void ticketPageShowsUsesAndShares() {
		logIn();
		String friendUid = AppState.userInfo.uid;
		logIn();
		boolean[] added = new boolean[1];
		UserApi.addFriend(friendUid, new SimpleCallback() {
			@Override public void onSuccess() { added[0] = true; }
			@Override public void onFinish() { }
			@Override public void onError() { }
		});
		Map<String, BenefitTicket> tickets = new HashMap<>();
		// Each id is scanned as "SHOPQR-B-" plus the id. The map is keyed by id because the
		// answers may come back in any order.
		for (String id : new String[] {"1001", "1003", "1005", "1007"}) {
			UserApi.scanBenefits("SHOPQR-B-" + id, new BenefitsCallback() {
				@Override public void onScanned(BenefitTicket ticket) { tickets.put(id, ticket); }
				@Override public void onLoaded() { }
				@Override public void onRedPacketClaimed(CashBackRecord packet) { }
				@Override public void onRedPacketFound(CashBackRecord packet, String qrCode) { }
				@Override public void onFinish() { }
				@Override public void onFailed(BenefitTicket ticket) { }
				@Override public void onEmpty() { }
				@Override public void onError() { }
			});
		}
		// Pages are opened only after the friend request and all four scans have answered.
		waitUntil(() -> added[0] && tickets.size() == 4);

		Activity page = open(tickets.get("1003"));
		assertEquals("【天猫】简约家居旗舰店 全店购满 ¥200.00 ¥30.00", texts(page, R.id.tv_voucher_title, R.id.tv_voucher_buy_total,
				R.id.tv_voucher_cost_now, R.id.tv_voucher_return_money));
		page = open(tickets.get("1005"));
		assertEquals("【淘宝】童趣玩具店 全店买多少 ¥5.00", texts(page, R.id.tv_voucher_title, R.id.tv_voucher_buy_total, R.id.tv_voucher_return_money));
		// Ticket 1005 has no current price, so that field is hidden rather than left empty.
		assertEquals(View.GONE, page.findViewById(R.id.tv_voucher_cost_now).getVisibility());

		page = open(tickets.get("1007"));
		// For ticket 1007, the use button shows a plain message dialog instead of opening a link,
		// and the how-to button starts the shop details.
		assertEquals("  咖啡到店满减 查看详情", texts(page, R.id.tv_voucher_title, R.id.btn_voucher_how));
		page.findViewById(R.id.btn_voucher_use).performClick();
		assertEquals("付费时出示此券，可直接享受优惠", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		page.findViewById(R.id.btn_voucher_how).performClick();
		Intent details = shadowOf(page).getNextStartedActivity();
		// The Intent the how-to button started is fed into OfflineDetailsActivity, as the
		// framework would do.
		Activity offline = Robolectric.buildActivity(OfflineDetailsActivity.class, details).setup().get();
		assertEquals("街角咖啡馆 02088886666 滨江路88号", texts(offline, R.id.tv_offline_title, R.id.tv_offline_phone, R.id.tv_offline_location));
		offline.findViewById(R.id.ll_offline_phone).performClick();
		Intent dial = shadowOf(offline).getNextStartedActivity();
		// Action and data are joined so one assertion checks both the dial action and the tel: URI
		// of the shown number.
		assertEquals(Intent.ACTION_DIAL + " tel:02088886666", dial.getAction() + " " + dial.getData());

		page = open(tickets.get("1001"));
		assertEquals("【淘宝】纯棉印花T恤 ¥59.00 ¥99.00 ¥10.00", texts(page, R.id.tv_voucher_title, R.id.tv_voucher_cost_now,
				R.id.tv_voucher_cost_original, R.id.tv_voucher_return_money));
		page.findViewById(R.id.btn_voucher_how).performClick();
		assertEquals(HowToUseActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
		// Both reminder buttons must still open the item link. reset() clears the latest dialog so
		// each round sees only its own reminder.
		for (int button : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
			page.findViewById(R.id.btn_voucher_use).performClick();
			AlertDialog reminder = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("返现提醒", shadowOf(reminder).getTitle().toString());
			reminder.getButton(button).performClick();
			settle();
			assertEquals("http://www.shop.example/item/1001", shadowOf(page).getNextStartedActivity().getDataString());
			ShadowAlertDialog.reset();
		}
		page.findViewById(R.id.btn_voucher_use).performClick();
		// After both rounds the reminder no longer appears: no dialog is created, and the link
		// opens directly.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("http://www.shop.example/item/1001", shadowOf(page).getNextStartedActivity().getDataString());

		page.findViewById(R.id.tv_share).performClick();
		Intent share = shadowOf(page).getNextStartedActivity();
		// The share button's Intent opens MyFriendActivity, whose list loads from the server.
		Activity friends = Robolectric.buildActivity(MyFriendActivity.class, share).setup().get();
		ListView friendList = friends.findViewById(R.id.lv_friend);
		waitUntil(() -> friendList.getChildCount() == 1);
		friendList.performItemClick(friendList.getChildAt(0), 0, 0);
		// Picking the friend brings up a confirm dialog; its negative button completes the share
		// and finishes the friend page.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		settle();
		assertTrue(friends.isFinishing());
		// The friend page's result is handed back by hand, since Robolectric does not return it to
		// the ticket page.
		shadowOf(page).receiveResult(share, shadowOf(friends).getResultCode(), shadowOf(friends).getResultIntent());
		waitUntil(() -> ShadowToast.showedToast("分享成功！"));
		page.findViewById(R.id.tv_voucher_title_return).performClick();
		assertTrue(page.isFinishing());
	}

	private static Activity open(BenefitTicket ticket) {
		Intent intent = new Intent().putExtra("ticket", ticket);
		return Robolectric.buildActivity(BenefitTicketActivity.class, intent).setup().get();
	}

	private static String texts(Activity activity, int... ids) {
		StringBuilder out = new StringBuilder();
		for (int id : ids) {
			// A space goes only between items, so ["a", "b"] gives "a b". The leading spaces
			// expected for ticket 1007 come from its title text itself.
			out.append(out.length() > 0 ? " " : "").append(((TextView) activity.findViewById(id)).getText());
		}
		return out.toString();
	}
}
