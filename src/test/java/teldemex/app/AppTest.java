/*
 * Sets up the app's Robolectric tests. One ShopServer runs for each test class, started in
 * @BeforeClass and stopped in @AfterClass. Polling helpers step the main looper's clock while
 * network answers arrive on other threads. Other helpers register a fresh logged-in user and open
 * the main screen. logIn chains sendSmsCode, the code the server recorded and localRegister, and
 * waits on a callback flag before each next step. Static AppState and UserApi list state is
 * cleared after every test so data does not carry into the next one.
 */
package teldemex.app;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.user.RegisterCallback;
import app.user.SmsCallback;
import app.user.UserApi;
import shopserver.ShopServer;
import teldemex.app.foreground.activity.main.MainContentActivity;
import teldemex.app.state.AppState;

import com.squareup.okhttp.ConnectionPool;

import java.io.IOException;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Shared set-up of the app's tests: the server stand-in for each test class (started before
 * Robolectric creates ShenmaApp, so its start-up requests reach it), waiting for the network, and
 * a freshly registered, logged-in user.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	/**
	 * Password for every user logIn registers; subclasses reuse it to log in again.
	 */
	protected static final String PASSWORD = "secret1";
	/**
	 * Shared by every test of a class; tests read the SMS codes it recorded through lastSmsCode.
	 */
	protected static ShopServer server;
	/**
	 * Only ever incremented here, so within a run each newPhone call yields a number not used
	 * before.
	 */
	private static int phones = 0;

	@BeforeClass
	public static void startServer() throws IOException {
		server = ShopServer.start();
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	/** AppState is static and outlives a test in Robolectric's class loader. */
	@After
	public void clearState() {
		AppState.advertItems = null;
		AppState.friends.clear();
		UserApi.resetListState();
	}

	/** Runs the main looper and its clock until the condition holds; answers arrive on other threads. */
	protected static void waitUntil(BooleanSupplier condition) {
		// Up to 300 rounds, each advancing the looper clock 50 ms so delayed posts run, then
		// sleeping 20 ms of real time so background requests can deliver: about 6 s of wall time
		// before the test fails.
		for (int i = 0; i < 300; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			if (condition.getAsBoolean()) {
				return;
			}
			// An interrupted sleep fails the test instead of being swallowed.
			try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
		}
		fail("condition not reached");
	}

	/** Lets pending requests and posted work finish when there is nothing particular to wait for. */
	protected static void settle() {
		// Always runs 25 rounds, about 1.25 s of looper time and 0.5 s of real sleep, with no
		// early exit.
		for (int i = 0; i < 25; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
		}
	}

	/** Runs the steps with the network down: the proxy points at a closed port until they end. */
	protected static void offline(Runnable steps) throws IOException {
		// The current port is kept so the finally block can put it back.
		String port = System.getProperty("http.proxyPort");
		// Binding port 0 lets the system pick a free port; closing the socket at once leaves
		// nothing listening there, so proxied connections are refused.
		try (ServerSocket closed = new ServerSocket(0)) {
			System.setProperty("http.proxyPort", "" + closed.getLocalPort());
		}
		// Pooled connections are dropped so a request cannot reuse a live connection and skip the
		// new proxy port.
		ConnectionPool.getDefault().evictAll();
		try {
			steps.run();
		} finally {
			// Runs even when the steps throw, so later tests get the network back.
			System.setProperty("http.proxyPort", port);
		}
	}

	protected static String newPhone() {
		// The counter is increased before formatting and padded to eight digits, so the first call
		// gives "13900000001".
		return String.format("139%08d", ++phones);
	}

	/** Registers a new user with the SMS code the server sent, which logs them in as the app does. */
	protected static String logIn() {
		String phone = newPhone();
		// Index 0 is set by the SMS callback and index 1 by the register callback; the array lets
		// the lambdas see writes made on callback threads.
		boolean[] done = new boolean[2];
		UserApi.sendSmsCode(phone, new SmsCallback() {
			@Override public void onSuccess() { done[0] = true; }
			@Override public void onFailure() { }
			@Override public void onError() { }
		});
		// The server holds no code for this phone until the SMS request succeeds, so lastSmsCode
		// must come after this wait.
		waitUntil(() -> done[0]);
		UserApi.localRegister(RuntimeEnvironment.getApplication(), phone, PASSWORD, server.lastSmsCode(phone), new RegisterCallback() {
			@Override public void onSuccess() { done[1] = true; }
			@Override public void onFailure(String msg) { }
			@Override public void onError() { }
		});
		waitUntil(() -> done[1]);
		return phone;
	}

	protected static MainContentActivity startMain() {
		// setup() takes the activity through create, start and resume; settle() then lets its
		// start-up requests and posted work finish.
		MainContentActivity activity = Robolectric.buildActivity(MainContentActivity.class).setup().get();
		settle();
		return activity;
	}
}
