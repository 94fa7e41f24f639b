/*
 * Sets up a screen whose title bar is removed before the layout is set, since requestWindowFeature
 * must precede setContentView. It wires only the back and close controls, each to its own
 * listener, and keeps no state.
 */
package teldemex.app.foreground.activity.login;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import teldemex.app.shenmaapp.R;

/**
 * Improve-user-info screen; its back and close controls both finish it.
 */
public class ImproveUserInfoActivity extends Activity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_improve_user_info);
        ((TextView) findViewById(R.id.tv_improve_title_return)).setOnClickListener(new ImproveBackListener(this));
        ((TextView) findViewById(R.id.tv_improve_title_close)).setOnClickListener(new ImproveCloseListener(this));
    }
}
