/*
 * Builds the login screen and routes each control to its own listener: close, log in, open
 * registration and open password reset. The listeners read the two fields and show tips through
 * tipDialog. onActivityResult closes the screen only for request code 1 with RESULT_OK. Any other
 * result, such as the RESULT_CANCELED left by Back, keeps it open.
 */
package teldemex.app.foreground.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import teldemex.app.foreground.dialog.BaseConfirmDialog;
import teldemex.app.foreground.dialog.ConfirmDialog;
import teldemex.app.shenmaapp.R;

/**
 * Login screen. The phone and password fields and the tip dialog are package-visible for the
 * login listeners.
 */
public class LoginActivity extends Activity
{
    EditText phoneEdit;
    EditText passwordEdit;
    BaseConfirmDialog tipDialog = new ConfirmDialog();

    private void initViews()
    {
        phoneEdit = (EditText) findViewById(R.id.et_login_phone);
        passwordEdit = (EditText) findViewById(R.id.et_login_password);
        ((TextView) findViewById(R.id.tv_login_title_return)).setOnClickListener(new LoginCloseListener(this));
        ((Button) findViewById(R.id.btn_login)).setOnClickListener(new LoginSubmitListener(this));
        ((TextView) findViewById(R.id.tv_login_register)).setOnClickListener(new LoginRegisterClickListener(this));
        ((TextView) findViewById(R.id.tv_login_forget_pwd)).setOnClickListener(new ForgotPwdClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Comes after requestWindowFeature, as Android requires.
        setContentView(R.layout.activity_login);
        initViews();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // RegistActivity answers RESULT_OK once registration has logged the user in.
        if (requestCode == 1 && resultCode == RESULT_OK)
        {
            // Finishing here removes the login screen too, so the user goes back past it.
            finish();
        }
    }
}
