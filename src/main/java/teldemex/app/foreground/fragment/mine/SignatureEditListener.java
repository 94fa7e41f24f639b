/*
 * Opens an edit dialog for the signature, prefilled with AppState.userInfo.introduce. On confirm,
 * SignatureDialogListener receives the input field and reads its text.
 */
package teldemex.app.foreground.fragment.mine;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import teldemex.app.state.AppState;

class SignatureEditListener implements View.OnClickListener {

    final MineFragment fragment;

    SignatureEditListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.fragment.getActivity());
        final EditText input = new EditText(this.fragment.getActivity());
        input.setHint("请输入您的签名");
        // A null introduction leaves the field empty, so the hint shows.
        input.setText(AppState.userInfo.introduce);
        input.setTextColor(this.fragment.getResources().getColor(android.R.color.black));

        // The cancel button has a null listener, so it only closes the dialog. create() and show()
        // finish the chain and display the dialog at once.
        builder.setTitle("修改个人签名")
                .setView(input)
                .setPositiveButton("确认", new SignatureDialogListener(this, input))
                .setNegativeButton("取消", null)
                .create()
                .show();
    }
}
