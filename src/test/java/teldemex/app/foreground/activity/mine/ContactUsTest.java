/*
 * Walks the mine tab's problem-center page, the contact pages and the feedback form. Each page
 * must open from its entry and close from its return button; the test also checks the dial intent,
 * the login prompt for a logged-out user and the fields the test server records for a feedback.
 * submit returns the message of the next non-progress dialog. lastFeedback reads the server's
 * stored feedback list by reflection, so it must follow a successful submit.
 */
package teldemex.app.foreground.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import teldemex.app.AppTest;
import teldemex.app.foreground.activity.login.LoginActivity;
import teldemex.app.foreground.activity.main.MainContentActivity;
import teldemex.app.shenmaapp.R;
import teldemex.app.state.AppState;

import java.lang.reflect.Field;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class ContactUsTest extends AppTest {

	@Test
	public void contactPagesAndFeedback() throws Exception {
		MainContentActivity main = startMain();
		main.findViewById(R.id.ll_maincontent_mine).performClick();
		settle();
		openPage(main, main.findViewById(R.id.btn_mine_listitem_problem), ProblemCenterActivity.class, R.id.tv_problem_center_title_return);
		main.findViewById(R.id.btn_mine_listitem_contact).performClick();
		ContactUsActivity contact = Robolectric.buildActivity(ContactUsActivity.class,
				shadowOf(main).getNextStartedActivity()).setup().get();

		contact.findViewById(R.id.tv_call_us_by_phone).performClick();
		Intent dial = shadowOf(contact).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:4000000000", dial.getDataString());
		openPage(contact, contact.findViewById(R.id.tv_protocol), ProtocolActivity.class, R.id.tv_protocol_title_return);
		openPage(contact, contact.findViewById(R.id.tv_about_us), AboutUsActivity.class, R.id.tv_about_us_title_return);

		contact.findViewById(R.id.tv_suggest).performClick();
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("您尚未登录", shadowOf(prompt).getMessage().toString());
		// The negative button of the not-logged-in prompt leads to LoginActivity; idling the main
		// looper runs work queued by the click before the started activity is read.
		prompt.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(LoginActivity.class.getName(), shadowOf(contact).getNextStartedActivity().getComponent().getClassName());

		logIn();
		contact.findViewById(R.id.tv_suggest).performClick();
		FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class,
				shadowOf(contact).getNextStartedActivity()).setup().get();
		assertEquals("您的反馈内容还没填写呢~", submit(feedback, ""));
		((RadioButton) feedback.findViewById(R.id.rb_feedback_3)).performClick();
		((EditText) feedback.findViewById(R.id.et_feedback_contact)).setText("qq 12345");
		// Checking rb_feedback_3 and filling a contact makes the stored record carry feed_type "3"
		// and that contact unchanged.
		assertEquals("感谢您的宝贵建议，我们将会做得更好!", submit(feedback, "页面加载太慢"));
		JSONObject sent = lastFeedback();
		assertEquals("3", sent.getString("feed_type"));
		assertEquals("qq 12345", sent.getString("feed_contact"));
		assertEquals("页面加载太慢", sent.getString("feed_content"));

		// the session has ended on the server
		AppState.loginCookie = "expired";
		// The server's refusal reason, here "Please Login", is appended to the app's error
		// message.
		assertEquals("提交反馈意见时出错，错误原因：Please Login", submit(feedback, "再试一次"));
	}

	@Test
	public void feedbackInputChecks() throws Exception {
		logIn();
		FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
		// Content of only spaces and newlines counts as empty.
		assertEquals("您的反馈内容还没填写呢~", submit(feedback, "  \n "));
		// With no type checked the record carries feed_type "1"; a blank contact is sent as an
		// empty string, and the content is sent trimmed.
		feedback.typeGroup.clearCheck();
		((EditText) feedback.findViewById(R.id.et_feedback_contact)).setText("   ");
		assertEquals("感谢您的宝贵建议，我们将会做得更好!", submit(feedback, "  太慢了 "));
		JSONObject sent = lastFeedback();
		assertEquals("1", sent.getString("feed_type"));
		assertEquals("", sent.getString("feed_contact"));
		assertEquals("太慢了", sent.getString("feed_content"));
	}

	/**
	 * Compares dialog objects, not messages, so a repeated message still counts as new; skipping
	 * ProgressDialog lets the wait pass the loading dialog and stop on the answer.
	 */
	static String submit(FeedbackActivity feedback, String content) {
		((EditText) feedback.findViewById(R.id.et_feedback_content)).setText(content);
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		feedback.findViewById(R.id.btn_feedback_confirm).performClick();
		waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != before
				&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	/**
	 * Checks that clicking entry starts page, builds that page from the started intent, and checks
	 * that its returnId button finishes it.
	 */
	private static void openPage(Activity from, View entry, Class<? extends Activity> page, int returnId) {
		entry.performClick();
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(page.getName(), intent.getComponent().getClassName());
		Activity opened = Robolectric.buildActivity(page, intent).setup().get();
		opened.findViewById(returnId).performClick();
		assertTrue(opened.isFinishing());
	}

	@SuppressWarnings("unchecked")
	private static JSONObject lastFeedback() throws Exception {
		Object shop = field(server, "shop");
		List<JSONObject> list = (List<JSONObject>) field(shop, "feedback");
		return list.get(list.size() - 1);
	}

	/**
	 * getDeclaredField looks only at the runtime class itself, so a field inherited from a
	 * superclass throws NoSuchFieldException; setAccessible lets private fields be read.
	 */
	private static Object field(Object owner, String name) throws Exception {
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}
}
