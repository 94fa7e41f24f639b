/*
 * Asks the user to confirm logging out with the fragment's shared two-button dialog. The
 * LogoutConfirmListener it passes carries out the logout.
 */
package teldemex.app.foreground.fragment.mine;

import android.view.View;

class LogoutClickListener implements View.OnClickListener {

    final MineFragment fragment;

    LogoutClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.dialogHelper.showTwoButton(this.fragment.getActivity(), "提示", "确定要登出账号吗？", "是的", "不用了", new LogoutConfirmListener(this));
    }
}
