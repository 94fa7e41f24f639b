/*
 * Hosts the five-tab main screen: a bottom option bar of tab layouts above a content frame that
 * shows one fragment at a time. Fragments are built lazily per tab index and cached in a map, so a
 * revisited tab reuses its instance. The tab listeners recolor icons via TabItem and call
 * showFragment, which records currentTab. onResume re-shows the current tab and rebuilds the
 * listeners. Back goes first to the current fragment and then to a two-press exit guarded by a
 * static flag, and onDestroy saves user info and resets shared list state in AppState.
 */
package teldemex.app.foreground.activity.main;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.baidu.android.pushservice.PushManager;

import app.friend.Friend;
import app.manifest.ManifestReader;
import app.user.UserApi;
import teldemex.app.benefit.BenefitTicket;
import teldemex.app.foreground.AppUtils;
import teldemex.app.foreground.fragment.BaseFragment;
import teldemex.app.foreground.fragment.benefit.BenefitFragment;
import teldemex.app.foreground.fragment.homepage.HomePageFragment;
import teldemex.app.foreground.fragment.mine.MineFragment;
import teldemex.app.foreground.fragment.shake.ShackFragment;
import teldemex.app.foreground.fragment.wallet.WalletFragment;
import teldemex.app.shenmaapp.R;
import teldemex.app.state.AppState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import com.readystatesoftware.viewbadger.BadgeView;

public class MainContentActivity extends Activity
{
    /**
     * Static, so it is shared across instances. ExitResetTask clears it from the Timer's thread
     * two seconds after a first back press.
     */
    static Boolean exitPending = false;
    /**
     * Set in onCreate and cleared in onDestroy, so it is null whenever no main activity is alive.
     */
    public static MainContentActivity instance = null;

    private LinearLayout optionBar;
    private ImageView divider;
    private FrameLayout contentFrame;

    /**
     * Package-visible so each tab listener can pass its own layout to TabItem.updateTabIcons as
     * the selected one.
     */
    LinearLayout homeTab, benefitTab, shakeTab, walletTab, mineTab;

    /**
     * Maps tab index 0–4 to its cached fragment. The map is raw, so keys are autoboxed Integers
     * and every lookup casts to BaseFragment.
     */
    private Map fragments;
    /**
     * Index of the tab last passed to showFragment. It starts at 0 in onCreate and indexes both
     * the fragment map and the tab list built in initTabs.
     */
    int currentTab;

    /**
     * Puts tab n's fragment into the content frame, creating and caching it on first use, and then
     * records n as current. For n outside 0–4 no fragment is added, but the empty transaction
     * still commits and currentTab is still set to n.
     */
    final void showFragment(int n)
    {
        FragmentManager fm = getFragmentManager();
        FragmentTransaction t = fm.beginTransaction();
        BaseFragment fragment = null;
        switch (n)
        {
            case 0:
                // A null lookup means this tab has not been shown yet. A new fragment is built and
                // stored, and later visits reuse it; the other cases follow the same pattern.
                fragment = (BaseFragment) fragments.get(0);
                if (fragment == null)
                {
                    fragment = new HomePageFragment();
                    fragments.put(0, fragment);
                }
                break;
            case 1:
                fragment = (BaseFragment) fragments.get(1);
                if (fragment == null)
                {
                    fragment = new BenefitFragment();
                    fragments.put(1, fragment);
                }
                break;
            case 2:
                fragment = (BaseFragment) fragments.get(2);
                if (fragment == null)
                {
                    fragment = new ShackFragment();
                    fragments.put(2, fragment);
                }
                break;
            case 3:
                fragment = (BaseFragment) fragments.get(3);
                if (fragment == null)
                {
                    fragment = new WalletFragment();
                    fragments.put(3, fragment);
                }
                break;
            case 4:
                fragment = (BaseFragment) fragments.get(4);
                if (fragment == null)
                {
                    fragment = new MineFragment();
                    fragments.put(4, fragment);
                }
                break;
            default:
                break;
        }
        if (fragment != null)
        {
            // replace removes whatever the frame held, so only the chosen tab's fragment stays
            // attached.
            t.replace(R.id.fl_maincontent_content, fragment);
        }
        t.commit();
        // Set after commit. The tab listeners compare against it to skip reloading the tab already
        // showing.
        currentTab = n;
    }

    /**
     * Used by onResume so a fresh replace transaction for the current tab runs on every resume.
     */
    private void reselectCurrentTab()
    {
        showFragment(currentTab);
    }

    /**
     * Builds the TabItem list in index order 0–4, matching showFragment's indices and currentTab.
     * It paints the current tab as selected and attaches one listener per layout. It runs on every
     * resume, so the list and listeners are rebuilt each time.
     */
    private void initTabs()
    {
        List<TabItem> tabs = new ArrayList<>();
        tabs.add(new TabItem(homeTab, R.mipmap.maincontent_homepage, R.mipmap.maincontent_homepage_selected));
        tabs.add(new TabItem(benefitTab, R.mipmap.maincontent_welfare, R.mipmap.maincontent_welfare_selected));
        tabs.add(new TabItem(shakeTab, R.mipmap.maincontent_shake, R.mipmap.maincontent_shake_selected));
        tabs.add(new TabItem(walletTab, R.mipmap.maincontent_wallet, R.mipmap.maincontent_wallet_selected));
        tabs.add(new TabItem(mineTab, R.mipmap.maincontent_mine, R.mipmap.maincontent_mine_selected));
        // Both colors are read once here and shared by the initial paint and all five listeners.
        int colorOption = getResources().getColor(R.color.colorOptionFont);
        int colorOptionSelected = getResources().getColor(R.color.colorOptionFontAtivated);
        // Selection is by layout identity. For example, with currentTab 2, tabs.get(2).layout is
        // shakeTab, so only the shake tab gets the selected icon and color.
        TabItem.updateTabIcons(this, tabs, tabs.get(currentTab).layout, colorOption, colorOptionSelected);
        homeTab.setOnClickListener(new HomeTabListener(this, tabs, colorOption, colorOptionSelected));
        benefitTab.setOnClickListener(new BenefitTabListener(this, tabs, colorOption, colorOptionSelected));
        shakeTab.setOnClickListener(new ShakeTabListener(this, tabs, colorOption, colorOptionSelected));
        walletTab.setOnClickListener(new WalletTabListener(this, tabs, colorOption, colorOptionSelected));
        mineTab.setOnClickListener(new MineTabListener(this, tabs, colorOption, colorOptionSelected));
    }

    // Exit only when back is pressed a second time within two seconds
    private void handleBackPress()
    {
        if (!exitPending)
        {
            exitPending = true;
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            // A new Timer is made on each first press. After 2000 ms ExitResetTask clears the
            // flag, so a press after that starts the two-press cycle over.
            new Timer().schedule(new ExitResetTask(this), 2000);
        }
        else
        {
            finish();
        }
    }

    /**
     * Slides the divider and bar down by their combined height over 300 ms and extends the frame's
     * bottom by the same amount. For example, a 2 px divider and a 120 px bar move 122 px, and the
     * frame's bottom grows by 122.
     */
    public void hideOptionBar()
    {
        float height = getOptionBarHeight();
        divider.animate().translationY(height).setDuration(300).start();
        optionBar.animate().translationY(height).setDuration(300).start();
        contentFrame.setBottom((int) height + contentFrame.getBottom());
    }

    /**
     * Reverses hideOptionBar. Each hide adds the height to the frame's bottom and each show
     * subtracts it, so the bottom returns to its start only when calls are paired.
     */
    public void showOptionBar()
    {
        float height = getOptionBarHeight();
        divider.animate().translationY(0).setDuration(300).start();
        optionBar.animate().translationY(0).setDuration(300).start();
        contentFrame.setBottom(contentFrame.getBottom() - (int) height);
    }

    /**
     * Uses measured heights, so the result is 0 before the views have been laid out.
     */
    public float getOptionBarHeight()
    {
        return (float) (divider.getHeight() + optionBar.getHeight());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with result code 1 is handled. In that case data must carry
        // Serializable "ticket" and "friend" extras, which are read and cast directly.
        if (requestCode == 1 && resultCode == 1)
        {
            BenefitTicket ticket = (BenefitTicket) data.getSerializableExtra("ticket");
            Friend friend = (Friend) data.getSerializableExtra("friend");

            // benefitsId is turned into a String by concatenation. ShareCallback turns the outcome
            // into a toast.
            UserApi.shareBenefits("" + ticket.benefitsId, friend.uid, new ShareCallback(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main_content);
        contentFrame = (FrameLayout) findViewById(R.id.fl_maincontent_content);
        divider = (ImageView) findViewById(R.id.iv_maincontent_divider);
        optionBar = (LinearLayout) findViewById(R.id.ll_maincontent_option);
        homeTab = (LinearLayout) findViewById(R.id.ll_maincontent_homepage);
        benefitTab = (LinearLayout) findViewById(R.id.ll_maincontent_benefits);
        shakeTab = (LinearLayout) findViewById(R.id.ll_maincontent_shake);
        walletTab = (LinearLayout) findViewById(R.id.ll_maincontent_wallet);
        mineTab = (LinearLayout) findViewById(R.id.ll_maincontent_mine);
        instance = this;
        fragments = new HashMap<>();
        // Starts on tab 0. No fragment is shown here; onResume's reselectCurrentTab shows the
        // first one.
        currentTab = 0;
        // The push service is started only when it is not already connected, using the value
        // ManifestReader returns for "api_key".
        if (!PushManager.isConnected(getApplicationContext()))
        {
            PushManager.startWork(getApplicationContext(), 0,
                    ManifestReader.getMetaData(this, "api_key"));
        }
        // The friend badge is anchored to the mine tab and kept in shared AppState so other code
        // can refresh it.
        AppState.friendBadge = new BadgeView(this, mineTab);
        AppUtils.fixViewSize(this, AppState.friendBadge);
        AppState.refreshBadges(this);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Saves user info, then empties AppState's benefit and cash-back lists and resets their
        // loaded flags and page counts, so the next main screen starts from empty shared lists.
        AppUtils.saveUserInfo(this);
        AppState.benefitListLoaded = false;
        AppState.cashBackListLoaded = false;
        AppState.benefitList.clear();
        AppState.cashBackList.clear();
        AppState.benefitPageCount = 0;
        AppState.cashBackPageCount = 0;
        // Cleared last so the static field holds no destroyed activity.
        instance = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back never reaches super.onKeyDown. When the tab's fragment consumes it (the shake tab
        // leaving an active session) it is ignored; otherwise the double-press exit applies.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            // A tab with no cached fragment skips straight to the exit logic.
            BaseFragment f = (BaseFragment) fragments.get(currentTab);
            if (f != null && f.consumeBackPress())
            {
                return false;
            }
            handleBackPress();
            return false;
        }
        // Keys other than back get the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // The current tab's fragment is re-shown before the tab colors and listeners are rebuilt.
        // Both use currentTab, which is 0 on the first resume.
        reselectCurrentTab();
        initTabs();
    }
}
