// Stand-in for the string helper of the indexable list (com.woozzu.android): prefix matching.
package com.woozzu.android.util;

public class StringMatcher {

    /** Whether value starts with keyword, letters compared in either case. */
    public static boolean match(String value, String keyword) {
        // Only a case-insensitive prefix test here; the library's matcher also matches Korean
        // initial consonants.
        return value.regionMatches(true, 0, keyword, 0, keyword.length());
    }
}
