/*
 * Posted by AddFriendCallback.onFinish. It shows a one-button prompt through the scan activity's
 * dialogHelper saying the friend already exists, and passes itself to FriendExistsCallback so the
 * confirm handler can reach the activity.
 */
package teldemex.app.foreground.activity.homepage;

import teldemex.app.foreground.dialog.LoadingDialog;

class FriendExistsRunnable implements Runnable{
        final AddFriendCallback host;

        FriendExistsRunnable(AddFriendCallback host) {
            this.host = host;
        }
        @Override
        public void run() {
            // Loading is dismissed before the prompt, and confirming it resumes
            // scanning.
            LoadingDialog.dismissLoading();
            host.activity.dialogHelper.showConfirm(
                    host.activity ,
                    "提示" ,
                    "该好友已存在" ,
                    "好的" ,
                    new FriendExistsCallback(this)
            );
        }
    }
