/*
 * Tests the shake tab: the login prompt, the daily count, sensor registration only while shaking
 * and resumed, a real shake driven by fake accelerometer events, and each outcome up to the daily
 * limit. openShakeTab builds the main activity, adds a fake accelerometer and switches to the tab,
 * leaving the controller and sensor in fields the tests reuse. shakeFully skips the shaking by
 * running ShakeCompleteRunnable directly and then waits for the result dialog. A result is any
 * alert dialog that is not a progress dialog.
 */
package teldemex.app.foreground.fragment.shake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.user.BenefitsCallback;
import app.user.UserApi;
import teldemex.app.AppTest;
import teldemex.app.benefit.BenefitTicket;
import teldemex.app.benefit.CashBackRecord;
import teldemex.app.foreground.activity.benefit.BenefitTicketActivity;
import teldemex.app.foreground.activity.login.LoginActivity;
import teldemex.app.foreground.activity.main.MainContentActivity;
import teldemex.app.shenmaapp.R;

import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

public class ShakeTest extends AppTest {
	/**
	 * These fields are set only by openShakeTab, so each test must call it before using them.
	 */
	private ActivityController<MainContentActivity> controller;
	private SensorManager sensors;
	private Sensor accelerometer;

	@Test
	public void shakingWinsATicket() throws InterruptedException {
		MainContentActivity main = openShakeTab();
		TextView start = main.findViewById(R.id.btn_rock_start);
		assertEquals("点击登录", start.getText().toString());
		start.performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		logIn();
		// The lifecycle round trip lets the tab pick up the new login and show the full count of
		// 10.
		controller.pause().stop().restart().start().resume();
		settle();
		TextView remaining = main.findViewById(R.id.tv_rock_maintain);
		assertEquals("今日剩余次数:10", remaining.getText().toString());
		ShackFragment fragment = (ShackFragment) main.getFragmentManager().findFragmentById(R.id.fl_maincontent_content);

		// Start registers the fragment as a sensor listener. Pause removes it and resume adds it
		// back, and the title return button ends shaking and unregisters it.
		start.performClick();
		assertTrue(shadowOf(sensors).hasListener(fragment));
		controller.pause();
		assertFalse(shadowOf(sensors).hasListener(fragment));
		controller.resume();
		assertTrue(shadowOf(sensors).hasListener(fragment));
		main.findViewById(R.id.tv_rock_title_return).performClick();
		assertFalse(shadowOf(sensors).hasListener(fragment));

		start.performClick();
		View icon = main.findViewById(R.id.iv_rock_icon);
		ProgressBar bar = main.findViewById(R.id.pb_rock);
		float[] seen = new float[2];
		long end = System.currentTimeMillis() + 40000;
		// Sends x values alternating between +10 and -10 every 120 ms of wall-clock time, with 9.8
		// on y, and advances the looper 50 ms per step. It records the largest icon offset and bar
		// progress, and fails if no result dialog appears within 40 s.
		while (!answered()) {
			assertTrue("shaking did not finish", System.currentTimeMillis() < end);
			float x = System.currentTimeMillis() / 120 % 2 == 0 ? 10f : -10f;
			shadowOf(sensors).sendSensorEventToListeners(
					SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[] {x, 9.8f, 0f}).build(), accelerometer);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			seen[0] = Math.max(seen[0], Math.abs(icon.getTranslationX()));
			seen[1] = Math.max(seen[1], bar.getProgress());
			Thread.sleep(10);
		}
		settle();
		assertTrue(seen[0] > 0);
		// The shake must have filled the bar to its maximum, unregistered the listener and used
		// one shake, leaving 9.
		assertEquals(bar.getMax(), (int) seen[1]);
		assertFalse(shadowOf(sensors).hasListener(fragment));
		AlertDialog won = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("你摇到了一张福利券！", shadowOf(won).getMessage().toString());
		assertEquals("今日剩余次数:9", remaining.getText().toString());
		won.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		settle();
		Intent ticket = shadowOf(main).getNextStartedActivity();
		assertEquals(BenefitTicketActivity.class.getName(), ticket.getComponent().getClassName());
		assertEquals("纯棉印花T恤", ((BenefitTicket) ticket.getSerializableExtra("ticket")).name);

		controller.pause().stop().destroy();
		// An answer that arrives after the screen has gone is dropped.
		new ShakeRequestCallback(new ShakeCompleteRunnable(fragment)).onError();
	}

	@Test
	public void shakeOutcomesUseOneShakeEachUntilTheLimit() throws IOException {
		MainContentActivity main = openShakeTab();
		logIn();
		boolean[] owned = new boolean[1];
		// The first ticket is owned before any shake, so the first result is the already-owned
		// message.
		UserApi.scanBenefits("SHOPQR-B-1001", new BenefitsCallback() {
			@Override public void onScanned(BenefitTicket ticket) { owned[0] = true; }
			@Override public void onLoaded() { }
			@Override public void onRedPacketClaimed(CashBackRecord packet) { }
			@Override public void onRedPacketFound(CashBackRecord packet, String qrCode) { }
			@Override public void onFinish() { }
			@Override public void onFailed(BenefitTicket ticket) { }
			@Override public void onEmpty() { }
			@Override public void onError() { }
		});
		waitUntil(() -> owned[0]);
		controller.pause().stop().restart().start().resume();
		settle();
		ShackFragment fragment = (ShackFragment) main.getFragmentManager().findFragmentById(R.id.fl_maincontent_content);
		TextView remaining = main.findViewById(R.id.tv_rock_maintain);

		AlertDialog dialog = shakeFully(main, fragment);
		assertEquals("摇到了！ 不过你已经有了该福利券... 9", shown(dialog, remaining));
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		settle();
		assertEquals("纯棉印花T恤", ((BenefitTicket) shadowOf(main).getNextStartedActivity().getSerializableExtra("ticket")).name);
		// Shakes that leave 8 down to 3 each win a new ticket. The shake that leaves 2 reports
		// that every ticket is collected.
		for (int i = 8; i >= 3; i--) {
			assertEquals("恭喜 你摇到了一张福利券！ " + i, shown(shakeFully(main, fragment), remaining));
		}
		assertEquals("恭喜 您已经摇出了所有的福利券，成为了大收藏家 2", shown(shakeFully(main, fragment), remaining));

		// Offline, the shake ends with the network toast and the count stays at 2.
		offline(() -> {
			main.findViewById(R.id.btn_rock_start).performClick();
			new ShakeCompleteRunnable(fragment).run();
			waitUntil(() -> ShadowToast.showedToast("你的网络状态似乎不佳"));
		});
		assertEquals("今日剩余次数:2", remaining.getText().toString());

		// Two more shakes bring the count to 0. Start then shows the limit dialog and registers no
		// listener.
		shakeFully(main, fragment);
		shakeFully(main, fragment);
		assertEquals("今日剩余次数:0", remaining.getText().toString());
		main.findViewById(R.id.btn_rock_start).performClick();
		assertEquals("您当日的摇福利次数已用完，\r\n请明日再试!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertFalse(shadowOf(sensors).hasListener(fragment));
	}

	/** Starts shaking and lets the bar fill at once, as the timer does when it is full. */
	private static AlertDialog shakeFully(MainContentActivity main, ShackFragment fragment) {
		// Clearing dialogs first keeps the previous result from satisfying the wait.
		ShadowAlertDialog.reset();
		main.findViewById(R.id.btn_rock_start).performClick();
		new ShakeCompleteRunnable(fragment).run();
		waitUntil(() -> answered());
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static boolean answered() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The progress dialog shown while the request runs does not count as an answer.
		return dialog != null && !(dialog instanceof ProgressDialog);
	}

	private static String shown(AlertDialog dialog, TextView remaining) {
		// Joins the title, the message and the bare remaining count with spaces, so one string
		// covers all three.
		return shadowOf(dialog).getTitle() + " " + shadowOf(dialog).getMessage() + " " + remaining.getText().toString().replace("今日剩余次数:", "");
	}

	private MainContentActivity openShakeTab() {
		controller = Robolectric.buildActivity(MainContentActivity.class).setup();
		MainContentActivity main = controller.get();
		sensors = (SensorManager) main.getSystemService(Context.SENSOR_SERVICE);
		accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors).addSensor(accelerometer);
		settle();
		main.findViewById(R.id.ll_maincontent_shake).performClick();
		settle();
		return main;
	}
}
