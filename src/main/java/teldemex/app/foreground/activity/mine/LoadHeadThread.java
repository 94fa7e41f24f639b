/*
 * Background thread that fetches the user's avatar with Picasso's blocking get, which must stay
 * off the main thread, and then posts SetHeadRunnable to display the bitmap.
 */
package teldemex.app.foreground.activity.mine;

import android.graphics.Bitmap;

import com.squareup.picasso.Picasso;

import teldemex.app.state.AppState;

import java.io.IOException;

class LoadHeadThread extends Thread {
    final MyCodeActivity activity;

    LoadHeadThread(MyCodeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        // A null or empty avatar skips the download entirely. An IOException is only printed. In
        // both cases the head view is left untouched.
        if (AppState.userInfo.avatar != null && !AppState.userInfo.avatar.isEmpty()) {
            try {
                final Bitmap headBit = Picasso.with(activity)
                        .load("http://img1.cdn.example/"+AppState.userInfo.avatar).get();
                activity.runOnUiThread(new SetHeadRunnable(this, headBit));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
