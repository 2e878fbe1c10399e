/*
 * Checks the privacy policy screen. It loads AdConfig.privacyPolicyUrl, which AdServerRule points
 * at the local server, in a WebView under a progress dialog. It shows a load error's description
 * in an alert, hides the progress once the page finishes, and returns to the first promo screen on
 * back. Robolectric's WebView loads nothing, so the test calls the installed WebViewClient's
 * callbacks itself, in the order a failing load would.
 */
package galdetec.hindu.calendar.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import galdetec.hindu.calendar.R;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import unnamed.AdConfig;

@RunWith(RobolectricTestRunner.class)
public class AdsActivityPrivacyPolicyTest {
    @Rule public AdServerRule ads = new AdServerRule();

    @Test
    public void loadsThePolicyWithAProgressDialogShowsLoadErrorsAndGoesBackToThePromoScreen() {
        AdsActivityPrivacyPolicy activity = Robolectric.buildActivity(AdsActivityPrivacyPolicy.class).setup().get();
        WebView webView = activity.findViewById(R.id.webview);
        assertEquals(AdConfig.privacyPolicyUrl, shadowOf(webView).getLastLoadedUrl());
        // The latest dialog right after setup is the progress dialog opened for the load.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());

        WebViewClient client = shadowOf(webView).getWebViewClient();
        // The alert's message is the description argument, not the error code.
        client.onReceivedError(webView, WebViewClient.ERROR_CONNECT, "net::ERR_CONNECTION_REFUSED", AdConfig.privacyPolicyUrl);
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(error.isShowing());
        assertEquals("net::ERR_CONNECTION_REFUSED", shadowOf(error).getMessage().toString());
        // Finishing the page closes the progress dialog even after an error.
        client.onPageFinished(webView, AdConfig.privacyPolicyUrl);
        assertFalse(progress.isShowing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // Back both finishes this screen and starts the first promo screen.
        assertEquals(AdActivityFirst.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
