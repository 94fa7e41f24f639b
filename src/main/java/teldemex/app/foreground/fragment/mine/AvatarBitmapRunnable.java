/*
 * Scales a downloaded avatar bitmap to 320 pixels wide and shows it in the fragment's avatar view.
 * loadAvatar posts it to the UI thread once the download finishes.
 */
package teldemex.app.foreground.fragment.mine;

import android.graphics.Bitmap;

class AvatarBitmapRunnable implements Runnable {

    final MineFragment fragment;
    final Bitmap bitmap;

    AvatarBitmapRunnable(MineFragment fragment, Bitmap bitmap) {
        this.fragment = fragment;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        // The height keeps the aspect ratio. A 640x480 bitmap gives 480*320/640 = 240, because
        // multiplying before dividing keeps integer precision.
        int newHeight = this.bitmap.getHeight() * 320 / this.bitmap.getWidth();
        Bitmap newBitmap = Bitmap.createScaledBitmap(this.bitmap, 320, newHeight, false);
        this.fragment.avatarImage.setImageBitmap(newBitmap);
    }
}
