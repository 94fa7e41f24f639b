/*
 * Answers the two-button dialog opened by AvatarClickListener and reaches MineFragment through
 * clickListener.fragment. Confirming does nothing; cancelling starts the image pick.
 */
package teldemex.app.foreground.fragment.mine;

import android.content.Intent;
import android.provider.MediaStore;

import teldemex.app.foreground.dialog.TwoButtonCallback;

class AvatarConfirmListener implements TwoButtonCallback {

    final AvatarClickListener clickListener;

    AvatarConfirmListener(AvatarClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onConfirm() {
        //nothing
    }

    /**
     * The "是的" button opens the image picker for MineFragment's requestCode, so its
     * onActivityResult uploads the picked image.
     */
    @Override
    public void onCancel() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Started from the fragment, not its activity, so the result comes back to the fragment's
        // onActivityResult with this same requestCode.
        this.clickListener.fragment.startActivityForResult(intent, this.clickListener.fragment.requestCode);
    }
}
