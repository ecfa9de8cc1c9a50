/*
 * Stand-in for the XRefreshView library (com.andview.refreshview), which no registry serves.
 * The app uses this helper to show a remaining time in its countdowns.
 */
package com.andview.refreshview.utils;

import java.util.Locale;

/**
 * Text helpers.
 */
public class Utils {

    /**
     * Formats a duration in milliseconds as hours:minutes:seconds, two digits each, for example
     * 3725000 as "01:02:05". Hours are not wrapped into days, so 50 hours give "50:00:00".
     */
    public static String formatTime(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }
}
