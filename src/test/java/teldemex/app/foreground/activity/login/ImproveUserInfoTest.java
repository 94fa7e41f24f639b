package teldemex.app.foreground.activity.login;

import static org.junit.Assert.assertTrue;

import teldemex.app.AppTest;
import teldemex.app.shenmaapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ImproveUserInfoTest extends AppTest {
	@Test
	public void backAndCloseReturn() {
		for (int id : new int[] {R.id.tv_improve_title_return, R.id.tv_improve_title_close}) {
			ImproveUserInfoActivity improve = Robolectric.buildActivity(ImproveUserInfoActivity.class).setup().get();
			improve.findViewById(id).performClick();
			assertTrue(improve.isFinishing());
		}
	}
}
