package teldemex.app.foreground;

import android.content.Context;

final class MinSizeRunnable implements Runnable {
    final com.b.a.a_2 view;
    final Context context;

    MinSizeRunnable(com.b.a.a_2 view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void run() {
        // Sets minimum height, height and width all to 10dp, converted to pixels at the context's
        // density.
        view.setMinHeight(AppUtils.dpToPx(context, 10));
        view.setHeight(AppUtils.dpToPx(context, 10));
        view.setWidth(AppUtils.dpToPx(context, 10));
    }
}
