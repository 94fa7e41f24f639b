/*
 * User info screen that installs its layout's Toolbar as the action bar with an up arrow. Pressing
 * up finishes the activity, and toolbar menu clicks go to UserInfoMenuListener.
 */
package teldemex.app.foreground.activity.mine;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;

import teldemex.app.shenmaapp.R;

public class UserInfoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);

        Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);

        // getSupportActionBar is non-null here only because setSupportActionBar ran just before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //Respond to menu clicks
        myToolbar.setOnMenuItemClickListener(new UserInfoMenuListener(this));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up returns to the main screen, which started this one.
        finish();
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }
}
