/*
 * Exercises the mine tab: the logged-out prompt, editing the nickname and motto through dialogs,
 * their storage in default shared preferences, avatar upload offline and online, and logout. The
 * helpers open the tab, type into the latest alert dialog, and fake a gallery pick. The pick works
 * by registering image bytes for a content uri and returning that uri as the activity result. Each
 * dialog button click is followed by idling the main looper so that the next assert sees the
 * toasts and view changes.
 */
package teldemex.app.foreground.fragment.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;

import teldemex.app.AppTest;
import teldemex.app.foreground.activity.login.LoginActivity;
import teldemex.app.foreground.activity.main.MainContentActivity;
import teldemex.app.shenmaapp.R;
import teldemex.app.state.AppState;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MineTest extends AppTest {
	private static MineFragment openMine(MainContentActivity main) {
		main.findViewById(R.id.ll_maincontent_mine).performClick();
		settle();
		return (MineFragment) main.getFragmentManager().findFragmentById(R.id.fl_maincontent_content);
	}

	private static void editInDialog(String text) {
		// The dialog's own view is taken to be the EditText itself.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText(text);
		click(dialog, AlertDialog.BUTTON_POSITIVE);
	}

	/** Taps the avatar, confirms, and hands back a picked image with the given content. */
	private static void pickImage(MainContentActivity main, MineFragment mine, String picked, byte[] content) {
		mine.avatarImage.performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定要上传头像吗？", shadowOf(confirm).getMessage().toString());
		// The negative button is the one that goes on with the upload, and it must start an
		// ACTION_PICK for result.
		click(confirm, AlertDialog.BUTTON_NEGATIVE);
		Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		Uri uri = Uri.parse(picked);
		// Registers the bytes for the uri, so reading that uri through the content resolver yields
		// this image.
		shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(content));
		shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
	}

	private static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void mineTabEditsUploadsAndLogsOut() throws IOException {
		MainContentActivity loggedOut = startMain();
		openMine(loggedOut);
		View login = loggedOut.findViewById(R.id.tv_mine_login);
		assertEquals(View.VISIBLE, login.getVisibility());
		login.performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(loggedOut).getNextStartedActivity().getComponent().getClassName());

		logIn();
		MainContentActivity main = startMain();
		MineFragment mine = openMine(main);
		// For a new account the nickname is empty with a hint, while the motto shows its prompt as
		// real text.
		assertEquals("", mine.nicknameText.getText().toString());
		assertEquals("点击编辑昵称", mine.nicknameText.getHint().toString());
		assertEquals("点击编辑签名", mine.mottoText.getText().toString());

		mine.nicknameText.performClick();
		// Empty input only shows a toast, and the text is left unchanged.
		editInDialog("");
		assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
		mine.nicknameText.performClick();
		editInDialog("小明");
		waitUntil(() -> mine.nicknameText.getText().toString().equals("小明"));
		mine.mottoText.performClick();
		editInDialog("");
		assertEquals("签名不能为空", ShadowToast.getTextOfLatestToast());
		mine.mottoText.performClick();
		editInDialog("你好");
		waitUntil(() -> mine.mottoText.getText().toString().equals("你好"));
		// Both values end up in the stored user_info string, and a second main activity shows them
		// again.
		String saved = PreferenceManager.getDefaultSharedPreferences(main).getString("user_info", "");
		assertTrue(saved, saved.contains("小明") && saved.contains("你好"));
		ActivityController<MainContentActivity> other = Robolectric.buildActivity(MainContentActivity.class).setup();
		settle();
		MineFragment reopened = openMine(other.get());
		assertEquals("小明 你好", reopened.nicknameText.getText() + " " + reopened.mottoText.getText());
		other.pause().stop().destroy();
		// Answers that arrive after the screen has gone are dropped.
		AvatarUploadListener gone = new AvatarUploadListener(reopened);
		new AvatarUploadCallback(gone).onSuccess();
		new AvatarUploadCallback(gone).onFinish();
		new AvatarUploadCallback(gone).onError();

		// A 640 by 480 PNG. After upload the avatar shows at width 320, half the source width.
		Bitmap image = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		image.compress(Bitmap.CompressFormat.PNG, 100, png);
		offline(() -> {
			pickImage(main, mine, "content://media/external/images/media/8", png.toByteArray());
			// The failed upload must both show its toast and close its progress dialog.
			waitUntil(() -> ShadowToast.showedToast("上传失败") && !ShadowDialog.getLatestDialog().isShowing());
		});
		ShadowToast.reset();
		pickImage(main, mine, "content://media/external/images/media/7", png.toByteArray());
		waitUntil(() -> ShadowToast.showedToast("上传成功"));
		assertTrue(AppState.userInfo.avatar.startsWith("uploads/"));
		waitUntil(() -> mine.avatarImage.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) mine.avatarImage.getDrawable()).getBitmap().getWidth() == 320);
		saved = PreferenceManager.getDefaultSharedPreferences(main).getString("user_info", "");
		// The stored text escapes each slash as \/, so the expected path is escaped the same way.
		assertTrue(saved, saved.contains(AppState.userInfo.avatar.replace("/", "\\/")));

		main.findViewById(R.id.btn_mine_listitem_exit).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定要登出账号吗？", shadowOf(confirm).getMessage().toString());
		// The negative button confirms the logout. Afterwards the login link shows again and the
		// nickname is hidden.
		click(confirm, AlertDialog.BUTTON_NEGATIVE);
		waitUntil(() -> !AppState.userInfo.loggedIn);
		settle();
		assertEquals(View.VISIBLE, main.findViewById(R.id.tv_mine_login).getVisibility());
		assertEquals(View.GONE, mine.nicknameText.getVisibility());
	}
}
