package teldemex.app.foreground.adapter;

import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.support.v4.view.bt;
import android.view.View;

import java.util.List;

/**
 * Pager adapter over a fixed list of page views; each page view is itself the key object, so
 * a(View, Object) can match by identity.
 */
public class MyPagerAdapter extends bt{
    private List views;

    public MyPagerAdapter(List views) {
        this.views = views;
    }

    @Override
    public int a() {
        return views.size();
    }

    @Override
    public Object a(View view, int position) {
        ((ViewPager) view).addView((View) views.get(position), 0);
        return views.get(position);
    }

    @Override
    public void a(View container) {
    }

    @Override
    public boolean a(View view, Object object) {
        return view == object;
    }

    @Override
    public Parcelable b() {
        return null;
    }

    @Override
    public void a(Parcelable state, ClassLoader loader) {
    }

    @Override
    public void a(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) views.get(position));
    }
}
