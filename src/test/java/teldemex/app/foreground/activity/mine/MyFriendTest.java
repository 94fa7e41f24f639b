package teldemex.app.foreground.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import app.friend.Friend;
import app.user.LoginCallback;
import app.user.SimpleCallback;
import app.user.UserApi;
import teldemex.app.AppTest;
import teldemex.app.benefit.BenefitTicket;
import teldemex.app.foreground.activity.homepage.SweepActivity;
import teldemex.app.foreground.activity.main.MainContentActivity;
import teldemex.app.foreground.adapter.FriendListAdapter;
import teldemex.app.shenmaapp.R;
import teldemex.app.state.AppState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class MyFriendTest extends AppTest {

	@Test
	public void friendsLoadedSortedIndexedAndPicked() {
		String phone = logIn();
		String uid = AppState.userInfoChecker.uid;
		List<String> expected = new ArrayList<>();
		for (String name : new String[] {"赵六", "李四", "张三", "阿明", "王五"}) {
			logIn();
			rename(name);
			addFriend(uid);
		}
		for (int i = 0; i < 16; i++) {
			expected.add(logIn());
			addFriend(uid);
		}
		expected.addAll(Arrays.asList("阿明", "李四", "王五", "张三", "赵六"));
		logInAs(phone);

		MainContentActivity main = startMain();
		main.findViewById(R.id.ll_maincontent_mine).performClick();
		settle();
		main.findViewById(R.id.btn_mine_listitem_friend).performClick();
		MyFriendActivity friends = Robolectric.buildActivity(MyFriendActivity.class,
				shadowOf(main).getNextStartedActivity()).setup().get();
		FriendListAdapter adapter = friends.friendAdapter;
		waitUntil(MyFriendTest::loaded);
		assertEquals(View.VISIBLE, friends.findViewById(R.id.lv_friend).getVisibility());
		assertEquals(View.GONE, friends.findViewById(R.id.rl_no_friend).getVisibility());
		List<Object> shown = new ArrayList<>();
		for (int i = 0; i < adapter.getCount(); i++) {
			shown.add(adapter.getItem(i));
		}
		assertEquals(expected, shown);
		assertEquals(17, adapter.getPositionForSection(Arrays.asList(adapter.getSections()).indexOf("L")));

		friends.findViewById(R.id.tv_friend_title_add).performClick();
		assertEquals(SweepActivity.class.getName(), shadowOf(friends).getNextStartedActivity().getComponent().getClassName());

		Intent share = new Intent(main, MyFriendActivity.class).putExtra("sharable", true).putExtra("ticket", new BenefitTicket());
		MyFriendActivity picker = Robolectric.buildActivity(MyFriendActivity.class, share).setup().get();
		ListView list = picker.findViewById(R.id.lv_friend);
		waitUntil(MyFriendTest::loaded);
		list.performItemClick(list.getAdapter().getView(18, null, list), 18, 0);
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定要分享福利券给该好友吗？", shadowOf(confirm).getMessage().toString());
		confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertTrue(picker.isFinishing());
		assertEquals(1, shadowOf(picker).getResultCode());
		assertEquals("王五", ((Friend) shadowOf(picker).getResultIntent().getSerializableExtra("friend")).name);

		logIn();
		MyFriendActivity none = Robolectric.buildActivity(MyFriendActivity.class).setup().get();
		waitUntil(MyFriendTest::loaded);
		assertEquals(View.VISIBLE, none.findViewById(R.id.rl_no_friend).getVisibility());
		assertEquals(View.GONE, none.findViewById(R.id.lv_friend).getVisibility());
	}

	private static boolean loaded() {
		return !ShadowAlertDialog.getLatestAlertDialog().isShowing();
	}

	private static void rename(String name) {
		boolean[] done = new boolean[1];
		UserApi.saveUserInfo(name, 0, null, null, callback(done));
		waitUntil(() -> done[0]);
	}

	private static void addFriend(String uid) {
		boolean[] done = new boolean[1];
		UserApi.addFriend(uid, callback(done));
		waitUntil(() -> done[0]);
	}

	private static SimpleCallback callback(boolean[] done) {
		return new SimpleCallback() {
			@Override public void onSuccess() { done[0] = true; }
			@Override public void onFinish() { }
			@Override public void onError() { }
		};
	}

	private static void logInAs(String phone) {
		boolean[] done = new boolean[1];
		UserApi.localLogin(RuntimeEnvironment.getApplication(), phone, PASSWORD, new LoginCallback() {
			@Override public void onSuccess() { done[0] = true; }
			@Override public void onFailure(String msg) { }
			@Override public void onError() { }
		});
		waitUntil(() -> done[0]);
	}
}
