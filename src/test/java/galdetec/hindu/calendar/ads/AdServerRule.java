package galdetec.hindu.calendar.ads;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import adservice.AdServer;
import java.io.File;
import java.time.Duration;
import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import unnamed.AdConfig;

/** Runs the ad-server stand-in on 127.0.0.1 with the sample JSON, points AdConfig at it, runs AsyncTasks in line. */
public class AdServerRule extends ExternalResource {
    /**
     * Public so tests can read the server's download count.
     */
    public AdServer server;

    @Override
    protected void before() throws Throwable {
        // The path is relative to the test's working directory.
        server = new AdServer(new File("stubs/adservice/ads.json"));
        AdConfig.adServiceUrl = server.url();
        AdConfig.privacyPolicyUrl = server.url() + "privacypolicy.html";
        // Reset before every test because these fields are static. The splash test checks that the
        // served values replace them.
        AdConfig.adScreenActive = "NO";
        AdConfig.startAppId = "";
        // AsyncTasks then run on the calling thread, so no test has to wait on a background
        // thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** Lets posted work and layout passes run, short of the lists' two-second auto-scroll. */
    public static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
