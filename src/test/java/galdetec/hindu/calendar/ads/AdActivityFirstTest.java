/*
 * Drives the first promo screen against the sample ad data that AdServerRule serves. It checks the
 * promo list's content and font, where each list item, button and the back key lead, and that the
 * banner image shows in place of the native ad area. Each test builds a fresh activity through
 * start(), which runs setup and then settles the main looper so the inline ad fetch and the layout
 * passes have finished before any view is read. Started intents are read back one at a time, in
 * order, through ShadowActivity.getNextStartedActivity.
 */
package galdetec.hindu.calendar.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import galdetec.hindu.calendar.R;
import galdetec.hindu.calendar.activities.Galdetec_Activity_Calender;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class AdActivityFirstTest {
    @Rule public AdServerRule ads = new AdServerRule();

    private AdActivityFirst start() {
        // setup() takes the activity through create, start and resume; the settle that follows
        // lets the list bind its rows, so getChildAt finds them.
        AdActivityFirst activity = Robolectric.buildActivity(AdActivityFirst.class).setup().get();
        AdServerRule.settle();
        return activity;
    }

    @Test
    public void showsThePromoAppsAndOpensTheirStoreOrWebPage() {
        AdActivityFirst activity = start();
        RecyclerView list = activity.findViewById(R.id.fragment_app_inter_recycle_view);
        // The item count and the names checked below come from the sample ads.json that the rule
        // serves.
        assertEquals(3, list.getAdapter().getItemCount());
        TextView name = list.getChildAt(0).findViewById(R.id.appname);
        assertEquals("Daily Horoscope", name.getText().toString());
        // The name is drawn in a font other than the platform default.
        assertNotEquals(Typeface.DEFAULT, name.getTypeface());
        assertEquals("आरती संग्रह", ((TextView) list.getChildAt(1).findViewById(R.id.appname)).getText().toString());

        ShadowActivity shadow = shadowOf(activity);
        list.getChildAt(0).performClick();
        // Activity checking is still off here, so the store intent starts even though nothing
        // resolves it.
        assertEquals("market://details?id=com.example.horoscope", shadow.getNextStartedActivity().getDataString());

        String web = "http://play.google.com/store/apps/details?id=com.example.aarti";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        // Only the web address gets an activity that resolves it. Once checkActivities is on,
        // starting an intent that nothing resolves throws, so the second item's click can only end
        // on the web page. The assertion below therefore checks the fallback from the store link.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        list.getChildAt(1).performClick();
        assertEquals(web, shadow.getNextStartedActivity().getDataString());
    }

    @Test
    public void startPrivacyAndBackOpenTheirScreens() {
        AdActivityFirst activity = start();
        ShadowActivity shadow = shadowOf(activity);
        activity.findViewById(R.id.startbutton).performClick();
        assertEquals(Galdetec_Activity_Calender.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.privacypolicy).performClick();
        assertEquals(AdsActivityPrivacyPolicy.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        activity.onBackPressed();
        Intent exit = shadow.getNextStartedActivity();
        assertEquals(AdActivityLast.class.getName(), exit.getComponent().getClassName());
        // assertEquals on the whole flag set means CLEAR_TOP is the only flag on the exit intent.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, exit.getFlags());
    }

    @Test
    public void withNoNativeAdTheBannerImageShows() {
        AdActivityFirst activity = start();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.img_banner).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_native).getVisibility());
        // With no native ad loaded, the placeholder has no child views and only the banner image
        // is visible.
        assertEquals(0, ((android.view.ViewGroup) activity.findViewById(R.id.fl_adplaceholder)).getChildCount());
    }
}
