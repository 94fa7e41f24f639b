/*
 * Runs on the UI thread once the waiter sees advert data, and builds the views on the fragment's
 * retained homeView.
 */
package teldemex.app.foreground.fragment.homepage;

class HomePageInitRunnable implements Runnable {
    final HomePageDataWaiter waiter;

    HomePageInitRunnable(HomePageDataWaiter waiter) {
        this.waiter = waiter;
    }

    @Override
    public void run() {
        this.waiter.fragment.initViews(this.waiter.fragment.homeView);
    }
}
