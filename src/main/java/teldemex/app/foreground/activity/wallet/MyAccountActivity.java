/*
 * onCreate hides the title bar, inflates the layout, wires the back and add texts, and then sets
 * up the swipe list and its empty view. The rows are filled only in onResume through refreshList,
 * so they are rebuilt on first display and again on each return, for example after
 * AddAccountActivity closes. Deleting a row runs from its swipe item through
 * DeleteMenuItemClickListener and the delete callbacks, which call refreshList again on success.
 * Those listeners reach this activity through its package-visible dialogs field and refreshList.
 */
package teldemex.app.foreground.activity.wallet;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baoyz.swipemenulistview.SwipeMenuListView;

import teldemex.app.state.AppState;
import teldemex.app.foreground.adapter.AccountAdapter;
import teldemex.app.foreground.dialog.BaseTwoButtonDialog;
import teldemex.app.foreground.dialog.TwoButtonDialog;
import teldemex.app.shenmaapp.R;

/**
 * Lists saved wallet accounts from AppState.walletAccounts with a swipe menu per row, or an empty view
 * when there are none.
 */
public class MyAccountActivity extends Activity {

    private SwipeMenuListView accountList;
    private RelativeLayout emptyView;
    /**
     * Replaced by a fresh adapter on each refresh that finds at least one account.
     */
    private AccountAdapter adapter;
    /**
     * Used by DeleteMenuItemClickListener for the remove-account confirmation.
     */
    BaseTwoButtonDialog dialogs = new TwoButtonDialog();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_my_account);

        setListeners();
    }

    private void setListeners() {
        TextView back = (TextView) findViewById(R.id.tv_account_title_return);
        back.setOnClickListener(new MyAccountFinishListener(this));

        TextView add = (TextView) findViewById(R.id.tv_account_title_add);
        add.setOnClickListener(new AddAccountOpenListener(this));

        // initViews is called from here, so the list and the empty view are set up after the
        // title-bar listeners.
        initViews();
    }

    private void initViews() {
        accountList = (SwipeMenuListView) findViewById(R.id.lv_account);
        AccountMenuCreator creator = new AccountMenuCreator(this);
        accountList.setMenuCreator(creator);
        // Only leftward swipes open the delete menu.
        accountList.setSwipeDirection(SwipeMenuListView.DIRECTION_LEFT);

        accountList.setOnMenuItemClickListener(new DeleteMenuItemClickListener(this));

        emptyView = (RelativeLayout) findViewById(R.id.rl_no_account);
        // The shared empty layout is inflated, given an account-specific hint, and added with
        // MATCH_PARENT in both directions so it fills the container.
        View empty = View.inflate(this, R.layout.view_voucher_empty, null);
        TextView hint = (TextView) empty.findViewById(R.id.tv_empty);
        hint.setText("你尚未添加账户~");
        emptyView.addView(empty, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
    }

    /**
     * Builds a new adapter on every call so the list follows the current contents of
     * AppState.walletAccounts. With zero entries only the empty view is visible.
     */
    final void refreshList() {
        if (AppState.walletAccounts.size() > 0) {
            emptyView.setVisibility(View.GONE);
            accountList.setVisibility(View.VISIBLE);
            adapter = new AccountAdapter(this);
            accountList.setAdapter(adapter);

        } else {
            emptyView.setVisibility(View.VISIBLE);
            // The previous adapter stays attached but hidden; only the visibility of the two views
            // changes.
            accountList.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing here rather than in onCreate means accounts changed on other screens appear
        // whenever this screen comes back to the foreground.
        refreshList();
    }
}
