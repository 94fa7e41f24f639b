/*
 * Shows the user's personal QR code with their name, intro text and round avatar, all read from
 * AppState.userInfo. initViews renders the code synchronously, then starts LoadHeadThread. That
 * thread later posts SetHeadRunnable, which writes into the package-visible headImageView, so
 * headImageView must be assigned before loadHeadImage runs.
 */
package teldemex.app.foreground.activity.mine;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import teldemex.app.shenmaapp.R;
import teldemex.app.state.AppState;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyCodeActivity extends Activity {

    CircleImageView headImageView;
    private ImageView qrImageView;

    /**
     * Encodes the text with ZXing as a 600 by 600 QR matrix and copies it into an ARGB bitmap
     * pixel by pixel. It returns null when encoding throws WriterException, and initViews checks
     * for that before setting the image.
     */
    private Bitmap createQrCode(String qrContent) {
        Bitmap image = null;
        try {
            MultiFormatWriter qrCodeWriter = new MultiFormatWriter();
            BitMatrix bitMatrix = qrCodeWriter.encode(qrContent, BarcodeFormat.QR_CODE, 600, 600);

            int width = bitMatrix.getWidth();
            int height = bitMatrix.getHeight();
            // The buffer is row-major: pixel (x, y) sits at y * width + x. For example, x 5 on row
            // 2 of a 600-wide matrix lands at index 1205.
            int[] codePixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                int offset = y * width;
                for (int x = 0; x < width; x++) {
                    // unset modules stay transparent
                    if (bitMatrix.get(x, y)) {
                        codePixels[offset + x] = Color.BLACK;
                    }
                }
            }

            image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // The stride equals the width because the buffer has no padding between rows.
            image.setPixels(codePixels, 0, width, 0, 0, width, height);
        } catch (WriterException e) {
            e.printStackTrace();
        }

        return image;
    }

    private void initViews() {
        TextView topReturn = (TextView) findViewById(R.id.tv_code_title_return);
        topReturn.setOnClickListener( new CloseQrCodeListener(this));

        qrImageView = (ImageView) findViewById(R.id.iv_mycode_qrcode);
        // The encoded content is the fixed prefix followed by the user id.
        Bitmap qrBitmap = createQrCode("DZUser"+ AppState.userInfo.uid);
        if (qrBitmap != null) {
            qrImageView.setImageBitmap(qrBitmap);
        }

        TextView nameTv = (TextView) findViewById(R.id.tv_qrcode_name);
        TextView motto = (TextView) findViewById(R.id.tv_qrcode_motto);
        headImageView = (CircleImageView) findViewById(R.id.iv_mine_head);

        nameTv.setText(AppState.userInfo.uname);
        motto.setText(AppState.userInfo.introduce);

        loadHeadImage();
    }

    private void loadHeadImage() {
        (new LoadHeadThread(this)).start();
    }


    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_my_code);

        initViews();
    }
}
