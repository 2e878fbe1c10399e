package galdetec.hindu.calendar;

import static org.junit.Assert.assertEquals;

import galdetec.hindu.calendar.support.utilities.MyApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void appStarts() {
        assertEquals("हिंदी कैलेंडर", MyApplication.getInstance().getString(R.string.app_name));
    }
}
