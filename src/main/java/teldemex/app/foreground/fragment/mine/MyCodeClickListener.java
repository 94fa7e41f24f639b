/*
 * Opens MyCodeActivity for a logged-in user and otherwise shows the fragment's login prompt. The
 * prompt's callback can start LoginActivity.
 */
package teldemex.app.foreground.fragment.mine;

import android.content.Intent;
import android.view.View;

import teldemex.app.foreground.activity.mine.MyCodeActivity;
import teldemex.app.state.AppState;

class MyCodeClickListener implements View.OnClickListener {

    final MineFragment fragment;

    MyCodeClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The check is made at tap time because refreshUserState leaves this row visible while
        // logged out.
        if(AppState.userInfo.loggedIn){
            Intent intent = new Intent(this.fragment.getActivity(), MyCodeActivity.class);
            this.fragment.startActivity(intent);
        }else
            this.fragment.showLoginPrompt();
    }
}
