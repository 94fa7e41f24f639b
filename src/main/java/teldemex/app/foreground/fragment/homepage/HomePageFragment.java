/*
 * Shows the home page: a banner pager of type 1 ads, four fixed slots for type 2 ads, and a sweep
 * button. onCreateView inflates the layout once and starts a HomePageDataWaiter thread, which
 * posts initViews to the UI thread once AppState.advertItems is set. initViews loads the images
 * with Picasso, builds the dot indicator and starts the one-shot AutoScrollTimer.
 * BannerPageChangeListener restarts that timer on each page change, and onDestroyView cancels it.
 * The click listeners read AppState.advertItems again at click time to decide which AdvertActivity
 * to open.
 */
package teldemex.app.foreground.fragment.homepage;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import teldemex.app.state.AppState;
import teldemex.app.advert.PicAdvertItem;
import teldemex.app.foreground.adapter.MyPagerAdapter;
import teldemex.app.foreground.fragment.BaseFragment;
import teldemex.app.shenmaapp.R;

import java.util.ArrayList;
import java.util.List;

public class HomePageFragment extends BaseFragment {
    /**
     * Delay between automatic banner moves, in milliseconds (10 s).
     */
    private final int autoScrollInterval = 10000;
    private MyPagerAdapter pagerAdapter;
    private LinearLayout dotsLayout;
    private ImageView ad1View;
    private ImageView ad2View;
    private ImageView ad3View;
    private ImageView ad4View;

    /**
     * Inflated once and reused across onCreateView calls; HomePageInitRunnable runs initViews on
     * this view.
     */
    View homeView;
    /**
     * Package-private so the listeners and runnables in this package can reach them. initViews is
     * the only method that sets them, so they stay null until advert data arrives.
     */
    AutoScrollTimer autoScrollTimer;
    ViewPager bannerPager;
    DotIndicator dotIndicator;
    
    /**
     * Runs on the UI thread once AppState.advertItems is set. It may run again each time
     * onCreateView starts a new waiter.
     */
    final void initViews(View layout){
		bannerPager = (ViewPager) layout.findViewById(R.id.vp_banner);
         ad1View= (ImageView) layout.findViewById(R.id.iv_ad1);
         ad2View= (ImageView) layout.findViewById(R.id.iv_ad2);
         ad3View= (ImageView) layout.findViewById(R.id.iv_ad3);
         ad4View = (ImageView) layout.findViewById(R.id.iv_ad4);
         // One ImageView per type 1 ad, in advertItems order, becomes the pager's pages.
         List<ImageView> dataList = new ArrayList<>();
        // If advertItems is null, nothing below runs: no adapter, no dots, no timer and no ad
        // click listeners.
        if (AppState.advertItems != null) {
            for (PicAdvertItem advert : (List<PicAdvertItem>) AppState.advertItems) {
                // Items without pic1Url are skipped, so they get neither a banner page nor a slot
                // image.
                if (advert.pic1Url != null) {
                    if (advert.type == 1) {
                		ImageView img = new ImageView(layout.getContext());
                		Picasso.with(getActivity()).load(advert.pic1Url).into(img);
                		// The tag carries the location to BannerClickListener, which matches it
                		// against type 1 items.
                		img.setTag(advert.location);
                		img.setOnClickListener(new BannerClickListener(this));
                    dataList.add(img);
                    } else if (advert.type == 2) {
                        // Type 2 ads at locations other than 1 to 4 are ignored. Two items at one
                        // location both load into the same view.
                        switch (advert.location) {
                        case 1:
                            Picasso.with(getActivity()).load(advert.pic1Url).into(ad1View);
                            break;
                        case 2:
                            Picasso.with(getActivity()).load(advert.pic1Url).into(ad2View);
                            break;
                        case 3:
                            Picasso.with(getActivity()).load(advert.pic1Url).into(ad3View);
                            break;
                        case 4:
                            Picasso.with(getActivity()).load(advert.pic1Url).into(ad4View);
                            break;
                        }
                    }
                }
            }

            // With no type 1 ads the adapter gets an empty list, so there are no pages and no
            // dots.
            pagerAdapter = new MyPagerAdapter(dataList);
            bannerPager.setAdapter(pagerAdapter);


            //多维度点指示器
            dotsLayout = (LinearLayout) layout.findViewById(R.id.ll_homepage_multi_dots);
            // The dot count comes from the banner list, so it matches the adapter's page count.
            dotIndicator= new DotIndicator(getActivity(), dotsLayout, dataList.size());
            //每次初始化viewpager后，选中第一张图片
            dotIndicator.updateSelection(bannerPager.getCurrentItem());
            //滑动监听
            bannerPager.setOnPageChangeListener(new BannerPageChangeListener(this));
            //自动滑动
            autoScrollTimer = new AutoScrollTimer(autoScrollInterval, new AutoScrollListener(this));
            // Starts the first 10 s delay; each later move depends on onPageSelected rescheduling
            // it. With one page, the wrap back to item 0 selects the same page, so no page change
            // fires and auto-scrolling stops after the first tick.
            autoScrollTimer.start();

            ad1View.setOnClickListener(new Ad1ClickListener(this));
            ad2View.setOnClickListener(new Ad2ClickListener(this));
            ad3View.setOnClickListener(new Ad3ClickListener(this));
            ad4View.setOnClickListener(new Ad4ClickListener(this));
        }
	}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	// Only the first call inflates; later calls return the same view and run the setup below
    	// on it again.
    	if (homeView == null) {
    		homeView = inflater.inflate(R.layout.fragment_homepage, container, false);
    	}
    	// Each call starts a new waiter thread, so initViews runs again for every view creation
    	// once advert data exists.
    	new HomePageDataWaiter(this).start();
        View sweepLayout = homeView.findViewById(R.id.iv_homepage_sweep);
        sweepLayout.setOnClickListener(new SweepClickListener(this));
        TextView isTestTxv = (TextView) homeView.findViewById(R.id.tv_homepage_istest);
        if ("http://www.site.example/".equals("http://admin.site.example/")) {
        	isTestTxv.setVisibility(View.VISIBLE);
        } else {
        	isTestTxv.setVisibility(View.GONE);
        }
        return homeView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // autoScrollTimer stays null until initViews has run. Cancelling stops a pending tick from
        // posting a scroll after the view is gone.
        if (autoScrollTimer != null) {
        	autoScrollTimer.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
