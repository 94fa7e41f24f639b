/*
 * Opens the cash-back dialog for one voucher when its request button is tapped. The inflated
 * dialog holds the order-number and remark fields. Both are handed to ReturnMoneyDialogListener,
 * which reads them only when the confirm button is pressed.
 */
package teldemex.app.foreground.adapter;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import teldemex.app.benefit.BenefitTicket;
import teldemex.app.shenmaapp.R;

class ReturnMoneyClickListener implements View.OnClickListener {
    final VoucherAdapter adapter;
    final BenefitTicket ticket;

    ReturnMoneyClickListener(VoucherAdapter adapter, BenefitTicket ticket) {
        this.adapter = adapter;
        this.ticket = ticket;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
        View dialog = View.inflate(adapter.context, R.layout.dialog_order, null);
        EditText etOrderNumber = (EditText) dialog.findViewById(R.id.et_order_number);
        EditText etRemark = (EditText) dialog.findViewById(R.id.et_remark);
        // The negative button has a null listener, so it only closes the dialog. Being cancelable
        // lets the back key close it too, with no request sent.
        builder.setView(dialog).setTitle("申请返现")
                .setPositiveButton("确认返现", new ReturnMoneyDialogListener(this, etOrderNumber, etRemark))
                .setNegativeButton("稍后再说", null).setCancelable(true)
                .create().show();
    }
}
