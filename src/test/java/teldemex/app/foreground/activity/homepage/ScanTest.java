/*
 * Feeds decoded codes into SweepActivity and checks the dialog, started activity and balance each
 * kind of code leads to. The codes cover friends, tickets, red packets, unknown codes and a non-QR
 * barcode. scan builds ZXingScannerView's "$1" runnable by reflection around a Result and runs it,
 * the path a decoded camera frame takes. It then waits for a new AlertDialog that is not a
 * progress dialog. The second test checks that a red packet credits the balance only when opened,
 * and that one already opened elsewhere gives an error toast and no credit.
 */
package teldemex.app.foreground.activity.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.lang.reflect.Constructor;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.user.MessageCallback;
import app.user.UserApi;
import teldemex.app.AppTest;
import teldemex.app.benefit.BenefitTicket;
import teldemex.app.foreground.activity.benefit.BenefitTicketActivity;
import teldemex.app.foreground.activity.login.LoginActivity;
import teldemex.app.foreground.activity.main.MainContentActivity;
import teldemex.app.shenmaapp.R;
import teldemex.app.state.AppState;

public class ScanTest extends AppTest {
	private static AlertDialog scan(SweepActivity sweep, String code) {
		return scan(sweep, code, BarcodeFormat.QR_CODE);
	}

	/** Hands a decoded code over through the scanner's own runnable, which clears its handler first. */
	private static AlertDialog scan(SweepActivity sweep, String code, BarcodeFormat format) {
		// The previous dialog is kept so the wait can tell when a new one appears.
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		try {
			Constructor<?> handOver = Class.forName(ZXingScannerView.class.getName() + "$1")
					.getDeclaredConstructor(ZXingScannerView.class, Result.class);
			// The "$1" constructor takes the outer scanner view and the Result and is not public,
			// so it must be made accessible.
			handOver.setAccessible(true);
			((Runnable) handOver.newInstance(sweep.scannerView, new Result(code, null, null, format))).run();
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
		waitUntil(() -> {
			AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
			// Progress dialogs shown while a request runs are skipped; only the answering dialog
			// counts.
			return d != before && !(d instanceof ProgressDialog);
		});
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static String message(AlertDialog dialog) {
		return shadowOf(dialog).getMessage().toString();
	}

	private static void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Runs the work the button click posted.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static SweepActivity sweep() {
		return Robolectric.buildActivity(SweepActivity.class).setup().get();
	}

	private static Intent started(android.app.Activity from, Class<?> expected) {
		// Takes the next started Intent off the queue, checks which activity it targets, and
		// returns it so that activity can be built.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return intent;
	}

	@Test
	public void scanAddsFriendsAndClaimsTicketsAndRedPackets() {
		MainContentActivity main = startMain();
		main.findViewById(R.id.iv_homepage_sweep).performClick();
		// Without a logged-in user, the sweep button leads to LoginActivity instead of the
		// scanner.
		started(main, LoginActivity.class);
		logIn();
		String friendUid = AppState.userInfo.uid;
		logIn();
		main.findViewById(R.id.iv_homepage_sweep).performClick();
		SweepActivity sweep = Robolectric.buildActivity(SweepActivity.class, started(main, SweepActivity.class)).setup().get();

		// codes and prompts are paired by index. Each repeated code, the friend code and ticket
		// 1003, must get a different prompt the second time. Index 4 is a product barcode sent in
		// EAN_13 format.
		String[] codes = {"DZUser" + friendUid, "DZUser" + friendUid, "SHOPQR-B-1008", "SHOPQR-X-9999", "4006381333931",
				"SHOPQR-B-1003", "SHOPQR-B-1003"};
		String[] prompts = {"添加好友成功！", "该好友已存在", "该福利券已经下架了╮(╯﹏╰)╭", "无法识别的二维码", "这并不是二维码...",
				"你扫到了一张福利券！", "然而你已经有该福利券了╮(╯▽╰)╭"};
		for (int i = 0; i < codes.length; i++) {
			AlertDialog dialog = scan(sweep, codes[i], i == 4 ? BarcodeFormat.EAN_13 : BarcodeFormat.QR_CODE);
			assertEquals(prompts[i], message(dialog));
			// The first five dialogs are closed with the positive button. The negative button on a
			// ticket dialog leaves the scanner open, so later codes can still be fed in.
			press(dialog, i < 5 ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE);
		}

		AlertDialog dialog = scan(sweep, "SHOPQR-B-1001");
		assertEquals("你扫到了一张福利券！", message(dialog));
		// On a ticket dialog, the positive button opens the ticket page and finishes the scanner,
		// so a new SweepActivity is needed afterwards.
		press(dialog, DialogInterface.BUTTON_POSITIVE);
		BenefitTicket ticket = (BenefitTicket) started(sweep, BenefitTicketActivity.class).getSerializableExtra("ticket");
		assertEquals(1001, ticket.productId);
		assertTrue(sweep.isFinishing());
		sweep = sweep();

		dialog = scan(sweep, "SHOPQR-R-0001");
		assertEquals("你扫到了一份红包！", message(dialog));
		// On a red-packet dialog the buttons are the other way round: negative opens the packet.
		press(dialog, DialogInterface.BUTTON_NEGATIVE);
		SweepActivity opening = sweep;
		// The scanner finishes only after the server answers the open request.
		waitUntil(opening::isFinishing);
		RedMoneyActivity red = Robolectric.buildActivity(RedMoneyActivity.class, started(sweep, RedMoneyActivity.class)).setup().get();
		assertEquals("¥5.00", ((TextView) red.findViewById(R.id.tv_redmoney_money)).getText().toString());
		assertEquals(5f, AppState.userInfo.balance, 0.001f);
		// A second scan of the same packet, from a fresh scanner, reports that it has already been
		// claimed.
		assertEquals("该红包已经被领取了:(", message(scan(sweep(), "SHOPQR-R-0001")));
	}

	@Test
	public void redPacketCreditsTheBalanceOnlyWhenOpened() {
		logIn();
		SweepActivity sweep = sweep();
		// The positive button leaves the packet unopened, so the balance stays 0.
		press(scan(sweep, "SHOPQR-R-0002"), DialogInterface.BUTTON_POSITIVE);
		assertEquals(0f, AppState.userInfo.balance, 0.001f);
		press(scan(sweep, "SHOPQR-R-0002"), DialogInterface.BUTTON_NEGATIVE);
		waitUntil(sweep::isFinishing);
		assertEquals(8.88f, AppState.userInfo.balance, 0.001f);

		sweep = sweep();
		AlertDialog dialog = scan(sweep, "SHOPQR-R-0003");
		boolean[] claimed = new boolean[1];
		// Opening packet 0003 directly through UserApi, between the scan and the button press,
		// makes the dialog's own open fail at the server. The test then expects the error toast
		// and an unchanged balance of 8.88.
		UserApi.openRedEnvelope("SHOPQR-R-0003", new MessageCallback() {
			@Override public void onSuccess(String message) { claimed[0] = true; }
			@Override public void onFailure(String message) { }
			@Override public void onError() { }
		});
		waitUntil(() -> claimed[0]);
		press(dialog, DialogInterface.BUTTON_NEGATIVE);
		waitUntil(() -> ShadowToast.showedToast("领取红包出错，错误原因：Already Opened"));
		assertEquals(8.88f, AppState.userInfo.balance, 0.001f);
	}
}
