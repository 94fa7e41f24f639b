/*
 * Return-view handler for the scan screen, registered in SweepActivity.initViews. It finishes the
 * activity and does nothing else.
 */
package teldemex.app.foreground.activity.homepage;

import android.view.View;

/**
 * 返回按钮点击事件
 */
class SweepBackListener implements View.OnClickListener {
    final SweepActivity activity;

    SweepBackListener(SweepActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Leaving triggers onPause, which calls scannerView.stopCamera().
        activity.finish();
    }
}
