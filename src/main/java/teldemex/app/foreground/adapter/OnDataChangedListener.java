/*
 * Callback with no arguments, fired when an adapter's data has changed.
 */
package teldemex.app.foreground.adapter;

public interface OnDataChangedListener {
	
	void onDataChanged();

}
