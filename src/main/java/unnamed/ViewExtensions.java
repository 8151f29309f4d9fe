/*
 * Wraps a click listener so that a tap is passed on only when at least INTERVAL_MS has gone by
 * since the last one passed on; each wrapped view keeps its own last-tap time.
 */
package unnamed;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listeners that ignore a second tap arriving within a second of the first.
 */
public final class ViewExtensions {
    private static final long INTERVAL_MS = 1000L;

    public static void setOnSingleClickListener(View view, View.OnClickListener listener) {
        view.setOnClickListener(new View.OnClickListener() {
            private long lastClick;

            @Override
            public void onClick(View clicked) {
                long now = SystemClock.elapsedRealtime();
                // Example: taps at 5000 and 5800 ms pass only the first; a tap at 6000 ms passes,
                // since 1000 is not below the interval.
                if (now - lastClick >= INTERVAL_MS) {
                    lastClick = now;
                    listener.onClick(clicked);
                }
            }
        });
    }

    private ViewExtensions() {
    }
}
