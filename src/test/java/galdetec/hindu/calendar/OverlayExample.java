/*
 * Runnable walkthrough, with printed steps and no assertions, of the overlay classes a host app
 * provides to the ad SDK. It writes an AdOverlayInfoParcel field by field with SafeParcelWriter
 * and reads it back with AdOverlayInfoParcelCreator. The result goes to OverlayActivityDelegate,
 * whose callbacks are called by hand after each lifecycle step of a Robolectric activity. It ends
 * with InterstitialCloseLayout's close button and InvalidOverlayActivity. The listeners print when
 * called, so the output shows which callbacks each step triggers.
 */
package galdetec.hindu.calendar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.dynamic.ObjectWrapper;
import galdetec.hindu.calendar.activities.Galdetec_Activity_Calender;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import unnamed.AdOverlayInfoParcelCreator;
import unnamed.AdOverlayListener;
import unnamed.CloseButtonConfig;
import unnamed.InterstitialCloseLayout;
import unnamed.InvalidOverlayActivity;
import unnamed.OverlayActivityDelegate;
import unnamed.OverlayConfig;
import unnamed.OverlayEventListener;

/**
 * Does the ad SDK's host part for the overlay pieces, printing each step:
 * mvn -q test -Dtest=OverlayExample
 */
@RunWith(RobolectricTestRunner.class)
public class OverlayExample {
    private static void say(String line) {
        // Standard output, so the steps appear in the console of the test run.
        System.out.println(line);
    }

    @Test
    public void run() throws Exception {
        OverlayEventListener clicked = () -> say("    listener: overlay created");
        OverlayEventListener left = () -> say("    listener: left application");
        // Each callback prints, so the output shows which ones the delegate calls and when.
        AdOverlayListener overlay = new AdOverlayListener() {
            public void onOverlayOpened() { say("    listener: overlay opened"); }
            public void onResumed() { say("    listener: overlay resumed"); }
            public void onPaused() { say("    listener: overlay paused"); }
            public void onOverlayDestroyed() { say("    listener: overlay destroyed"); }
        };

        say("1. write an AdOverlayInfoParcel with SafeParcelWriter (ids 2, 3, 4, 8, 10-13 and the unknown id 15)");
        Parcel parcel = Parcel.obtain();
        // Returns where the header starts; finishObjectHeader needs that position back to write
        // the object's length.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // An explicit component, so the delegate can start the calendar activity in step 3.
        Intent target = new Intent().setClassName("galdetec.hindu.calendar", Galdetec_Activity_Calender.class.getName());
        SafeParcelWriter.writeParcelable(parcel, 2, new OverlayConfig(target), 0, false);
        // Local objects wrapped as binders; within one process they can be unwrapped to the very
        // same objects, which step 2 checks.
        SafeParcelWriter.writeIBinder(parcel, 3, ObjectWrapper.wrap(clicked).asBinder(), false);
        SafeParcelWriter.writeIBinder(parcel, 4, ObjectWrapper.wrap(overlay).asBinder(), false);
        SafeParcelWriter.writeBoolean(parcel, 8, true);
        SafeParcelWriter.writeIBinder(parcel, 10, ObjectWrapper.wrap(left).asBinder(), false);
        SafeParcelWriter.writeInt(parcel, 11, 1);
        SafeParcelWriter.writeInt(parcel, 12, 2);
        SafeParcelWriter.writeString(parcel, 13, "http://127.0.0.1/", false);
        // A field id with no matching field, placed inside the object, so the read has to get past
        // it.
        SafeParcelWriter.writeString(parcel, 15, "not read", false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
        say("   wrote " + parcel.dataSize() + " bytes");

        say("2. read it back through AdOverlayInfoParcelCreator");
        // Rewinds before reading; reading from the end would find no header.
        parcel.setDataPosition(0);
        AdOverlayInfoParcel info = (AdOverlayInfoParcel) new AdOverlayInfoParcelCreator().createFromParcel(parcel);
        // The byte count read is printed beside the count written; each == compares a field of the
        // read object by identity with an original listener.
        say("   read " + parcel.dataPosition() + " bytes; target " + info.a_3.intent.getComponent().getShortClassName()
                + ", click listener back: " + (info.b == clicked) + ", overlay listener back: " + (info.c == overlay)
                + ", leave listener back: " + (info.i == left));
        parcel.recycle();

        say("3. OverlayActivityDelegate inside a Robolectric activity");
        // Only created here; the controller calls below move the activity, and each is followed by
        // the matching delegate call.
        ActivityController<Activity> host = Robolectric.buildActivity(Activity.class).create();
        Activity activity = host.get();
        OverlayActivityDelegate delegate = new OverlayActivityDelegate(activity, info);
        say("   onCreate:");
        delegate.onCreate(null);
        // Hands back the intent the delegate started from step 1's target, and whether the host is
        // finishing.
        say("   started " + shadowOf(activity).getNextStartedActivity().getComponent().getShortClassName()
                + ", finishing " + activity.isFinishing());
        host.start().resume();
        say("   onResume (first):");
        delegate.onResume();
        host.pause().stop();
        say("   onPause, onStop (the target is in front):");
        delegate.onPause();
        delegate.onStop();
        host.restart().resume();
        say("   onResume (back from the target):");
        delegate.onResume();
        say("   finishing " + activity.isFinishing());
        // The activity is destroyed before the delegate gets its last three calls.
        host.pause().stop().destroy();
        say("   onPause, onStop, onDestroy while finishing:");
        delegate.onPause();
        delegate.onStop();
        delegate.onDestroy();

        say("4. InterstitialCloseLayout (32 dp button, paddings 4/4/4 dp) in an activity");
        CloseButtonConfig config = new CloseButtonConfig();
        config.size = 32;
        config.paddingLeft = 4;
        config.paddingRight = 4;
        config.paddingBottom = 4;
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // The callback prints on close; the two taps below show whether the button, the frame, or
        // both trigger it.
        InterstitialCloseLayout layout = new InterstitialCloseLayout(screen, config, () -> say("    listener: close clicked"));
        screen.setContentView(layout);
        // The button is taken to be the layout's first child.
        View button = layout.getChildAt(0);
        // Layout params are in pixels, so printing the density lets the 32 dp size be compared.
        say("   button " + button.getLayoutParams().width + "x" + button.getLayoutParams().height + " px at density "
                + screen.getResources().getDisplayMetrics().density);
        say("   tap on the button:");
        button.performClick();
        say("   tap on the frame:");
        layout.performClick();
        layout.setCloseButtonVisible(true, true);
        say("   hidden keeping its space: invisible " + (button.getVisibility() == View.INVISIBLE));
        layout.setCloseButtonVisible(false, true);
        say("   hidden: gone " + (button.getVisibility() == View.GONE));
        layout.setCloseButtonVisible(false, false);
        say("   shown: visible " + (button.getVisibility() == View.VISIBLE));

        say("5. InvalidOverlayActivity.onCreate");
        Activity invalidHost = Robolectric.buildActivity(Activity.class).create().get();
        new InvalidOverlayActivity(invalidHost).onCreate(null);
        // get(0) throws if nothing was logged under the Ads tag.
        say("   logged \"" + ShadowLog.getLogsForTag("Ads").get(0).msg + "\", finishing " + invalidHost.isFinishing());
    }
}
