/*
 * Drives LoginActivity and RegistActivity with typed phone and password, and reads the newest
 * alert dialog's message to tell which local rule or server answer was hit. Both tests call logIn
 * for a registered phone, then clear AppState.userInfo.loggedIn so LoginActivity starts as for a
 * logged-out user. tip is shared with RegisterTest.
 */
package teldemex.app.foreground.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.preference.PreferenceManager;

import teldemex.app.AppTest;
import teldemex.app.shenmaapp.R;
import teldemex.app.state.AppState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class LoginTest extends AppTest {
	static String tip() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Gives null before any dialog exists, so the waitUntil conditions call equals on the
		// expected text rather than on this result.
		return dialog == null ? null : String.valueOf(shadowOf(dialog).getMessage());
	}

	static void submit(LoginActivity login, String phone, String password) {
		login.phoneEdit.setText(phone);
		login.passwordEdit.setText(password);
		login.findViewById(R.id.btn_login).performClick();
	}

	@Test
	public void loginRefusesBadInputShowsServerMessageAndLogsIn() {
		String phone = logIn();
		AppState.userInfo.loggedIn = false;
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		submit(login, "", PASSWORD);
		assertEquals("手机号或密码不能为空", tip());
		// Changing the first digit to 2 keeps the length but breaks the phone format; the message
		// is read with no wait, so this check runs on the click itself.
		submit(login, "2" + phone.substring(1), PASSWORD);
		assertEquals("手机号输入有误", tip());
		submit(login, phone, "12345");
		assertEquals("密码位数为6-16位", tip());
		// Seven characters pass the local length rule, so only the server can refuse this
		// password; its answer comes later, hence waitUntil.
		submit(login, phone, "wrong12");
		waitUntil(() -> "用户名不存在或密码错误".equals(tip()));
		assertFalse(AppState.userInfo.loggedIn);
		submit(login, phone, PASSWORD);
		waitUntil(login::isFinishing);
		assertTrue(AppState.userInfo.loggedIn);
		assertEquals(phone, AppState.userInfo.cellphone);
		assertTrue(PreferenceManager.getDefaultSharedPreferences(login).getString("user_info", "").contains(phone));
	}


	@Test
	public void inputChecksOfLoginAndRegister() {
		String phone = logIn();
		AppState.userInfo.loggedIn = false;
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		RegistActivity reg = Robolectric.buildActivity(RegistActivity.class).setup().get();
		View[][] screens = {{login.phoneEdit, login.passwordEdit, login.findViewById(R.id.btn_login)},
				{reg.phoneEdit, reg.passwordEdit, reg.findViewById(R.id.btn_regist_submit)}};
		for (View[] s : screens) {
			// Each row is phone, password and expected message: a blank password or phone counts
			// as empty, a phone one digit short, one digit long or starting with 2 is refused, and
			// 17 characters is over the password limit.
			String[][] refused = {{phone, "      ", "手机号或密码不能为空"}, {"   ", PASSWORD, "手机号或密码不能为空"},
					{phone.substring(1), PASSWORD, "手机号输入有误"}, {phone + "1", PASSWORD, "手机号输入有误"},
					{"2" + phone.substring(1), PASSWORD, "手机号输入有误"}, {phone, "12345678901234567", "密码位数为6-16位"}};
			for (String[] c : refused) {
				((EditText) s[0]).setText(c[0]);
				((EditText) s[1]).setText(c[1]);
				s[2].performClick();
				assertEquals(c[0] + "/" + c[1], c[2], tip());
			}
		}
		String unknown = newPhone();
		// Passwords of exactly 6 and 16 characters pass the local checks and reach the server,
		// which refuses the unknown phone on login and the code "x" on registration.
		for (String password : new String[] {"123456", "1234567890123456"}) {
			submit(login, unknown, password);
			waitUntil(() -> "用户名不存在或密码错误".equals(tip()));
			reg.phoneEdit.setText(unknown);
			reg.passwordEdit.setText(password);
			reg.codeEdit.setText("x");
			reg.findViewById(R.id.btn_regist_submit).performClick();
			waitUntil(() -> "验证码错误".equals(tip()));
		}
		// Spaces around the phone are trimmed before login, so the stored cellphone has none.
		submit(login, " " + phone + " ", PASSWORD);
		waitUntil(login::isFinishing);
		assertEquals(phone, AppState.userInfo.cellphone);
	}
}
