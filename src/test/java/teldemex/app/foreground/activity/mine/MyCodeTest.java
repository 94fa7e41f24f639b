/*
 * Checks that MyCodeActivity shows the name, motto and avatar saved through UserApi, and a QR code
 * whose text adds that user as a friend when SweepActivity handles it after a new logIn. decode
 * turns the shown bitmap back into text with ZXing's QRCodeReader, so the test checks the drawn
 * image rather than the string given to the encoder.
 */
package teldemex.app.foreground.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import app.user.SimpleCallback;
import app.user.UserApi;
import teldemex.app.AppTest;
import teldemex.app.foreground.activity.homepage.SweepActivity;
import teldemex.app.foreground.activity.main.MainContentActivity;
import teldemex.app.shenmaapp.R;
import teldemex.app.state.AppState;

public class MyCodeTest extends AppTest {
	/**
	 * RGBLuminanceSource reads only the colour channels, so a transparent black pixel would count
	 * as dark. Each pixel with zero alpha is made opaque white: 0x00000000 becomes 0xFFFFFFFF,
	 * while opaque 0xFF000000 stays black.
	 */
	private static String decode(Bitmap qr) throws Exception {
		int w = qr.getWidth(), h = qr.getHeight();
		int[] pixels = new int[w * h];
		qr.getPixels(pixels, 0, w, 0, 0, w, h);
		for (int i = 0; i < pixels.length; i++) {
			if (pixels[i] >>> 24 == 0) pixels[i] = 0xFFFFFFFF;
		}
		return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
	}

	@Test
	public void myCodeShowsTheUserAndAddsThemWhenScanned() throws Exception {
		logIn();
		String uid = AppState.userInfo.uid;
		// A one-element array lets the anonymous callback set a flag that the waitUntil lambda can
		// read, since locals captured by both must be effectively final.
		boolean[] saved = new boolean[1];
		UserApi.saveUserInfo("小明", 0, "tickets/1001.png", "天天向上", new SimpleCallback() {
			@Override public void onSuccess() { saved[0] = true; }
			@Override public void onFinish() { }
			@Override public void onError() { }
		});
		waitUntil(() -> saved[0]);
		MainContentActivity main = startMain();
		main.findViewById(R.id.ll_maincontent_mine).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		main.findViewById(R.id.btn_mine_listitem_code).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(MyCodeActivity.class.getName(), intent.getComponent().getClassName());
		MyCodeActivity code = Robolectric.buildActivity(MyCodeActivity.class, intent).setup().get();

		assertEquals("小明", ((TextView) code.findViewById(R.id.tv_qrcode_name)).getText().toString());
		assertEquals("天天向上", ((TextView) code.findViewById(R.id.tv_qrcode_motto)).getText().toString());
		// The avatar arrives asynchronously, so the test waits for a bitmap 320 wide before
		// checking that its height is 213.
		waitUntil(() -> code.headImageView.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) code.headImageView.getDrawable()).getBitmap().getWidth() == 320);
		assertEquals(213, ((BitmapDrawable) code.headImageView.getDrawable()).getBitmap().getHeight());
		String text = decode(((BitmapDrawable) ((ImageView) code.findViewById(R.id.iv_mycode_qrcode)).getDrawable()).getBitmap());
		assertEquals("DZUser" + uid, text);

		logIn();
		SweepActivity sweep = Robolectric.buildActivity(SweepActivity.class).setup().get();
		// The decoded text is handed over as a QR_CODE result, just as a camera scan would be, and
		// must end in the add-friend success dialog.
		sweep.handleResult(new Result(text, null, null, BarcodeFormat.QR_CODE));
		waitUntil(() -> {
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			return dialog != null && "添加好友成功！".equals(String.valueOf(shadowOf(dialog).getMessage()));
		});
	}
}
