/*
 * Follows the info centre's badges and message lists. Eleven new users each add one user as a
 * friend, that user logs back in and opens the main screen, and pushed messages drive the badge
 * views kept in AppState. InfoCenterActivity opens InfoDetailActivity for friend or system
 * messages, and opening a list clears its badges. The friend list pages ten rows at a time through
 * a footer view; the system list starts empty and then shows a pushed message. The helpers read
 * rows by asking the adapter for views, so nothing needs to be laid out.
 */
package teldemex.app.foreground.activity.info;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import app.user.LoginCallback;
import app.user.SimpleCallback;
import app.user.UserApi;
import teldemex.app.AppTest;
import teldemex.app.foreground.activity.main.MainContentActivity;
import teldemex.app.shenmaapp.R;
import teldemex.app.state.AppState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class InfoCenterTest extends AppTest {

	@Test
	public void badgesFriendPagesAndSystemMessages() {
		String phone = logIn();
		String uid = AppState.userInfo.uid;
		// Eleven requests are one more than the first page of ten, so the footer must load a
		// second page.
		String[] friends = new String[11];
		for (int i = 0; i < friends.length; i++) {
			// Each logIn switches AppState to the new user, so the friend request that follows is
			// sent as that user.
			friends[i] = logIn();
			addFriend(uid);
		}
		// The first user was registered with PASSWORD by logIn, so it can log back in with that
		// password.
		logInAs(phone);
		MainContentActivity main = startMain();
		assertEquals(View.GONE, AppState.friendBadge.getVisibility());
		push("{\"type\": \"friend\"}");
		assertEquals(View.VISIBLE, AppState.friendBadge.getVisibility());
		// After the mine tab loads, the system badge is also visible; inside the centre, only the
		// friend action badge is on.
		main.findViewById(R.id.ll_maincontent_mine).performClick();
		settle();
		assertEquals(View.VISIBLE, AppState.systemBadge.getVisibility());
		main.findViewById(R.id.ib_info_center).performClick();
		InfoCenterActivity center = Robolectric.buildActivity(InfoCenterActivity.class,
				shadowOf(main).getNextStartedActivity()).setup().get();
		assertEquals(View.VISIBLE, AppState.friendActionBadge.getVisibility());
		assertEquals(View.GONE, AppState.systemActionBadge.getVisibility());

		center.findViewById(R.id.tv_friend).performClick();
		// The detail page is started only after a request answers. peek leaves the Intent queued
		// for the getNextStartedActivity call below.
		waitUntil(() -> shadowOf(center).peekNextStartedActivity() != null);
		InfoDetailActivity detail = Robolectric.buildActivity(InfoDetailActivity.class,
				shadowOf(center).getNextStartedActivity()).setup().get();
		assertEquals("好友互动", ((TextView) detail.findViewById(R.id.tv_title_main)).getText().toString());
		// Opening the friend list clears the friend action badge and both badges on the main
		// screen.
		assertEquals(View.GONE, AppState.friendActionBadge.getVisibility());
		assertEquals(View.GONE, AppState.friendBadge.getVisibility());
		assertEquals(View.GONE, AppState.systemBadge.getVisibility());
		ListView list = detail.findViewById(R.id.lv_info);
		assertEquals(10, rows(list));
		// Newest first: row 0 is the last user to add the friend, and row 10, loaded with the
		// second page, is the first.
		assertEquals(friends[10] + " 添加你为好友", row(list, 0, R.id.tv_msg));
		footer(list).performClick();
		waitUntil(() -> rows(list) == 11);
		assertEquals(friends[0] + " 添加你为好友", row(list, 10, R.id.tv_msg));
		// With no more pages, the footer shows a toast and the row count stays at 11.
		footer(list).performClick();
		waitUntil(() -> ShadowToast.showedToast("没有更多信息了"));
		assertEquals(11, rows(list));

		center.findViewById(R.id.tv_system).performClick();
		ListView empty = systemDetail(center);
		assertEquals(0, rows(empty));
		// An empty list still has its footer, which shows the empty-list text instead of the
		// load-more text.
		assertEquals("暂无系统消息", ((TextView) footer(empty).findViewById(R.id.tv_more)).getText().toString());

		// A system push turns on the system action badge and the main friend badge, but not the
		// friend action badge.
		push("{\"type\": \"system\", \"title\": \"维护通知\", \"content\": \"今晚十点维护\", \"time\": \"2024-05-01 10:00\"}");
		assertEquals(View.VISIBLE, AppState.systemActionBadge.getVisibility());
		assertEquals(View.GONE, AppState.friendActionBadge.getVisibility());
		assertEquals(View.VISIBLE, AppState.friendBadge.getVisibility());
		center.findViewById(R.id.tv_system).performClick();
		ListView system = systemDetail(center);
		assertEquals(View.GONE, AppState.systemActionBadge.getVisibility());
		assertEquals(View.GONE, AppState.friendBadge.getVisibility());
		assertEquals(1, system.getAdapter().getCount());
		assertEquals("维护通知", row(system, 0, R.id.tv_title));
		assertEquals("今晚十点维护", row(system, 0, R.id.tv_msg));
	}

	/** Delivers a message as the push service does on a device: a broadcast to the app's push receiver. */
	private static void push(String message) {
		Context app = RuntimeEnvironment.getApplication();
		// The broadcast uses the push service's MESSAGE action and is limited to the app's
		// package, with the payload in "message_string"; idle() delivers it on the main looper.
		app.sendBroadcast(new Intent("com.baidu.android.pushservice.action.MESSAGE")
				.setPackage(app.getPackageName()).putExtra("message_string", message));
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static ListView systemDetail(InfoCenterActivity center) {
		InfoDetailActivity detail = Robolectric.buildActivity(InfoDetailActivity.class,
				shadowOf(center).getNextStartedActivity()).setup().get();
		assertEquals("系统消息", ((TextView) detail.findViewById(R.id.tv_title_main)).getText().toString());
		return detail.findViewById(R.id.lv_info);
	}

	private static int rows(ListView list) {
		// The adapter wraps the footer, so its count includes footer views, which are subtracted
		// here.
		return list.getAdapter().getCount() - list.getFooterViewsCount();
	}

	private static View footer(ListView list) {
		ListAdapter adapter = list.getAdapter();
		// The footer sits at the last adapter position.
		return adapter.getView(adapter.getCount() - 1, null, list);
	}

	private static String row(ListView list, int position, int id) {
		// A null convertView makes the adapter build a fresh row for the position.
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
	}

	private static void addFriend(String uid) {
		boolean[] done = new boolean[1];
		UserApi.addFriend(uid, new SimpleCallback() {
			@Override public void onSuccess() { done[0] = true; }
			@Override public void onFinish() { }
			@Override public void onError() { }
		});
		waitUntil(() -> done[0]);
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
