/*
 * Handles the confirm button of the cashback form. It checks the order number, then sends the
 * application through UserApi.applyCashBack, with ApplyResultCallback receiving the outcome.
 */
package teldemex.app.foreground.activity.homepage;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import teldemex.app.benefit.BenefitTicket;
import teldemex.app.foreground.dialog.LoadingDialog;
import app.user.UserApi;

class ApplyDialogConfirmListener implements DialogInterface.OnClickListener {
    final AdvertActivity activity;
    final EditText orderNumberInput;
    final EditText remarkInput;
    final BenefitTicket coupon;

    ApplyDialogConfirmListener(AdvertActivity activity, EditText orderNumberInput, EditText remarkInput, BenefitTicket coupon) {
        this.activity = activity;
        this.orderNumberInput = orderNumberInput;
        this.remarkInput = remarkInput;
        this.coupon = coupon;
    }

    @Override
    public void onClick(DialogInterface v, int which) {
        // A blank or whitespace-only order number stops here with a short toast. The AlertDialog
        // still closes on the positive click, so the user must reopen the form to retry.
        if(orderNumberInput.getText().toString().trim().isEmpty()){
            Toast.makeText(activity , "订单号不能为空" , Toast.LENGTH_SHORT).show();
        }else{
            final String orderNumber = orderNumberInput.getText().toString().trim();
            // The remark is sent untrimmed and may be empty.
            final String remark = remarkInput.getText().toString();

            UserApi.applyCashBack(coupon , remark , orderNumber , new ApplyResultCallback(this));
            // The loading dialog opens after the request is issued. The runnables for each
            // ApplyResultCallback outcome dismiss it.
            LoadingDialog.showLoading(activity , "申请中...");
        }
    }
}
