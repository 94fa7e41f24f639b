/*
 * Opens an edit dialog for the nickname, prefilled with AppState.userInfo.uname. On confirm,
 * NicknameDialogListener receives the input field and reads its text.
 */
package teldemex.app.foreground.fragment.mine;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import teldemex.app.state.AppState;

class NicknameClickListener implements View.OnClickListener {

    final MineFragment fragment;
    
    NicknameClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.fragment.getActivity());
        final EditText input = new EditText(this.fragment.getActivity());
        input.setHint("请输入您的昵称");
        input.setText(AppState.userInfo.uname);
        input.setTextColor(this.fragment.getResources().getColor(android.R.color.black));

        // The cancel button has a null listener, so it only closes the dialog. create() and show()
        // finish the chain and display the dialog at once.
        builder.setTitle("修改个人昵称")
                .setView(input)
                .setPositiveButton("确认", new NicknameDialogListener(this, input))
                .setNegativeButton("取消", null)
                .create()
                .show();
    }
}
