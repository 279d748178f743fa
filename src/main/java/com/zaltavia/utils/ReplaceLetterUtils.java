/*
 * An identity function: replaceText("abc") returns "abc", and null returns null.
 */
package com.zaltavia.utils;

/** Looks up a hidden wording by its key. No decoder is in the app: the key is returned unchanged. */
public final class ReplaceLetterUtils {

    private ReplaceLetterUtils() {
    }

    public static String replaceText(String key) {
        return key;
    }
}
