/*
 * Shows the about-us layout full screen with no title bar. The only wiring is a
 * CloseAboutUsListener on the return text, which is given this activity.
 */
package teldemex.app.foreground.activity.mine;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import teldemex.app.shenmaapp.R;

/**
 * Static text page; its return text finishes it.
 */
public class AboutUsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView; the platform throws if the feature is requested after
        // the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_about_us);

        TextView topReturn = (TextView) findViewById(R.id.tv_about_us_title_return);
        topReturn.setOnClickListener(new CloseAboutUsListener(this));
    }
}
