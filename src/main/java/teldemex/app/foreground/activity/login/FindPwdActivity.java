/*
 * Holds the phone, code and password fields and the get-code button, and runs the resend countdown
 * used by this screen and by RegistActivity. A subclass changes the screen by overriding
 * initViews. findCodeViews stays final, so the four shared fields are always found by the same
 * ids. The countdown state lives in countdown and countdownTimer, which the countdown helpers read
 * and change.
 */
package teldemex.app.foreground.activity.login;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import teldemex.app.foreground.dialog.BaseConfirmDialog;
import teldemex.app.foreground.dialog.ConfirmDialog;
import teldemex.app.shenmaapp.R;

import java.util.Timer;

/**
 * Resets the password with an SMS code. RegistActivity extends it for the same code fields and
 * 60-second countdown.
 */
public class FindPwdActivity extends Activity
{
    EditText phoneEdit;
    EditText codeEdit;
    EditText passwordEdit;
    Button getCodeButton;
    /**
     * One dialog instance per activity, reused for every tip the listeners show.
     */
    BaseConfirmDialog tipDialog = new ConfirmDialog();

    /**
     * Seconds left, read and lowered by CountdownUpdater on the UI thread.
     */
    int countdown;
    /**
     * Set by startCountdown; CountdownUpdater cancels it and sets it to null at 0.
     */
    Timer countdownTimer;

    /**
     * Sets this screen's layout and listeners; RegistActivity overrides it with its own.
     */
    void initViews()
    {
        setContentView(R.layout.activity_find_pwd);
        findCodeViews();
        ((TextView) findViewById(R.id.tv_find_pwd_title_return)).setOnClickListener(new FindPwdCloseListener(this));
        ((Button) findViewById(R.id.btn_find_pwd_submit)).setOnClickListener(new FindPwdSubmitListener(this));
    }

    /**
     * Both layouts use the same ids for the phone, code and password fields and the get-code
     * button.
     */
    final void findCodeViews()
    {
        phoneEdit = (EditText) findViewById(R.id.et_code_phone);
        codeEdit = (EditText) findViewById(R.id.et_code);
        passwordEdit = (EditText) findViewById(R.id.et_code_password);
        getCodeButton = (Button) findViewById(R.id.btn_get_code);
        getCodeButton.setOnClickListener(new SendCodeClickListener(this));
    }

    /**
     * Called by SendCodeCallback once the code is sent; the first tick runs at once.
     */
    final void startCountdown()
    {
        countdown = 60;
        countdownTimer = new Timer();
        // Timer runs CountdownTask on its own background thread, not the UI thread, once at once
        // and then every 1000 ms.
        countdownTimer.schedule(new CountdownTask(this), 0, 1000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Must come before initViews, because requestWindowFeature has to precede setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        initViews();
    }
}
