/*
 * Registers a new phone from LoginActivity's register link. A short phone is refused at once, and
 * a valid one gets an SMS code and starts a 60 s countdown on the code button. A wrong code is
 * refused; the right one logs in and returns RESULT_OK, which finishes LoginActivity. A second
 * registration of the same phone is refused.
 */
package teldemex.app.foreground.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static teldemex.app.foreground.activity.login.LoginTest.tip;

import android.app.Activity;
import android.content.Intent;

import teldemex.app.AppTest;
import teldemex.app.shenmaapp.R;
import teldemex.app.state.AppState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class RegisterTest extends AppTest {
	@Test
	public void registerSendsCodeCountsDownAndLogsIn() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.tv_login_register).performClick();
		// The same intent is used later to deliver RESULT_OK back to the login screen.
		Intent intent = shadowOf(login).getNextStartedActivityForResult().intent;
		RegistActivity reg = Robolectric.buildActivity(RegistActivity.class, intent).setup().get();
		String phone = newPhone();
		reg.phoneEdit.setText("1390000");
		reg.getCodeButton.performClick();
		assertEquals("手机号输入有误", tip());
		reg.phoneEdit.setText(phone);
		reg.getCodeButton.performClick();
		waitUntil(() -> ShadowToast.showedToast("验证码已发送"));
		// The first label shown after sending counts 59, and the button stays disabled until the
		// countdown ends.
		waitUntil(() -> reg.getCodeButton.getText().toString().equals("获取验证码(59)"));
		assertFalse(reg.getCodeButton.isEnabled());
		// skip to the end of the 60 s
		reg.countdown = 1;
		waitUntil(() -> reg.getCodeButton.isEnabled());
		assertEquals("获取验证码", reg.getCodeButton.getText().toString());

		String code = server.lastSmsCode(phone);
		reg.passwordEdit.setText(PASSWORD);
		// Typing "111111" only when the real code is "000000" makes the typed code always wrong.
		reg.codeEdit.setText(code.equals("000000") ? "111111" : "000000");
		reg.findViewById(R.id.btn_regist_submit).performClick();
		waitUntil(() -> "验证码错误".equals(tip()));
		reg.codeEdit.setText(code);
		reg.findViewById(R.id.btn_regist_submit).performClick();
		waitUntil(reg::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(reg).getResultCode());
		assertTrue(AppState.userInfo.loggedIn);
		assertEquals(phone, AppState.userInfo.cellphone);
		shadowOf(login).receiveResult(intent, Activity.RESULT_OK, null);
		assertTrue(login.isFinishing());

		RegistActivity again = Robolectric.buildActivity(RegistActivity.class).setup().get();
		again.phoneEdit.setText(phone);
		again.passwordEdit.setText(PASSWORD);
		again.codeEdit.setText(code);
		again.findViewById(R.id.btn_regist_submit).performClick();
		waitUntil(() -> "用户已存在".equals(tip()));
		assertFalse(again.isFinishing());
	}
}
