package teldemex.app.foreground.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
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
		AppState.userInfoChecker.loggedIn = false;
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		submit(login, "", PASSWORD);
		assertEquals("手机号或密码不能为空", tip());
		submit(login, "2" + phone.substring(1), PASSWORD);
		assertEquals("手机号输入有误", tip());
		submit(login, phone, "12345");
		assertEquals("密码位数为6-16位", tip());
		submit(login, phone, "wrong12");
		waitUntil(() -> "用户名不存在或密码错误".equals(tip()));
		assertFalse(AppState.userInfoChecker.loggedIn);
		submit(login, phone, PASSWORD);
		waitUntil(login::isFinishing);
		assertTrue(AppState.userInfoChecker.loggedIn);
		assertEquals(phone, AppState.userInfoChecker.cellphone);
		assertTrue(PreferenceManager.getDefaultSharedPreferences(login).getString("user_info", "").contains(phone));
	}
}
