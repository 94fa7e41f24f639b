/*
 * Registers a new phone through RegistActivity and checks that a finished registration starts
 * ImproveUserInfoActivity, and that both its return and close buttons finish that screen.
 */
package teldemex.app.foreground.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import teldemex.app.AppTest;
import teldemex.app.shenmaapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ImproveUserInfoTest extends AppTest {
	@Test
	public void registrationOpensItAndBackAndCloseReturn() {
		RegistActivity reg = Robolectric.buildActivity(RegistActivity.class).setup().get();
		String phone = newPhone();
		reg.phoneEdit.setText(phone);
		reg.getCodeButton.performClick();
		// The SMS code exists on the test server only after the request arrives, so the test polls
		// until one is recorded for this phone.
		waitUntil(() -> server.lastSmsCode(phone) != null);
		reg.passwordEdit.setText(PASSWORD);
		reg.codeEdit.setText(server.lastSmsCode(phone));
		reg.findViewById(R.id.btn_regist_submit).performClick();
		waitUntil(reg::isFinishing);
		Intent intent = shadowOf(reg).getNextStartedActivity();
		assertEquals(ImproveUserInfoActivity.class.getName(), intent.getComponent().getClassName());
		// A fresh activity is built from the same intent for each button, because the first click
		// leaves its instance finishing.
		for (int id : new int[] {R.id.tv_improve_title_return, R.id.tv_improve_title_close}) {
			ImproveUserInfoActivity improve = Robolectric.buildActivity(ImproveUserInfoActivity.class, intent).setup().get();
			improve.findViewById(id).performClick();
			assertTrue(improve.isFinishing());
		}
	}
}
