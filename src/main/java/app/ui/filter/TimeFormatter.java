/*
 * Turns a millisecond duration into a clock string: "HH:MM:SS" when there is at least one whole
 * hour, "MM:SS" otherwise.
 */
package app.ui.filter;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class TimeFormatter {

    public static final String formatDuration(long millis) {
        // Leftover milliseconds are dropped, so 999 ms gives "00:00".
        long totalSeconds = millis / 1000;
        long secondsPerHour = 3600;
        long hours = totalSeconds / secondsPerHour;
        long remainder = totalSeconds - (hours * secondsPerHour);
        long secondsPerMinute = 60;
        long minutes = remainder / secondsPerMinute;
        long seconds = remainder - (secondsPerMinute * minutes);
        String format;
        // Example: 3,725,000 ms is 3725 s, so 1 h with 125 s left, which is 2 min 5 s, giving
        // "01:02:05"; 65,000 ms gives "01:05".
        if (hours > 0) {
            format = String.format("%02d:%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(hours), Long.valueOf(minutes), Long.valueOf(seconds)}, 3));
            Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        } else {
            format = String.format("%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(minutes), Long.valueOf(seconds)}, 2));
            Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        }
        return format;
    }
}
