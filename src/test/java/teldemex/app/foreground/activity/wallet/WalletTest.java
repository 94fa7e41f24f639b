/*
 * Exercises the wallet tab against the test server. A red packet credits the balance, accounts are
 * added up to the per-type limit and one is deleted by swiping its row, and an amount is withdrawn
 * to a selected account; local and server checks on account and amount input are covered too.
 * Account equality is tested directly on parsed JSON. clickForDialog submits a form and returns
 * the message of the next real dialog. credit must run after logIn, since it reloads that user's
 * info and waits for the balance to change.
 */
package teldemex.app.foreground.activity.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import app.user.MessageCallback;
import app.user.UserApi;
import teldemex.app.AppTest;
import teldemex.app.foreground.activity.main.MainContentActivity;
import teldemex.app.shenmaapp.R;
import teldemex.app.state.AppState;

import teldemex.app.account.Account;
import teldemex.app.account.AccountType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class WalletTest extends AppTest {

	@Test
	public void walletAccountsAndWithdraw() {
		logIn();
		// The balance check below expects this red packet to leave 20.00 in the wallet.
		credit("SHOPQR-R-0003");
		ActivityController<MainContentActivity> mainCtl = Robolectric.buildActivity(MainContentActivity.class).setup();
		MainContentActivity main = mainCtl.get();
		settle();
		main.findViewById(R.id.ll_maincontent_wallet).performClick();
		settle();
		assertEquals("20.00", text(main, R.id.tv_wallet_balance));

		main.findViewById(R.id.btn_wallet_account).performClick();
		ActivityController<MyAccountActivity> accountsCtl = Robolectric.buildActivity(MyAccountActivity.class,
				shadowOf(main).getNextStartedActivity()).setup();
		MyAccountActivity accounts = accountsCtl.get();
		assertEquals(View.VISIBLE, accounts.findViewById(R.id.rl_no_account).getVisibility());

		accounts.findViewById(R.id.tv_account_title_add).performClick();
		Intent addIntent = shadowOf(accounts).getNextStartedActivity();
		// The accounts screen is paused while AddAccountActivity is in front and resumed
		// afterwards, and the resumed list must show the three new accounts.
		accountsCtl.pause();
		AddAccountActivity add = Robolectric.buildActivity(AddAccountActivity.class, addIntent).setup().get();
		EditText number = add.findViewById(R.id.et_account_number), name = add.findViewById(R.id.et_account_name);
		assertEquals("请输入银行卡号", number.getHint().toString());
		// Choosing rb_account_alipay changes the number hint, and the empty-input message switches
		// to the account-and-name wording.
		add.findViewById(R.id.rb_account_alipay).performClick();
		assertEquals("请输入支付宝账号", number.getHint().toString());
		assertEquals("请输入姓名", name.getHint().toString());
		assertEquals("账号和姓名不能为空", submitAccount(add, "", ""));
		assertEquals("添加成功！", submitAccount(add, "a1@pay.cn", "张三"));
		assertEquals("已存在相同的账号", submitAccount(add, "a1@pay.cn", "张三"));
		assertEquals("添加成功！", submitAccount(add, "a2@pay.cn", "张三"));
		assertEquals("添加成功！", submitAccount(add, "a3@pay.cn", "张三"));
		// The third add's success dialog is kept because the fourth add's refusal replaces it as
		// the newest; three accounts of one type is the limit, and pressing this dialog's positive
		// button finishes AddAccountActivity.
		AlertDialog added = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("同类型的账号最多只能拥有3个", submitAccount(add, "a4@pay.cn", "张三"));
		press(added, AlertDialog.BUTTON_POSITIVE);
		assertTrue(add.isFinishing());

		accountsCtl.resume();
		ListView list = accounts.findViewById(R.id.lv_account);
		settle();
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("a3@pay.cn", ((TextView) list.getChildAt(0).findViewById(R.id.tv_account_num)).getText().toString());
		// A left swipe on row 0 reveals a menu as the row's first child; the menu's first button
		// asks to remove the account, with the newest account, a3, on top.
		swipeLeft(list, 0);
		ViewGroup menu = (ViewGroup) ((ViewGroup) list.getChildAt(0)).getChildAt(0);
		assertEquals(View.VISIBLE, menu.getVisibility());
		menu.getChildAt(0).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确认要移除该账号吗？", shadowOf(confirm).getMessage().toString());
		// Here the negative button confirms the removal, and the list drops to 2 rows with a2 on
		// top.
		press(confirm, AlertDialog.BUTTON_NEGATIVE);
		waitUntil(() -> ShadowToast.showedToast("删除成功！"));
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("a2@pay.cn", ((TextView) list.getChildAt(0).findViewById(R.id.tv_account_num)).getText().toString());
		accountsCtl.pause().stop().destroy();

		main.findViewById(R.id.btn_wallet_withdraw).performClick();
		WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class,
				shadowOf(main).getNextStartedActivity()).setup().get();
		assertEquals("当前钱包有：20.00元", text(withdraw, R.id.tv_withdraw_amount));
		// Spinner position 1 picks a remaining account. Withdrawing 5 leaves 15.00 on this screen,
		// and also on the wallet tab once main has gone through pause, stop, restart, start and
		// resume.
		withdraw.accountSpinner.setSelection(1);
		assertEquals("提现成功!", withdrawAmount(withdraw, "5"));
		assertEquals("当前钱包有：15.00元", text(withdraw, R.id.tv_withdraw_amount));
		press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
		assertTrue(withdraw.isFinishing());
		mainCtl.pause().stop().restart().start().resume();
		settle();
		assertEquals("15.00", text(main, R.id.tv_wallet_balance));

		// a balance cached before a withdrawal made elsewhere: the server refuses
		AppState.userInfo.balance = 100;
		WithdrawActivity again = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
		// The cached 100 passes the local check, so this refusal comes from the server, and its
		// reason is appended to the message.
		assertEquals("提现过程出现错误，错误原因：Balance Not Enough", withdrawAmount(again, "50"));
	}

	@Test
	public void accountEqualityByNumberAndType() throws JSONException {
		// account_type "1" and 1 parse alike, and "2" gives AccountType.Credit. equals and
		// hashCode use only the number and the type, so a different name and id still match, and
		// list.remove(renamed) drops alipay.
		Account alipay = account("{account_num:'a@pay.cn',account_name:'张三',account_id:'1',account_type:'1'}");
		Account renamed = account("{account_num:'a@pay.cn',account_name:'李四',account_id:'9',account_type:1}");
		Account card = account("{account_num:'a@pay.cn',account_name:'张三',account_id:'1',account_type:'2'}");
		assertEquals(AccountType.Credit, card.accountType);
		assertEquals(alipay, renamed);
		assertEquals(alipay.hashCode(), renamed.hashCode());
		assertNotEquals(alipay, card);
		assertNotEquals(alipay, null);
		List<Account> list = new ArrayList<>(Arrays.asList(card, alipay));
		list.remove(renamed);
		assertEquals(Arrays.asList(card), list);
	}

	@Test
	public void addAccountInputChecks() {
		logIn();
		AddAccountActivity add = Robolectric.buildActivity(AddAccountActivity.class).setup().get();
		// Inputs of only spaces count as empty; the default type is the card type, whose message
		// names the card number and the holder.
		assertEquals("卡号和持卡人不能为空", submitAccount(add, "  ", " "));
		assertEquals("卡号和持卡人不能为空", submitAccount(add, "", "王五"));
		// The number and the name are stored trimmed, so a later "6222" duplicates " 6222 ".
		assertEquals("添加成功！", submitAccount(add, " 6222 ", "  王五 "));
		assertEquals("王五", ((Account) AppState.walletAccounts.get(0)).accountName);
		assertEquals("已存在相同的账号", submitAccount(add, "6222", "王五"));
	}

	@Test
	public void withdrawAmountChecks() {
		logIn();
		credit("SHOPQR-R-0001");
		WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
		assertEquals("当前钱包有：5.00元", text(withdraw, R.id.tv_withdraw_amount));
		// Blank and non-numeric amounts get the same prompt, 5.01 is over the 5.00 balance, and
		// 0.001 and -1 are both refused as zero; none of these changes the balance.
		assertEquals("请输入要提现的金额", withdrawAmount(withdraw, "   "));
		assertEquals("请输入要提现的金额", withdrawAmount(withdraw, "abc"));
		assertEquals("您的钱包暂时没有那么多金额:(", withdrawAmount(withdraw, "5.01"));
		assertEquals("金额数不能为0:(", withdrawAmount(withdraw, "0.001"));
		assertEquals("金额数不能为0:(", withdrawAmount(withdraw, "-1"));
		assertEquals(5f, AppState.userInfo.balance, 0f);
	}

	private static Account account(String json) throws JSONException {
		return Account.fromJson(new JSONObject(json));
	}

	/**
	 * Idling the main looper runs the work queued by the click before the caller checks its
	 * effect.
	 */
	static void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	private static String text(android.app.Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static String submitAccount(AddAccountActivity add, String number, String name) {
		((EditText) add.findViewById(R.id.et_account_number)).setText(number);
		((EditText) add.findViewById(R.id.et_account_name)).setText(name);
		return clickForDialog(add.findViewById(R.id.btn_add_account));
	}

	private static String withdrawAmount(WithdrawActivity withdraw, String amount) {
		((EditText) withdraw.findViewById(R.id.et_withdraw_amount)).setText(amount);
		return clickForDialog(withdraw.findViewById(R.id.btn_withdraw_confirm));
	}

	/**
	 * Compares dialog objects, so a new dialog with the same message still ends the wait, and a
	 * ProgressDialog shown while a request runs is passed over.
	 */
	private static String clickForDialog(View button) {
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		button.performClick();
		waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != before
				&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	/**
	 * Presses halfway down the row at 90% of the list width, then moves 40 px left five times, 16
	 * ms apart, and lifts 200 px left of the start at 100 ms. On a list 480 px wide, that is x 432
	 * down to 232.
	 */
	private static void swipeLeft(ListView list, int row) {
		View child = list.getChildAt(row);
		float y = child.getTop() + child.getHeight() / 2f, x = list.getWidth() * 0.9f;
		long down = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int i = 1; i <= 5; i++) {
			list.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 16, MotionEvent.ACTION_MOVE, x - i * 40, y, 0));
		}
		list.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_UP, x - 200, y, 0));
	}

	/**
	 * Records the balance first, opens the red packet, then reloads user info and waits for the
	 * balance to differ, so the packet must change the balance for the call to return.
	 */
	static void credit(String redPacket) {
		float before = AppState.userInfo.balance;
		boolean[] opened = new boolean[1];
		UserApi.openRedEnvelope(redPacket, new MessageCallback() {
			@Override public void onSuccess(String message) { opened[0] = true; }
			@Override public void onFailure(String message) { }
			@Override public void onError() { }
		});
		waitUntil(() -> opened[0]);
		UserApi.loadUserInfo(null);
		waitUntil(() -> AppState.userInfo.balance != before);
	}
}
