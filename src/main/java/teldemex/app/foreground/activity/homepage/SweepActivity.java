/*
 * Scans QR codes with a ZXingScannerView and sends each decoded text to the server. Texts starting
 * with DZUser become add-friend requests, and all other texts become benefit lookups. A non-QR
 * result instead gets a prompt whose confirm resumes scanning. Outcome handlers call
 * resumeCameraPreview with this activity to scan again, or they leave the screen. onResume
 * registers the handler and starts the camera, and onPause stops it, so scanning runs only while
 * the screen is in front.
 */
package teldemex.app.foreground.activity.homepage;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.TextView;

import teldemex.app.foreground.dialog.BaseConfirmDialog;
import teldemex.app.foreground.dialog.BaseTwoButtonDialog;
import teldemex.app.foreground.dialog.ConfirmDialog;
import teldemex.app.foreground.dialog.LoadingDialog;
import teldemex.app.foreground.dialog.TwoButtonDialog;
import teldemex.app.benefit.CashBackRecord;
import teldemex.app.shenmaapp.R;
import app.user.UserApi;

import java.util.ArrayList;
import java.util.List;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * 扫码页面，对用户的优惠券二维码进行扫描
 */
public class SweepActivity extends Activity implements me.dm7.barcodescanner.zxing.ZXingScannerView.ResultHandler {

    /**
     * Package-visible so the dialog callbacks can resume scanning after each prompt closes.
     */
    ZXingScannerView scannerView;

    /**
     * dialogHelper shows the one-button prompts and twoButtonDialog the two-button ones. The result
     * runnables reach both through this activity.
     */
    BaseConfirmDialog dialogHelper = new ConfirmDialog();
    BaseTwoButtonDialog twoButtonDialog = new TwoButtonDialog();

    private void initViews() {
        // 关闭按钮
        TextView returnView = (TextView) findViewById(R.id.tv_sweep_title_return);
        returnView.setOnClickListener(new SweepBackListener(this));

        // 扫码视图
        scannerView = (ZXingScannerView) findViewById(R.id.zsv_code);
        List<com.google.zxing.BarcodeFormat> list = new ArrayList<>();
        list.add(com.google.zxing.BarcodeFormat.QR_CODE);
        // Restricts decoding to QR codes, so handleResult's non-QR branch serves only as a
        // fallback.
        scannerView.setFormats(list);
        // 允许闪光灯
        scannerView.setFlash(true);
    }

    /**
     * Sends the code to the red-envelope API and hands the record itself to the callback. On
     * success, that callback adds packet.amount to the local balance, shows the record, and
     * finishes this activity. The amount therefore comes from the record, not from the response.
     */
    final void openRedPacket(String qrCode , CashBackRecord packet){
        UserApi.openRedEnvelope(qrCode, new RedMoneyRequestCallback(this,packet));
    }

    @Override
    public void handleResult(com.google.zxing.Result rawResult) {
        // Compares the format by its enum name, QR_CODE.
        if(rawResult.getBarcodeFormat().toString().equals("QR_CODE")){
            Log.v("qrcode", rawResult.getText());
            // Opened before either request is sent, and the result runnables dismiss it.
            LoadingDialog.showLoading(SweepActivity.this, "请稍等...");

            // 若是添加好友的二维码则进行添加，否则进行优惠券的展示
            String content = rawResult.getText();
            // For example, a text of DZUser42 sends 42 to addFriend. Any other text goes unchanged
            // to scanBenefits.
            if (content.startsWith("DZUser")) {
                UserApi.addFriend(content.replace("DZUser", ""), new AddFriendCallback(this));
            } else {
                UserApi.scanBenefits(rawResult.getText(), new SweepResultCallback(this));
            }
        }else{
            dialogHelper.showConfirm(this, "提示", "这并不是二维码...", "我知道了",
                    new SweepDismissCallback(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_sweep);

        initViews();
    }

    @Override
    public void onPause() {
        super.onPause();
        scannerView.stopCamera();          // Stop camera on pause
    }

    @Override
    public void onResume() {
        super.onResume();
        // This is paired with the scannerView.stopCamera() call in onPause, so the handler is set again on
        // each resume.
        scannerView.setResultHandler(this);
        scannerView.startCamera();
    }
}
