/*
 * Walks the forgotten-password flow from LoginActivity to FindPwdActivity and back, using
 * LoginTest's submit and tip helpers. After logIn registers a phone, the test requests a code and
 * checks that the button counts down and stays disabled. It then submits a wrong code, an
 * unregistered phone with the right code, and the right pair; the first two get error tips and the
 * last finishes the page. Finally it checks that only the new password logs in.
 */
package teldemex.app.foreground.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static teldemex.app.foreground.activity.login.LoginTest.submit;
import static teldemex.app.foreground.activity.login.LoginTest.tip;

import android.content.Intent;

import teldemex.app.AppTest;
import teldemex.app.shenmaapp.R;
import teldemex.app.state.AppState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class FindPwdTest extends AppTest {
	@Test
	public void resetPasswordWithCodeThenLogIn() {
		String phone = logIn();
		AppState.userInfo.loggedIn = false;
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.tv_login_forget_pwd).performClick();
		Intent intent = shadowOf(login).getNextStartedActivity();
		FindPwdActivity find = Robolectric.buildActivity(FindPwdActivity.class, intent).setup().get();
		find.phoneEdit.setText(phone);
		find.getCodeButton.performClick();
		waitUntil(() -> ShadowToast.showedToast("验证码已发送"));
		waitUntil(() -> find.getCodeButton.getText().toString().equals("获取验证码(59)"));
		// The button stays disabled during the countdown, so no second code can be requested.
		assertFalse(find.getCodeButton.isEnabled());

		String code = server.lastSmsCode(phone);
		find.passwordEdit.setText("newpass1");
		// Picks whichever of the two fixed values differs from the real code, so this submit is
		// always wrong.
		find.codeEdit.setText(code.equals("000000") ? "111111" : "000000");
		find.findViewById(R.id.btn_find_pwd_submit).performClick();
		waitUntil(() -> "Msgcode Error".equals(tip()));
		// newPhone is never registered, so the server rejects it even with a valid code.
		find.phoneEdit.setText(newPhone());
		find.codeEdit.setText(code);
		find.findViewById(R.id.btn_find_pwd_submit).performClick();
		waitUntil(() -> "User Not Exist".equals(tip()));
		// The code field still holds the right code, so this submit succeeds and closes the page.
		find.phoneEdit.setText(phone);
		find.findViewById(R.id.btn_find_pwd_submit).performClick();
		waitUntil(find::isFinishing);

		// The old password is now rejected and the new one logs in.
		submit(login, phone, PASSWORD);
		waitUntil(() -> "用户名不存在或密码错误".equals(tip()));
		submit(login, phone, "newpass1");
		waitUntil(login::isFinishing);
		assertTrue(AppState.userInfo.loggedIn);
	}
}
