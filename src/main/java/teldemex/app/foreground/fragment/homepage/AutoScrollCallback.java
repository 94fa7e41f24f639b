/*
 * Hook that AutoScrollTimer calls on its timer thread when a scheduled delay ends.
 */
package teldemex.app.foreground.fragment.homepage;

public interface AutoScrollCallback {
    public void onTick();
}
