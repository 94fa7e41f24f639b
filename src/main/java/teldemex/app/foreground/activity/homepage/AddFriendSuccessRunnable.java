/*
 * Runs on the UI thread after a successful add-friend request and shows a one-button prompt
 * through the scan activity's dialogHelper. It passes itself so the confirm callback can reach
 * that activity.
 */
package teldemex.app.foreground.activity.homepage;

import teldemex.app.foreground.dialog.LoadingDialog;

/**
 * Loading is dismissed before the success prompt, and the prompt's callback resumes
 * scanning.
 */
class AddFriendSuccessRunnable implements Runnable{
        final AddFriendCallback host;

        AddFriendSuccessRunnable(AddFriendCallback host) {
            this.host = host;
        }

        @Override
        public void run() {
            LoadingDialog.dismissLoading();
            host.activity.dialogHelper.showConfirm(
                    host.activity ,
                    "提示" ,
                    "添加好友成功！" ,
                    "好的" ,
                    new AddFriendSuccessCallback(this)
            );
        }
    }
