/*
 * Footer click handler for the friend list. It shows the loading indicator, then asks the activity
 * for the next page, and an InfoDetail runnable later dismisses the indicator.
 */
package teldemex.app.foreground.activity.info;

import android.view.View;

import teldemex.app.foreground.dialog.LoadingDialog;

class InfoDetailReloadClickListener implements View.OnClickListener {
    InfoDetailReloadClickListener(InfoDetailActivity activity) {
        this.activity = activity;
    }

    final InfoDetailActivity activity;

    @Override
    public void onClick(View v) {
        LoadingDialog.showLoading(activity, "加载中...");
        activity.loadNextPage();
    }
}
