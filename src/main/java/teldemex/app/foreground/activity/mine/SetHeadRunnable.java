/*
 * Runs on the UI thread to place the avatar downloaded by LoadHeadThread into MyCodeActivity's
 * round head view.
 */
package teldemex.app.foreground.activity.mine;

import android.graphics.Bitmap;

class SetHeadRunnable implements Runnable {
    final LoadHeadThread thread;
    final Bitmap bitmap;

    SetHeadRunnable(LoadHeadThread parent, Bitmap bit) {
        thread = parent;
        bitmap = bit;
    }

    @Override
    public void run() {
        int w = 320;
        // Scales to 320 wide while keeping the aspect ratio; multiplying before dividing avoids
        // integer truncation. For example, 640 by 480 becomes 320 by 240.
        int h = bitmap.getHeight() * w / bitmap.getWidth();
        Bitmap head = Bitmap.createScaledBitmap(bitmap, w, h, false);
        thread.activity.headImageView.setImageBitmap(head);
    }
}
