/*
 * Static tutorial screen that the advert screen's how-to-use button starts. onCreate hides the
 * title bar before inflating the layout, then wires the return view to HowToUseBackListener, which
 * finishes the screen.
 */
package teldemex.app.foreground.activity.homepage;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import teldemex.app.shenmaapp.R;

/**
 * 使用教程页面
 */
public class HowToUseActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_how_to_use);

        TextView returnView = (TextView) findViewById(R.id.tv_htu_title_return);
        returnView.setOnClickListener(new HowToUseBackListener(this));
    }
}
