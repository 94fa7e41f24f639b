/*
 * Drives the benefits tab of the main screen end to end against the test server. It covers the
 * logged-out prompt, a scanned ticket appearing in the list, opening and sharing that ticket, and
 * requesting cash back with and without an order number. It then follows the request into the
 * cash-back list, pages both lists with drag gestures, and checks that a fresh activity shows the
 * same rows. Tickets are granted on the server through scan. Every step reads or changes the
 * shared AppState, so the steps depend on running in this order.
 */
package teldemex.app.foreground.fragment.benefit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import app.user.BenefitsCallback;
import app.user.SimpleCallback;
import app.user.UserApi;
import teldemex.app.AppTest;
import teldemex.app.benefit.BenefitTicket;
import teldemex.app.benefit.CashBackRecord;
import teldemex.app.foreground.activity.benefit.BenefitTicketActivity;
import teldemex.app.foreground.activity.login.LoginActivity;
import teldemex.app.foreground.activity.main.MainContentActivity;
import teldemex.app.foreground.activity.mine.MyFriendActivity;
import teldemex.app.shenmaapp.R;
import teldemex.app.state.AppState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class BenefitsTest extends AppTest {
	@Test
	public void benefitsTabListsSharesAndRequestsCashBack() {
		ActivityController<MainContentActivity> controller = Robolectric.buildActivity(MainContentActivity.class).setup();
		MainContentActivity main = controller.get();
		settle();
		main.findViewById(R.id.ll_maincontent_benefits).performClick();
		settle();
		assertEquals(View.VISIBLE, main.findViewById(R.id.ll_no_login).getVisibility());
		main.findViewById(R.id.btn_click_for_login).performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

		// The first login's uid is kept and a second login follows. The later addFriend makes that
		// first account a friend of the second account, which the rest of the test uses, so the
		// share screen later lists exactly one friend.
		logIn();
		String friendUid = AppState.userInfo.uid;
		logIn();
		boolean[] added = new boolean[1];
		UserApi.addFriend(friendUid, new SimpleCallback() {
			@Override public void onSuccess() { added[0] = true; }
			@Override public void onFinish() { }
			@Override public void onError() { }
		});
		scan("SHOPQR-B-1001");
		waitUntil(() -> added[0]);
		// The lifecycle round trip gives the tab a chance to reload. The wait also requires the
		// cash-back list to be loaded, so the later size check on it starts from a known state.
		controller.pause().stop().restart().start().resume();
		waitUntil(() -> rows(main, R.id.lv_welfare_voucher) == 1 && AppState.cashBackListLoaded);
		ListView welfare = list(main.findViewById(R.id.lv_welfare_voucher));
		assertEquals(View.GONE, main.findViewById(R.id.ll_no_login).getVisibility());
		assertEquals("【淘宝】纯棉印花T恤", text(welfare.getChildAt(0), R.id.tv_voucher_title));

		// Tapping the ad picture opens BenefitTicketActivity with the ticket serialized under
		// "ticket". Its name has no platform prefix, unlike the row title checked above.
		welfare.getChildAt(0).findViewById(R.id.iv_voucher_ad).performClick();
		Intent ticketPage = shadowOf(main).getNextStartedActivity();
		assertEquals(BenefitTicketActivity.class.getName(), ticketPage.getComponent().getClassName());
		assertEquals("纯棉印花T恤", ((BenefitTicket) ticketPage.getSerializableExtra("ticket")).name);

		welfare.getChildAt(0).findViewById(R.id.btn_voucher_share).performClick();
		Intent share = shadowOf(main).getNextStartedActivity();
		// The share intent is fed to a real MyFriendActivity so that its result code and result
		// intent can be handed back to main below.
		MyFriendActivity friends = Robolectric.buildActivity(MyFriendActivity.class, share).setup().get();
		ListView friendList = friends.findViewById(R.id.lv_friend);
		waitUntil(() -> friendList.getChildCount() == 1);
		friendList.performItemClick(friendList.getChildAt(0), 0, 0);
		// In this dialog the negative button is the one that goes on with the share, and after it
		// the friend screen is finishing.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		settle();
		assertTrue(friends.isFinishing());
		// The same result is delivered twice. The first delivery gives the success toast and the
		// second gives the toast for a friend who already holds the ticket.
		shadowOf(main).receiveResult(share, shadowOf(friends).getResultCode(), shadowOf(friends).getResultIntent());
		waitUntil(() -> ShadowToast.showedToast("分享成功！"));
		shadowOf(main).receiveResult(share, shadowOf(friends).getResultCode(), shadowOf(friends).getResultIntent());
		waitUntil(() -> ShadowToast.showedToast("该好友已经拥有该福利券了！"));

		welfare.getChildAt(0).findViewById(R.id.btn_voucher_request_money).performClick();
		// Confirming with an empty order number only shows the empty-order toast, so the dialog
		// has to be opened again before a number is typed.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitUntil(() -> ShadowToast.showedToast("订单号不能为空"));
		welfare.getChildAt(0).findViewById(R.id.btn_voucher_request_money).performClick();
		AlertDialog order = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) order.findViewById(R.id.et_order_number)).setText("NO-8001");
		order.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitUntil(() -> ShadowToast.showedToast("申请成功！"));
		waitUntil(() -> AppState.cashBackList.size() == 1);

		// Before any review, the request row in the cash-back list shows the still-returning
		// button.
		main.findViewById(R.id.tv_money_voucher).performClick();
		waitUntil(() -> rows(main, R.id.lv_money_voucher) == 1);
		ListView money = list(main.findViewById(R.id.lv_money_voucher));
		assertEquals(View.VISIBLE, money.getChildAt(0).findViewById(R.id.btn_voucher_returning_money).getVisibility());
		// The server approves the request by its cashBackId. The row only changes to the succeeded
		// button after the downward drag refreshes the list.
		assertTrue(server.reviewCashBack(((BenefitTicket) AppState.cashBackList.get(0)).cashBackId, true));
		drag(main.findViewById(R.id.lv_money_voucher), 300);
		waitUntil(() -> money.getChildCount() == 1
				&& money.getChildAt(0).findViewById(R.id.btn_voucher_ret_money_succeed).getVisibility() == View.VISIBLE);

		main.findViewById(R.id.tv_welfare_voucher).performClick();
		settle();
		// Grants a second ticket on the server. A downward drag of 300 px then refreshes the list,
		// and the new ticket is at the top with its return money shown to two decimals.
		scan("SHOPQR-B-1005");
		drag(main.findViewById(R.id.lv_welfare_voucher), 300);
		waitUntil(() -> welfare.getChildCount() == 2);
		assertEquals("¥5.00", text(welfare.getChildAt(0), R.id.tv_voucher_return_money));
		// Toasts are cleared so that an earlier toast cannot satisfy the wait below.
		ShadowToast.reset();
		// Two upward drags of 600 px each ask for more rows. With every ticket already shown, the
		// end-of-list toast appears and the count stays at 2.
		drag(main.findViewById(R.id.lv_welfare_voucher), -600);
		settle();
		drag(main.findViewById(R.id.lv_welfare_voucher), -600);
		waitUntil(() -> ShadowToast.showedToast("没有更多的信息了！"));
		assertEquals(2, welfare.getChildCount());

		// A new main activity shows both rows at once after a plain settle.
		ActivityController<MainContentActivity> again = Robolectric.buildActivity(MainContentActivity.class).setup();
		settle();
		again.get().findViewById(R.id.ll_maincontent_benefits).performClick();
		settle();
		assertEquals(2, rows(again.get(), R.id.lv_welfare_voucher));
		BenefitFragment fragment = (BenefitFragment) again.get().getFragmentManager().findFragmentById(R.id.fl_maincontent_content);
		// The listener and the callbacks below are bound to the fragment before its activity is
		// destroyed. The test passes as long as none of these late calls throws.
		WelfareRefreshListener refresh = new WelfareRefreshListener(fragment, again.get().findViewById(R.id.lv_welfare_voucher));
		again.pause().stop().destroy();
		// Answers that arrive after the screen has gone are dropped.
		new BenefitFragmentCallback(fragment).onEmpty();
		new BenefitFragmentCallback(fragment).onError();
		new WelfareRefreshCallback(refresh).onLoaded();
		new WelfareRefreshCallback(refresh).onEmpty();
		new WelfareRefreshCallback(refresh).onError();
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/**
	 * Returns -1 when no ListView is found, so a wait on a row count cannot pass before the list
	 * exists.
	 */
	private static int rows(MainContentActivity main, int id) {
		ListView list = list(main.findViewById(id));
		return list == null ? -1 : list.getChildCount();
	}

	/**
	 * Depth-first search that returns the first ListView found, counting the view itself. The
	 * found == null test stops the loop at the first match.
	 */
	private static ListView list(View view) {
		if (view instanceof ListView) {
			return (ListView) view;
		}
		ListView found = null;
		for (int i = 0; view instanceof ViewGroup && found == null && i < ((ViewGroup) view).getChildCount(); i++) {
			found = list(((ViewGroup) view).getChildAt(i));
		}
		return found;
	}

	/** A finger drag down (dy > 0) or up the view, as pull-to-refresh sees it. */
	private static void drag(View view, float dy) {
		// Ten move events 20 ms apart step evenly from the view centre to y + dy, and the up event
		// lands at 220 ms. For example, with dy 300 each step adds 30 px.
		long t = SystemClock.uptimeMillis();
		float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int i = 1; i <= 10; i++) {
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x, y + dy, 0));
	}

	/** Gives the user a ticket on the server only: the scan's own addition to the shown list is taken back. */
	private static void scan(String code) {
		int before = AppState.benefitList.size();
		UserApi.scanBenefits(code, new BenefitsCallback() {
			@Override public void onScanned(BenefitTicket ticket) { }
			@Override public void onLoaded() { }
			@Override public void onRedPacketClaimed(CashBackRecord packet) { }
			@Override public void onRedPacketFound(CashBackRecord packet, String qrCode) { }
			@Override public void onFinish() { }
			@Override public void onFailed(BenefitTicket ticket) { }
			@Override public void onEmpty() { }
			@Override public void onError() { }
		});
		// Removing only after the size has grown means index 0 is taken out after the scan's own
		// addition has landed, not before it.
		waitUntil(() -> AppState.benefitList.size() > before);
		AppState.benefitList.remove(0);
	}
}
