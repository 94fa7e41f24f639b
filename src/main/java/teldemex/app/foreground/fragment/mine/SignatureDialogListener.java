/*
 * Checks the entered signature and, when it is not empty, sends it as the fourth saveUserInfo
 * argument with the others null or 0. SignatureUploadCallback reports the result.
 */
package teldemex.app.foreground.fragment.mine;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import app.user.UserApi;

class SignatureDialogListener implements DialogInterface.OnClickListener {

    final SignatureEditListener editListener;
    final EditText input;

    SignatureDialogListener(SignatureEditListener editListener, EditText input) {
        this.editListener = editListener;
        this.input = input;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only empty text is rejected, so text of spaces passes. The dialog still closes on a
        // rejected signature, and the user must reopen it.
        if(input.getText().toString().isEmpty())
            Toast.makeText(this.editListener.fragment.getActivity(), "签名不能为空", Toast.LENGTH_LONG).show();
        else
            UserApi.saveUserInfo(null, 0, null, input.getText().toString(), new SignatureUploadCallback(this));
    }
}
