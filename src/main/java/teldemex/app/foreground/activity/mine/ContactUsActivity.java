/*
 * Contact screen that wires five text views to listeners for return, call, protocol, about and
 * feedback, and each listener holds this activity. The feedback listener calls back into
 * showLoginDialog when no user is logged in. The resulting dialog's LoginDialogCallback then
 * reaches the same dialogHelper to dismiss it before opening the login screen.
 */
package teldemex.app.foreground.activity.mine;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import teldemex.app.foreground.dialog.BaseTwoButtonDialog;
import teldemex.app.foreground.dialog.TwoButtonDialog;
import teldemex.app.shenmaapp.R;

public class ContactUsActivity extends Activity {

    BaseTwoButtonDialog dialogHelper = new TwoButtonDialog();

    private void initViews() {
        TextView topReturn = (TextView) findViewById(R.id.tv_contact_title_return);
        topReturn.setOnClickListener( new CloseContactListener(this));
        TextView callUs = (TextView) findViewById(R.id.tv_call_us_by_phone);
        callUs.setOnClickListener( new CallUsListener(this));
        TextView enterProtocol = (TextView) findViewById(R.id.tv_protocol);
        enterProtocol.setOnClickListener(new ProtocolClickListener(this));
        TextView enterAbout = (TextView) findViewById(R.id.tv_about_us);
        enterAbout.setOnClickListener(new AboutUsClickListener(this));
        TextView feedback = (TextView) findViewById(R.id.tv_suggest);
        feedback.setOnClickListener(new FeedbackClickListener(this));
    }

    /**
     * Package-visible so FeedbackClickListener can trigger it; LoginDialogCallback handles the
     * buttons.
     */
    final void showLoginDialog() {
        dialogHelper.showTwoButton(this, "提示", "您尚未登录", "现在登录", "稍后再说", new LoginDialogCallback(this));
    }


    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, because Android rejects window features requested
        // after content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_contact_us);

        initViews();
    }
}
