/*
 * A click listener that does nothing. VoucherAdapter sets it on each row background, so taps there
 * run no action.
 */
package teldemex.app.foreground.adapter;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
    final VoucherAdapter adapter;

    EmptyClickListener(VoucherAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
    }
}
