/*
 * Checks the exit screen: its grid of the sample promo apps in two horizontal rows, the store link
 * opened on a tap, and where the yes and no buttons lead. It also checks that the grid's
 * auto-scroll callback is removed once the activity is destroyed. Each case builds the activity
 * and settles the main looper for 100 ms before reading views.
 */
package galdetec.hindu.calendar.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import galdetec.hindu.calendar.R;
import java.time.Duration;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AdActivityLastTest {
    @Rule public AdServerRule ads = new AdServerRule();

    private AdActivityLast start() {
        AdActivityLast activity = Robolectric.buildActivity(AdActivityLast.class).setup().get();
        AdServerRule.settle();
        return activity;
    }

    @Test
    public void showsThePromoAppsInTwoRowsAndOpensTheirStorePage() {
        AdActivityLast activity = start();
        RecyclerView grid = activity.findViewById(R.id.recycle_exit);
        GridLayoutManager layout = (GridLayoutManager) grid.getLayoutManager();
        // Two spans on a horizontal GridLayoutManager give two rows that scroll sideways. The
        // three apps fill columns top to bottom: items 0 and 1 share the first column and item 2
        // sits alone in the second.
        assertEquals(2, layout.getSpanCount());
        assertEquals(RecyclerView.HORIZONTAL, layout.getOrientation());
        assertEquals(3, grid.getAdapter().getItemCount());

        // Child 2 is the third app, the one in the second column.
        grid.getChildAt(2).performClick();
        assertEquals("market://details?id=com.example.wallpapers", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void yesGoesHomeAndNoReturnsToThePromoScreen() {
        AdActivityLast activity = start();
        activity.findViewById(R.id.exit_yes).performClick();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertTrue(activity.isFinishing());

        // A fresh activity is built because the first one is already finishing after yes.
        activity = start();
        activity.findViewById(R.id.exit_no).performClick();
        assertEquals(AdActivityFirst.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theAutoScrollStopsWhenTheScreenIsDestroyed() {
        ActivityController<AdActivityLast> controller = Robolectric.buildActivity(AdActivityLast.class).setup();
        AdServerRule.settle();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Some main-looper task is pending after setup; getNextScheduledTaskTime returns zero only
        // when nothing is queued.
        assertNotEquals(Duration.ZERO, looper.getNextScheduledTaskTime());
        controller.pause().stop().destroy();
        // Idling one second runs anything posted during teardown. A scroll callback still waiting
        // would keep a nonzero time, so zero afterwards shows that destroy removed it.
        looper.idleFor(Duration.ofSeconds(1));
        assertEquals(Duration.ZERO, looper.getNextScheduledTaskTime());
    }
}
