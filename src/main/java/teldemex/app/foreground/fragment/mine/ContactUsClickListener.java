/*
 * Opens ContactUsActivity from the fragment's host activity when its row is tapped. It makes no
 * login check, so it works whether or not the user is logged in.
 */
package teldemex.app.foreground.fragment.mine;

import android.content.Intent;
import android.view.View;

import teldemex.app.foreground.activity.mine.ContactUsActivity;

class ContactUsClickListener implements View.OnClickListener {

    final MineFragment fragment;

    ContactUsClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.fragment.getActivity(), ContactUsActivity.class);
        this.fragment.startActivity(intent);
    }
}
