/*
 * Checks the entered nickname and, when it is not empty, sends it as the first saveUserInfo
 * argument with the other arguments null or 0. NicknameUploadCallback reports the result.
 */
package teldemex.app.foreground.fragment.mine;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import app.user.UserApi;

class NicknameDialogListener implements DialogInterface.OnClickListener {

    final NicknameClickListener listener;
    final EditText input;

    NicknameDialogListener(NicknameClickListener listener, EditText input) {
        this.listener = listener;
        this.input = input;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only empty text is rejected, so text of spaces passes. The dialog still closes on a
        // rejected name, and the user must reopen it.
        if(input.getText().toString().isEmpty())
            Toast.makeText(this.listener.fragment.getActivity(), "昵称不能为空", Toast.LENGTH_LONG).show();
        else
            UserApi.saveUserInfo(input.getText().toString(), 0, null, null, new NicknameUploadCallback(this));
    }
}
