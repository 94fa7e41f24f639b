/*
 * Click handler for the wallet tab. It recolors every tab through TabItem.updateTabIcons with the
 * wallet layout selected, then shows fragment index 3 unless that tab is already current, so a
 * repeat tap only repaints.
 */
package teldemex.app.foreground.activity.main;

import android.view.View;

import java.util.List;

class WalletTabListener implements View.OnClickListener
{
    final MainContentActivity activity;

    final List tabs;
    final int normalColor;
    final int selectedColor;

    WalletTabListener(MainContentActivity activity, List tabs, int normalColor, int selectedColor)
    {
        this.activity = activity;
        this.tabs = tabs;
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
    }

    @Override
    public void onClick(View v)
    {
        TabItem.updateTabIcons(activity, tabs, activity.walletTab, normalColor, selectedColor);
        if (activity.currentTab != 3)
        {
            activity.showFragment(3);
        }
    }
}
