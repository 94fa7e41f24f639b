/*
 * Picasso callback for the advert picture. Both outcomes close the loading dialog that
 * AdvertActivity opened before the load, and a failure also shows a long toast on that activity.
 */
package teldemex.app.foreground.activity.homepage;

import android.widget.Toast;

import teldemex.app.foreground.dialog.LoadingDialog;

class AdvertImageLoadCallback implements com.squareup.picasso.Callback {
    final AdvertActivity activity;

    AdvertImageLoadCallback(AdvertActivity activity) {
        this.activity = activity;
    }

    // 图片加载成功
    @Override
    public void onSuccess() {
        LoadingDialog.dismissLoading();
    }

    // 图片加载失败
    @Override
    public void onError() {
        LoadingDialog.dismissLoading();
        Toast.makeText(activity ,"加载图片失败" , Toast.LENGTH_LONG).show();
    }
}
