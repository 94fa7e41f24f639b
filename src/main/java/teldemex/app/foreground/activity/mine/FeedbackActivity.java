/*
 * Feedback form screen. initViews caches the content input, the contact input and the type radio
 * group in package-visible fields so SubmitFeedbackListener can read them at submit time, and it
 * wires the return and submit buttons. The dialogHelper is reached from the submit listener and
 * from the result runnables to show the validation prompt and the outcome dialogs.
 */
package teldemex.app.foreground.activity.mine;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import teldemex.app.foreground.dialog.BaseConfirmDialog;
import teldemex.app.foreground.dialog.ConfirmDialog;
import teldemex.app.shenmaapp.R;

public class FeedbackActivity extends Activity {

    EditText contentInput;
    EditText contactInput;
    RadioGroup typeGroup;

    BaseConfirmDialog dialogHelper = new ConfirmDialog();

    private void initViews() {
        contentInput = (EditText) findViewById(R.id.et_feedback_content);
        contactInput = (EditText) findViewById(R.id.et_feedback_contact);
        typeGroup = (RadioGroup) findViewById(R.id.rg_feedback_type);

        TextView topReturn = (TextView) findViewById(R.id.tv_feedback_title_return);
        topReturn.setOnClickListener(new CloseFeedbackListener(this));
        Button submit = (Button) findViewById(R.id.btn_feedback_confirm);
        submit.setOnClickListener(new SubmitFeedbackListener(this));
    }


    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must precede setContentView. initViews must follow it, since findViewById searches
        // the inflated layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_feedback);

        initViews();
    }
}
