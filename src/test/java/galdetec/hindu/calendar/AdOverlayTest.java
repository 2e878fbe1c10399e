/*
 * Exercises the ad-overlay classes under Robolectric: parcel decoding by
 * AdOverlayInfoParcelCreator, the launch, finish and event order of OverlayActivityDelegate, the
 * close button's sizing and taps in InterstitialCloseLayout, and the log-and-finish path of
 * InvalidOverlayActivity. The three listeners append names to one events list, so the assertions
 * check both which callbacks ran and in what order. Each overlay targets the calendar activity,
 * and launches are read back from Robolectric's record of started activities.
 */
package galdetec.hindu.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.dynamic.ObjectWrapper;
import galdetec.hindu.calendar.activities.Galdetec_Activity_Calender;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import unnamed.AdOverlayInfoParcelCreator;
import unnamed.AdOverlayListener;
import unnamed.CloseButtonConfig;
import unnamed.InterstitialCloseLayout;
import unnamed.InvalidOverlayActivity;
import unnamed.OverlayActivityDelegate;
import unnamed.OverlayAdParams;
import unnamed.OverlayConfig;
import unnamed.OverlayEventListener;
import unnamed.OverlayExtraInfo;

@RunWith(RobolectricTestRunner.class)
public class AdOverlayTest {
    /**
     * JUnit creates a new test object for each test, so this list starts empty in every test.
     */
    private final List<String> events = new ArrayList<>();
    private final OverlayEventListener created = () -> events.add("created");
    private final OverlayEventListener leave = () -> events.add("left");
    private final AdOverlayListener overlay = new AdOverlayListener() {
        public void onOverlayOpened() { events.add("opened"); }
        public void onResumed() { events.add("resumed"); }
        public void onPaused() { events.add("paused"); }
        public void onOverlayDestroyed() { events.add("destroyed"); }
    };

    /**
     * ObjectWrapper turns a listener into a binder; the assertSame checks show that decoding hands
     * back the very same instances.
     */
    private static IBinder wrap(Object listener) {
        return ObjectWrapper.wrap(listener).asBinder();
    }

    private AdOverlayInfoParcel info(Intent target) {
        // Argument order matters: the second, third and ninth arguments carry the created, overlay
        // and leave listeners that the creator test finds in fields b, c and i.
        return new AdOverlayInfoParcel(new OverlayConfig(target), wrap(created), wrap(overlay), null, null,
                null, false, null, wrap(leave), 0, 0, null, null, null, null);
    }

    private static Activity activity(Intent intent) {
        // Builds a Robolectric activity and runs its onCreate, so finishing and started activities
        // can be observed.
        return Robolectric.buildActivity(Activity.class, intent).create().get();
    }

    private static Intent calendar() {
        return new Intent().setClassName("galdetec.hindu.calendar", Galdetec_Activity_Calender.class.getName());
    }

    @Test
    public void creatorReadsEachFieldByIdAndSkipsUnknownIds() {
        Parcel p = Parcel.obtain();
        int start = SafeParcelWriter.beginObjectHeader(p);
        SafeParcelWriter.writeString(p, 15, "unknown", false);
        SafeParcelWriter.writeIBinder(p, 10, wrap(leave), false);
        SafeParcelWriter.writeParcelable(p, 2, new OverlayConfig(calendar()), 0, false);
        SafeParcelWriter.writeIBinder(p, 3, wrap(created), false);
        SafeParcelWriter.writeIBinder(p, 4, wrap(overlay), false);
        SafeParcelWriter.writeString(p, 7, "seven", false);
        SafeParcelWriter.writeBoolean(p, 8, true);
        SafeParcelWriter.writeString(p, 9, "nine", false);
        SafeParcelWriter.writeInt(p, 11, 1);
        SafeParcelWriter.writeInt(p, 12, 2);
        SafeParcelWriter.writeString(p, 13, "http://127.0.0.1/", false);
        SafeParcelWriter.writeParcelable(p, 14, new OverlayAdParams(), 0, false);
        SafeParcelWriter.writeString(p, 16, "sixteen", false);
        SafeParcelWriter.writeParcelable(p, 17, new OverlayExtraInfo(), 0, false);
        SafeParcelWriter.finishObjectHeader(p, start);
        int end = p.dataPosition();
        // Written after the header is closed; the final assertion checks that the creator left it
        // unread, at position end.
        p.writeInt(42);
        p.setDataPosition(0);

        AdOverlayInfoParcel info = (AdOverlayInfoParcel) new AdOverlayInfoParcelCreator().createFromParcel(p);

        // The nested OverlayConfig keeps its target intent across the round trip.
        assertEquals(Galdetec_Activity_Calender.class.getName(), info.a_3.intent.getComponent().getClassName());
        assertSame(created, info.b);
        assertSame(overlay, info.c);
        assertSame(leave, info.i);
        assertEquals(end, p.dataPosition());
        p.recycle();
    }

    @Test
    public void delegateLaunchesThenFinishesOnSecondResumeAndReportsDestroyedOnce() throws Exception {
        Activity activity = activity(new Intent());
        OverlayActivityDelegate delegate = new OverlayActivityDelegate(activity, info(calendar()));

        delegate.onCreate(null);
        assertEquals(Galdetec_Activity_Calender.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        delegate.onResume();
        delegate.onPause();
        delegate.onStop();
        assertFalse(activity.isFinishing());
        delegate.onResume();
        assertTrue(activity.isFinishing());
        delegate.onPause();
        delegate.onStop();
        delegate.onDestroy();

        // The second resume adds no "resumed" event, while both pauses are reported and onDestroy
        // reports once.
        assertEquals(Arrays.asList("created", "opened", "resumed", "paused", "paused", "destroyed"), events);
    }

    @Test
    public void delegateFinishesWhenTheLaunchFailsOrHasAlreadyRun() throws Exception {
        // No activity matches this action, so the launch fails; with shouldCallOnOverlayOpened
        // false the host finishes and only "created" is recorded.
        Activity quiet = activity(new Intent().putExtra("shouldCallOnOverlayOpened", false));
        new OverlayActivityDelegate(quiet, info(new Intent("nothing.answers.this"))).onCreate(null);
        assertTrue(quiet.isFinishing());
        assertEquals(Arrays.asList("created"), events);

        Activity first = activity(new Intent());
        OverlayActivityDelegate delegate = new OverlayActivityDelegate(first, info(calendar()));
        delegate.onCreate(null);
        // Drains this launch so later checks see only launches made by the restored delegates.
        shadowOf(first).getNextStartedActivity();
        // State saved before and after the first resume separates an overlay whose target has not
        // run yet from one whose target has.
        Bundle beforeResume = new Bundle();
        delegate.onSaveInstanceState(beforeResume);
        delegate.onResume();
        Bundle afterResume = new Bundle();
        delegate.onSaveInstanceState(afterResume);
        events.clear();

        Activity recreated = activity(new Intent());
        // Restoring the pre-resume state launches the calendar again and keeps the host open.
        new OverlayActivityDelegate(recreated, info(calendar())).onCreate(beforeResume);
        assertFalse(recreated.isFinishing());
        assertEquals(Galdetec_Activity_Calender.class.getName(),
                shadowOf(recreated).getNextStartedActivity().getComponent().getClassName());

        Activity again = activity(new Intent());
        // Restoring the post-resume state finishes at once without launching anything.
        new OverlayActivityDelegate(again, info(calendar())).onCreate(afterResume);
        assertTrue(again.isFinishing());
        assertNull(shadowOf(again).getNextStartedActivity());
        // Neither restored delegate reports created or opened; events was cleared just before
        // them.
        assertEquals(new ArrayList<String>(), events);
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void closeLayoutSizesItsButtonAndReportsEveryTap() {
        CloseButtonConfig config = new CloseButtonConfig();
        config.size = 32;
        config.paddingLeft = 4;
        config.paddingRight = 6;
        config.paddingBottom = 2;
        int[] closes = {0};
        InterstitialCloseLayout layout = new InterstitialCloseLayout(activity(new Intent()), config, () -> closes[0]++);
        View button = layout.getChildAt(0);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) button.getLayoutParams();

        // The button's box is its size plus its padding: width 64 + 8 + 12 = 84 and height 64 + 0
        // + 4 = 68, centred.
        assertEquals(Arrays.asList(84, 68, Gravity.CENTER), Arrays.asList(params.width, params.height, params.gravity));
        assertEquals(Arrays.asList(8, 0, 12, 4), Arrays.asList(button.getPaddingLeft(), button.getPaddingTop(),
                button.getPaddingRight(), button.getPaddingBottom()));
        // Taps on the button and on the surrounding layout both reach the listener, giving 2.
        button.performClick();
        layout.performClick();
        assertEquals(2, closes[0]);
        // As tested, (true, true) gives INVISIBLE, (false, true) gives GONE and (true, false)
        // gives VISIBLE.
        layout.setCloseButtonVisible(true, true);
        assertEquals(View.INVISIBLE, button.getVisibility());
        layout.setCloseButtonVisible(false, true);
        assertEquals(View.GONE, button.getVisibility());
        layout.setCloseButtonVisible(true, false);
        assertEquals(View.VISIBLE, button.getVisibility());
        // With a null listener a tap must not throw; the test passes if no exception escapes.
        new InterstitialCloseLayout(activity(new Intent()), config, null).performClick();
    }

    @Test
    public void invalidOverlayLogsAndFinishesItsActivity() {
        // The host intent carries no overlay parcel; InvalidOverlayActivity logs its first message
        // under tag Ads and finishes the host.
        Activity activity = activity(new Intent());
        new InvalidOverlayActivity(activity).onCreate(null);
        assertTrue(activity.isFinishing());
        assertEquals("AdOverlayParcel is null or does not contain valid overlay type.",
                ShadowLog.getLogsForTag("Ads").get(0).msg);
    }
}
