/*
 * Launches the calendar activity with title, date-string and notification-id extras, then checks
 * that it registers itself with NotificationHelper, copies the extras into its static fields and
 * labels both tabs.
 */
package galdetec.hindu.calendar.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.widget.TextView;
import galdetec.hindu.calendar.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.NotificationHelper;

@RunWith(RobolectricTestRunner.class)
public class Galdetec_Activity_CalenderTest {

    @Test
    public void installsItselfKeepsTheNotificationExtrasAndShowsTheTabs() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Galdetec_Activity_Calender.class)
                .putExtra("title", "Diwali").putExtra("day__date_str", "19 अक्टूबर").putExtra("notificationId", "7");
        Galdetec_Activity_Calender activity = Robolectric.buildActivity(Galdetec_Activity_Calender.class, intent).setup().get();
        // assertSame checks identity, so the helper must hold this very activity instance.
        assertSame(activity, NotificationHelper.getContext());
        // The extras are read back from static fields of the activity class, not from the
        // instance.
        assertEquals("Diwali", Galdetec_Activity_Calender.title);
        assertEquals("19 अक्टूबर", Galdetec_Activity_Calender.dayDateStr);
        assertEquals("7", Galdetec_Activity_Calender.notificationId);
        assertEquals("पंचांग", ((TextView) activity.findViewById(R.id.tab_panchang)).getText().toString());
        assertEquals("राशिफल", ((TextView) activity.findViewById(R.id.tab_rashi)).getText().toString());
    }
}
