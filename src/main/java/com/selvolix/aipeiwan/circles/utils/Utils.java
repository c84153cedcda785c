package com.selvolix.aipeiwan.circles.utils;

/**
 * Helpers of the circle list.
 */
public class Utils {

    /** Text longer than this many characters is folded to four lines with a "全文" toggle. */
    private static final int MAX_FOLDED_CHARS = 100;

    /**
     * Whether the content is long enough to need the "全文"/"收起" toggle.
     */
    public static boolean calculateShowCheckAllText(String content) {
        return content != null && content.length() > MAX_FOLDED_CHARS;
    }
}
