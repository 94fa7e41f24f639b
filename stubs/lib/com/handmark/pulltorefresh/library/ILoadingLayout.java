// Stand-in for the labels of a pull-to-refresh bar (com.handmark.pulltorefresh.library).
package com.handmark.pulltorefresh.library;

/**
 * Only these three labels exist here; the library's interface also sets the last-updated label,
 * the loading drawable and the typeface.
 */
public interface ILoadingLayout {

    void setPullLabel(CharSequence label);

    void setReleaseLabel(CharSequence label);

    void setRefreshingLabel(CharSequence label);
}
