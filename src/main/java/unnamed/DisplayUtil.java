package unnamed;

import android.content.Context;

/**
 * Converts density-independent pixels to pixels for the current screen.
 */
public final class DisplayUtil {

    public static int dpToPixels(Context context, int dp) {
        // Rounds to the nearest pixel: 10 dp at density 1.5 gives 15 px, and 1 dp at 0.75 gives 1.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
