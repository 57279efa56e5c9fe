// Stand-in for com.jacobsmedia.util.Formats, a library not served here. Only the member this app
// calls: a playback time as text.
package com.jacobsmedia.util;

import java.util.Locale;

public final class Formats {
    private Formats() {
    }

    /**
     * Milliseconds as "m:ss", or "h:mm:ss" from one hour on.
     */
    public static String formatTime(long millis) {
        long seconds = millis / 1000;
        long hours = seconds / 3600;
        long minutes = (seconds / 60) % 60;
        long secs = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.US, "%d:%02d", minutes, secs);
    }
}
