// Stand-in for the string helper of the indexable list (com.woozzu.android): prefix matching.
package com.woozzu.android.a;

public class a_2 {

    /** Whether value starts with keyword, letters compared in either case. */
    public static boolean a(String value, String keyword) {
        return value.regionMatches(true, 0, keyword, 0, keyword.length());
    }
}
