/*
 * Checks the permission screen that the splash opens on first launch. It asks for six permissions
 * in one request, records the answer through PermissionPrefs, and then opens the promo or the
 * calendar screen according to AdConfig.adScreenActive. answer() drives one full request and reply
 * for a given adScreenActive and returns the intent the screen starts. No ad server rule runs
 * here, so the static AdConfig value is set directly before each build.
 */
package galdetec.hindu.calendar.ads;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import galdetec.hindu.calendar.activities.Galdetec_Activity_Calender;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import unnamed.AdConfig;
import unnamed.PermissionPrefs;

@RunWith(RobolectricTestRunner.class)
public class PermissionActivityTest {

    private Intent answer(String adScreenActive) {
        // Set before the build, so the screen's choice of next screen sees this value.
        AdConfig.adScreenActive = adScreenActive;
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // All six in one request, which the user answers before the screen moves on.
        assertEquals(1, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION}, request.requestedPermissions);
        assertFalse(activity.isFinishing());

        // Each result code passed is 0, PERMISSION_GRANTED. The reply moves the stored state to 1,
        // the value that the splash test sets to skip this screen.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0, 0, 0});
        assertEquals(1, PermissionPrefs.getState(activity));
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The next screen gets exactly CLEAR_TOP, whichever screen it is.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, next.getFlags());
        return next;
    }

    @Test
    public void theAnswerIsRecordedAndOpensThePromoOrTheCalendarScreen() {
        // YES leads to the promo screen and NO to the calendar; each call builds its own activity.
        assertEquals(AdActivityFirst.class.getName(), answer("YES").getComponent().getClassName());
        assertEquals(Galdetec_Activity_Calender.class.getName(), answer("NO").getComponent().getClassName());
    }

    @Test
    public void grantedPermissionsAreNotAskedForAndTheScreenMovesOn() {
        AdConfig.adScreenActive = "NO";
        // Only the two storage permissions and the camera are granted. That is enough for the
        // screen to skip the request and move on at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        // A null last request means no permission dialog was asked for at all.
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertTrue(activity.isFinishing());
        assertEquals(Galdetec_Activity_Calender.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
