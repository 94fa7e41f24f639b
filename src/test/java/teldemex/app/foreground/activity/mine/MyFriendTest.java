/*
 * Builds a friend list on the test server, then checks what MyFriendActivity shows. The list must
 * be sorted by pinyin with a working section index, the add button must open SweepActivity, and in
 * share mode a picked friend must come back with the ticket. A user with no friends gets the empty
 * view. pinyinOrderAndSections tests Tokenizer, ChineseTranslator and FriendListAdapter directly
 * on a fixed list. The helpers wrap UserApi callbacks in waitUntil so each server call finishes
 * before the next step.
 */
package teldemex.app.foreground.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import app.friend.Friend;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

public class MyFriendTest extends AppTest {

	@Test
	public void friendsLoadedSortedIndexedAndPicked() throws InterruptedException {
		List<String> expected = new ArrayList<>(), uids = new ArrayList<>();
		for (String name : new String[] {"赵六", "李四", "张三", "阿明", "王五"}) {
			logIn();
			rename(name);
			uids.add(AppState.userInfo.uid);
		}
		// Sixteen unnamed users follow the five named ones; each is expected to show as the phone
		// logIn returned, ahead of the names, which follow in pinyin order.
		for (int i = 0; i < 16; i++) {
			expected.add(logIn());
			uids.add(AppState.userInfo.uid);
		}
		expected.addAll(Arrays.asList("阿明", "李四", "王五", "张三", "赵六"));
		// All 21 uids are added as friends of the account from this last logIn.
		logIn();
		for (String uid : uids) {
			addFriend(uid);
		}

		MainContentActivity main = startMain();
		main.findViewById(R.id.ll_maincontent_mine).performClick();
		settle();
		main.findViewById(R.id.btn_mine_listitem_friend).performClick();
		ActivityController<MyFriendActivity> screen = Robolectric.buildActivity(MyFriendActivity.class,
				shadowOf(main).getNextStartedActivity()).setup();
		// Leaving and coming back while the first load runs starts a second one.
		screen.pause().resume();
		MyFriendActivity friends = screen.get();
		ListView shownList = friends.findViewById(R.id.lv_friend);
		// Returns once no LoadFriendsThread is alive, so both loads have ended before the list is
		// compared.
		loadersDone();
		// The loaders leave the shown list alone until the UI thread takes their result.
		assertEquals(shownList.getCount(), shownList.getAdapter().getCount());
		FriendListAdapter adapter = friends.friendAdapter;
		waitUntil(MyFriendTest::loaded);
		assertEquals(View.VISIBLE, friends.findViewById(R.id.lv_friend).getVisibility());
		assertEquals(View.GONE, friends.findViewById(R.id.rl_no_friend).getVisibility());
		List<Object> shown = new ArrayList<>();
		for (int i = 0; i < adapter.getCount(); i++) {
			shown.add(adapter.getItem(i));
		}
		assertEquals(expected, shown);
		// The sixteen phone entries fill rows 0 to 15 and the first name is row 16, so the first L
		// name is row 17.
		assertEquals(17, adapter.getPositionForSection(Arrays.asList(adapter.getSections()).indexOf("L")));

		friends.findViewById(R.id.tv_friend_title_add).performClick();
		assertEquals(SweepActivity.class.getName(), shadowOf(friends).getNextStartedActivity().getComponent().getClassName());

		BenefitTicket ticket = new BenefitTicket();
		ticket.benefitsId = 42;
		Intent share = new Intent(main, MyFriendActivity.class).putExtra("sharable", true).putExtra("ticket", ticket);
		MyFriendActivity picker = Robolectric.buildActivity(MyFriendActivity.class, share).setup().get();
		ListView list = picker.findViewById(R.id.lv_friend);
		waitUntil(MyFriendTest::loaded);
		// Rows 16 to 20 hold the five names, so row 18 is the third one, the name the result
		// intent must carry back.
		list.performItemClick(list.getAdapter().getView(18, null, list), 18, 0);
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定要分享福利券给该好友吗？", shadowOf(confirm).getMessage().toString());
		confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertTrue(picker.isFinishing());
		// Confirming with the negative button finishes the picker with result code 1 and returns
		// the picked friend along with the ticket passed in.
		assertEquals(1, shadowOf(picker).getResultCode());
		Intent back = shadowOf(picker).getResultIntent();
		assertEquals("王五", ((Friend) back.getSerializableExtra("friend")).name);
		assertEquals(42, ((BenefitTicket) back.getSerializableExtra("ticket")).benefitsId);

		// After a fresh logIn with no friends added, rl_no_friend must show instead of the list.
		logIn();
		MyFriendActivity none = Robolectric.buildActivity(MyFriendActivity.class).setup().get();
		waitUntil(MyFriendTest::loaded);
		assertEquals(View.VISIBLE, none.findViewById(R.id.rl_no_friend).getVisibility());
		assertEquals(View.GONE, none.findViewById(R.id.lv_friend).getVisibility());
	}

	@Test
	public void pinyinOrderAndSections() {
		List<Token> tokens = Tokenizer.getInstance().tokenize("Li李a");
		List<String> parts = new ArrayList<>();
		for (Token token : tokens) {
			parts.add(token.type + ":" + token.prefix + ":" + token.text);
		}
		// Latin runs are type 1 with a null prefix; each Chinese character is type 2 with its
		// upper-case pinyin as prefix.
		assertEquals(Arrays.asList("1:null:Li", "2:LI:李", "1:null:a"), parts);
		ChineseTranslator translator = new ChineseTranslator(LanguageManager.getInstance());
		// translate puts each character's pinyin before it, leaves Latin text as it is, and maps
		// an empty string to an empty string.
		assertEquals("ZHANG 张 SAN 三", translator.translate("张三"));
		assertEquals("Tom LI 李", translator.translate("Tom李"));
		assertEquals("", translator.translate(""));

		List<Friend> list = new ArrayList<>(Arrays.asList(friend("张三", "13800000005"), friend("", "13800000002"),
				friend("李四", "13800000003"), friend("7号", "13800000004"), friend("阿明", "13800000001")));
		java.util.Collections.sort(list);
		FriendListAdapter adapter = new FriendListAdapter(RuntimeEnvironment.getApplication(), list);
		List<Object> shown = new ArrayList<>();
		for (int i = 0; i < adapter.getCount(); i++) {
			shown.add(adapter.getItem(i));
		}
		// The friend with an empty name is shown by its phone and sorts first, then "7号", then the
		// Chinese names in pinyin order.
		assertEquals(Arrays.asList("13800000002", "7号", "阿明", "李四", "张三"), shown);
		List<Object> sections = Arrays.asList(adapter.getSections());
		// There are 27 sections, "#" first, with letters including A, L, P and Z after it.
		assertEquals(27, sections.size());
		assertEquals("#", sections.get(0));
		assertEquals(0, adapter.getPositionForSection(0));
		assertEquals(2, adapter.getPositionForSection(sections.indexOf("A")));
		assertEquals(3, adapter.getPositionForSection(sections.indexOf("L")));
		// P has no entries and gets row 3, the same row as L, whose single entry is the last
		// before Z's entry at row 4.
		assertEquals(3, adapter.getPositionForSection(sections.indexOf("P")));
		assertEquals(4, adapter.getPositionForSection(sections.indexOf("Z")));
		// An empty adapter answers 0 for any section.
		assertEquals(0, new FriendListAdapter(RuntimeEnvironment.getApplication(), new ArrayList<>()).getPositionForSection(5));
	}

	private static Friend friend(String name, String phone) {
		Friend friend = new Friend();
		friend.name = name;
		friend.phone = phone;
		friend.avatar = "";
		return friend;
	}

	/**
	 * Polls every 10 ms and fails the test once 15 seconds pass with a loader thread still
	 * running.
	 */
	private static void loadersDone() throws InterruptedException {
		long end = System.currentTimeMillis() + 15000;
		while (Thread.getAllStackTraces().keySet().stream().anyMatch(thread -> thread instanceof LoadFriendsThread)) {
			assertTrue(System.currentTimeMillis() < end);
			Thread.sleep(10);
		}
	}

	/**
	 * Treats the newest alert dialog no longer showing as the end of the load.
	 */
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

	/**
	 * onError and onFinish do nothing, so only a success ends the caller's wait.
	 */
	private static SimpleCallback callback(boolean[] done) {
		return new SimpleCallback() {
			@Override public void onSuccess() { done[0] = true; }
			@Override public void onFinish() { }
			@Override public void onError() { }
		};
	}
}
