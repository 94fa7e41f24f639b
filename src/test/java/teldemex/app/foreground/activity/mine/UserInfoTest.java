/*
 * Opens UserInfoActivity from the mine tab and checks that its toolbar serves as the support
 * action bar with the up arrow and title shown, and that pressing the arrow finishes the activity.
 */
package teldemex.app.foreground.activity.mine;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.widget.ImageButton;

import teldemex.app.AppTest;
import teldemex.app.foreground.activity.main.MainContentActivity;
import teldemex.app.shenmaapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class UserInfoTest extends AppTest {
	@Test
	public void opensWithToolbarAsActionBarAndGoesUp() {
		logIn();
		MainContentActivity main = startMain();
		main.findViewById(R.id.ll_maincontent_mine).performClick();
		settle();
		main.findViewById(R.id.btn_mine_listitem_userinfo).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class, intent).setup().get();
		Toolbar toolbar = info.findViewById(R.id.toolbar);
		ActionBar bar = info.getSupportActionBar();
		assertNotNull(bar);
		assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
		assertNotNull(toolbar.getNavigationIcon());
		assertEquals("个人信息", toolbar.getTitle().toString());
		// The navigation button is an ImageButton child that the Toolbar creates itself, so the
		// test finds it by type rather than by id.
		for (int i = 0; i < toolbar.getChildCount(); i++) {
			if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
		}
		assertTrue(info.isFinishing());
	}
}
