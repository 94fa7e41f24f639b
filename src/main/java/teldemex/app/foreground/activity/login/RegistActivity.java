/*
 * Only initViews is overridden, swapping in the registration layout and submit listener. onCreate,
 * the countdown and the get-code button come unchanged from FindPwdActivity, and the return
 * control reuses FindPwdCloseListener.
 */
package teldemex.app.foreground.activity.login;

import android.widget.Button;
import android.widget.TextView;

import teldemex.app.shenmaapp.R;

/**
 * Registration screen, started for a result by LoginActivity. It shares the code fields and the
 * countdown of FindPwdActivity.
 */
public class RegistActivity extends FindPwdActivity
{
    @Override
    void initViews()
    {
        setContentView(R.layout.activity_regist);
        // Needs the registration layout set first, since it looks up the shared ids in it.
        findCodeViews();
        ((TextView) findViewById(R.id.tv_regist_title_return)).setOnClickListener(new FindPwdCloseListener(this));
        ((Button) findViewById(R.id.btn_regist_submit)).setOnClickListener(new RegistSubmitListener(this));
    }
}
