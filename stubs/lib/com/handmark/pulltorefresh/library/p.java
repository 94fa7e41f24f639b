// Stand-in for the pull-to-refresh listener (com.handmark.pulltorefresh.library).
package com.handmark.pulltorefresh.library;

public interface p {
    /** Pulled down at the top and released past the threshold. */
    void a(g refreshView);

    /** Pulled up at the bottom and released past the threshold. */
    void b(g refreshView);
}
