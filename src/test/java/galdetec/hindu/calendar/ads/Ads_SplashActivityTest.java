/*
 * Launches the splash screen and follows where it hands over, given the ad configuration the local
 * server returns and the stored permission state. launch() pins the hand-off to exactly 700 ms
 * after setup and returns the class name of the started activity. AdServerRule runs AsyncTasks
 * inline, so the config fetch has ended by then. AdConfig then holds the server's values, or the
 * ones the test set when the fetch fails.
 */
package galdetec.hindu.calendar.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import galdetec.hindu.calendar.activities.Galdetec_Activity_Calender;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.AdConfig;
import unnamed.PermissionPrefs;

@RunWith(RobolectricTestRunner.class)
public class Ads_SplashActivityTest {
    @Rule public AdServerRule ads = new AdServerRule();
    private final Context app = RuntimeEnvironment.getApplication();

    private String launch() {
        Ads_SplashActivity splash = Robolectric.buildActivity(Ads_SplashActivity.class).setup().get();
        // At 699 ms the splash is still up; one more millisecond reaches the 700 ms hand-off.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(699));
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    @Test
    public void firstLaunchLoadsTheAdConfigCountsTheDownloadOnceAndAsksForPermissions() {
        assertEquals(PermissionActivity.class.getName(), launch());
        // These replace the NO and the empty startAppId that the rule sets, so they can only have
        // come from the server's JSON.
        assertEquals("YES", AdConfig.adScreenActive);
        assertEquals("sample_g_interstitial_2", AdConfig.gInterstitialAdId2);
        assertEquals("sample_startapp", AdConfig.startAppId);
        assertEquals(1, ads.server.downloadCount());
        // The install flag stored under the package-named preferences marks the first launch as
        // done.
        assertTrue(app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).getBoolean("install_pref_infius", false));

        // With the install flag set, a second launch does not count the download again, and the
        // count stays at 1.
        launch();
        assertEquals(1, ads.server.downloadCount());
    }

    @Test
    public void afterThePermissionsTheServerDecidesBetweenPromoAndCalendar() throws Exception {
        // State 1 is the value PermissionActivity stores after an answer, so the splash skips the
        // permission screen.
        PermissionPrefs.setState(app, 1);
        assertEquals(AdActivityFirst.class.getName(), launch());

        int closedPort;
        // Port 0 lets the system pick a free loopback port; closing the socket leaves a port that
        // refuses connections, so the config fetch fails.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        AdConfig.adScreenActive = "NO";
        AdConfig.adServiceUrl = "http://127.0.0.1:" + closedPort + "/";
        assertEquals(Galdetec_Activity_Calender.class.getName(), launch());
        // The failed fetch leaves the value set above, and that value sends the splash to the
        // calendar.
        assertEquals("NO", AdConfig.adScreenActive);
    }
}
