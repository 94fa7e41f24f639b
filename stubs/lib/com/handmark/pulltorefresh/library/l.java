// Stand-in for the pull-to-refresh mode (com.handmark.pulltorefresh.library): which ends of the
// view can be pulled.
package com.handmark.pulltorefresh.library;

public enum l {
    /** Pull down at the top and pull up at the bottom. */
    BOTH(true, true);

    final boolean start, end;

    l(boolean start, boolean end) {
        this.start = start;
        this.end = end;
    }
}
