/*
 * Loads AdConfig.privacyPolicyUrl in a full-screen WebView with JavaScript on. A progress dialog
 * covers the screen until onPageFinished dismisses it. Links clicked in the page load in the same
 * WebView, and a load error shows its description in an alert. Back opens AdActivityFirst.
 */
package galdetec.hindu.calendar.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import galdetec.hindu.calendar.R;

import unnamed.AdConfig;

public class AdsActivityPrivacyPolicy extends Activity {

    private WebView webView;
    private ProgressDialog progressDialog;

    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        //This line removes the title bar from this activity's window
        //IMPORTANT: this line must come before setContentView

        requestWindowFeature(Window.FEATURE_NO_TITLE);


        setContentView(R.layout.ads_privacy_policy);

        webView = (WebView) findViewById(R.id.webview);

        webView.getSettings().setJavaScriptEnabled(true);

        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);




        final AlertDialog alertDialog = new AlertDialog.Builder(
                AdsActivityPrivacyPolicy.this).create();

        // Shown before loading starts; onPageFinished is the only place that dismisses it.
        progressDialog = ProgressDialog.show(AdsActivityPrivacyPolicy.this, "Please Wait...", "Loading...");

        webView.setWebViewClient(new WebViewClient() {

            // Returning true after loadUrl keeps the navigation inside this WebView instead of
            // handing the link to another app.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i("Main", "Processing webview url click...");
                view.loadUrl(url);
                return true;
            }

            public void onPageFinished(WebView view, String url) {
                Log.i("Main", "Finished loading URL: " + url);
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            // Reuses the single dialog built above, so a later error overwrites its title and
            // message; the OK button only closes it.
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                Log.e("Main", "Error: " + description);

                alertDialog.setTitle("Error");
                alertDialog.setMessage(description);
                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        return;
                    }
                });
                alertDialog.show();
            }
        });

        webView.loadUrl(AdConfig.privacyPolicyUrl);


    }


    @Override
    public void onBackPressed() {
        // Opens AdActivityFirst and finishes this screen before the default back handling runs.
        Intent i = new Intent(AdsActivityPrivacyPolicy.this, AdActivityFirst.class);
        startActivity(i);

        finish();
        super.onBackPressed();
    }
}
