package teldemex.app.foreground.fragment.homepage;

import android.os.SystemClock;

import teldemex.app.state.AppState;

/**
 * Background thread that waits for advert data and then hands view setup to the UI thread.
 */
class HomePageDataWaiter extends Thread {
    final HomePageFragment fragment;

    HomePageDataWaiter(HomePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Polls every 500 ms with no timeout. The thread only ends once advertItems is non-null.
        while (AppState.advertItems == null) {
            SystemClock.sleep(500L);
        }
        // The fragment may have detached during the wait. In that case the setup is skipped.
        this.fragment.runOnUiThread(new HomePageInitRunnable(this));
    }
}
