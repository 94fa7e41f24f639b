/*
 * Handles the confirm button of the cash-back dialog. It checks the order number, sends the
 * request with a ReturnMoneyCallback, and shows a loading dialog that the callback's runnables
 * later dismiss.
 */
package teldemex.app.foreground.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import app.user.UserApi;
import teldemex.app.foreground.dialog.LoadingDialog;

class ReturnMoneyDialogListener implements DialogInterface.OnClickListener {
    final ReturnMoneyClickListener parent;
    final EditText orderNumberInput;
    final EditText remarkInput;

    ReturnMoneyDialogListener(ReturnMoneyClickListener parent, EditText orderNumberInput, EditText remarkInput) {
        this.parent = parent;
        this.orderNumberInput = orderNumberInput;
        this.remarkInput = remarkInput;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // An order number of only spaces counts as empty and stops here with a toast, so no
        // request is sent. The remark is sent untrimmed, exactly as typed.
        if (orderNumberInput.getText().toString().trim().isEmpty()) {
            Toast.makeText(parent.adapter.context, "订单号不能为空", Toast.LENGTH_SHORT).show();
        } else {
            String orderNumber = orderNumberInput.getText().toString().trim();
            String remark = remarkInput.getText().toString();
            UserApi.applyCashBack(parent.ticket, remark, orderNumber, new ReturnMoneyCallback(this));
            // The adapter context is cast to Activity here and again in the callback's
            // runOnUiThread calls, so it must be an Activity.
            LoadingDialog.showLoading((Activity) parent.adapter.context, "申请中...");
        }
    }
}
