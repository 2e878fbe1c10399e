/*
 * Walks the app as a first-time user, building each activity from the intent the previous one
 * started, beginning with the launcher intent and ending when the calendar activity is reached.
 * Before any screen is built, AdConfig's URLs are pointed at a local AdServer loaded from a JSON
 * file, and the finally block stops that server on every exit. For each screen the loop prints its
 * name and its visible text, then acts as the user would: it grants every permission on the
 * permission screen and taps Start on the promo screen. waitUntil advances the main looper while
 * also sleeping in real time, until the expected rows or the next started activity appear.
 */
package galdetec.hindu.calendar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import adservice.AdServer;
import galdetec.hindu.calendar.activities.Galdetec_Activity_Calender;
import galdetec.hindu.calendar.ads.AdActivityFirst;
import galdetec.hindu.calendar.ads.Ads_SplashActivity;
import galdetec.hindu.calendar.ads.PermissionActivity;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import unnamed.AdConfig;

/**
 * The start (`mvn -q test -Dtest=Start`): runs the ad-server stand-in on 127.0.0.1, starts the
 * launcher activity and follows the activities the app starts, as a first-time user who allows the
 * permissions and taps Start on the promo screen, printing each screen's visible text.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        AdServer server = new AdServer(new File("stubs/adservice/ads.json"));
        try {
            // Set before the first activity is created, so every request the screens make goes to
            // the local server.
            AdConfig.adServiceUrl = server.url();
            AdConfig.privacyPolicyUrl = server.url() + "privacypolicy.html";
            Application app = RuntimeEnvironment.getApplication();
            // The launch intent names the activity the manifest marks as launcher, which starts
            // the walk.
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            while (true) {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
                // The intent is passed to buildActivity so each screen sees the extras the
                // previous one put in it.
                Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
                System.out.println("== " + screen.getSimpleName());
                // The promo list is not filled right after setup. Waiting for a first child makes
                // its rows part of the printed text.
                if (activity instanceof AdActivityFirst) {
                    RecyclerView list = activity.findViewById(R.id.fragment_app_inter_recycle_view);
                    waitUntil(() -> list.getChildCount() > 0);
                }
                System.out.println(visibleText(activity.getWindow().getDecorView()));
                if (activity instanceof PermissionActivity) {
                    ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
                    System.out.println("asks for " + Arrays.toString(request.requestedPermissions) + "; the user allows all");
                    // Grants every permission the manifest requests, then calls the result
                    // callback by hand with PERMISSION_GRANTED for each permission the screen
                    // asked for.
                    shadowOf(app).grantPermissions(app.getPackageManager()
                            .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
                    int[] results = new int[request.requestedPermissions.length];
                    Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
                    activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
                } else if (activity instanceof AdActivityFirst) {
                    System.out.println("the user taps Start");
                    activity.findViewById(R.id.startbutton).performClick();
                } else if (activity instanceof Galdetec_Activity_Calender) {
                    // The walk ends at the calendar screen; the finally block still stops the
                    // server.
                    return;
                }
                // A one-element array lets the lambda store the intent it finds, since a lambda
                // can only capture effectively final locals.
                Intent[] next = new Intent[1];
                // waitUntil gives up silently after its limit, in which case next[0] stays null.
                waitUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
                // Prints the values the splash screen left in AdConfig from the server's reply,
                // along with how many download posts the server counted.
                if (activity instanceof Ads_SplashActivity) {
                    System.out.println("from the ad server: is_ad_screen_active=" + AdConfig.adScreenActive
                            + ", start_app_id=" + AdConfig.startAppId + "; download posts counted: " + server.downloadCount());
                }
                intent = next[0];
            }
        } finally {
            server.stop();
        }
    }

    /**
     * Runs at most 200 rounds, each moving the main looper clock 100 ms and sleeping 20 ms of real
     * time so that work on other threads can progress. That is at most 20 s of looper time and
     * about 4 s of wall time, and the method returns the same way whether or not done became true.
     */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    private static String visibleText(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        // Texts are joined with " | ", and a screen with no visible text prints "(no text)".
        return texts.isEmpty() ? "(no text)" : String.join(" | ", texts);
    }

    /**
     * Depth-first in child order. isShown is false when the view or any ancestor is not visible,
     * so hidden subtrees are skipped whole. Buttons and edit fields count as TextViews, and empty
     * texts are left out.
     */
    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
