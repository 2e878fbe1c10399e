/*
 * Splash screen that fetches ad configuration from the ad service, then routes the user after a
 * short delay. AdConfigTask POSTs the package name, copies ad unit ids and the ad-screen switch
 * into AdConfig's static fields and initializes the StartApp SDK. Its onPostExecute calls
 * openNextScreen whether or not the fetch worked. On first launch only, DownloadCountTask also
 * POSTs to a download counter, and navigation does not wait for it. openNextScreen chooses the
 * permission screen, the ad screen or the calendar from PermissionPrefs and
 * AdConfig.adScreenActive.
 */
package galdetec.hindu.calendar.ads;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.WindowManager;

import galdetec.hindu.calendar.R;
import galdetec.hindu.calendar.activities.Galdetec_Activity_Calender;

import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdConfig;
import unnamed.PermissionPrefs;

public class Ads_SplashActivity extends AppCompatActivity {

    /**
     * Boolean key in the preferences file named after the package; true once the first launch has
     * been recorded.
     */
    private static  String installPrefKey= "install_pref_infius";
    /**
     * Kept so AdConfigTask can read the package name for its log line.
     */
    private Ads_SplashActivity activity;

    private int adResp = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ads_activity_splash);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity=this;
        // Turns off StartApp's own splash ad so it does not cover this screen.
        StartAppAd.disableSplash();
        new AdConfigTask().execute();
        // The flag is written before the request runs, so a failed count is not retried on later
        // launches.
        if(!wasInstalledBefore())
            new DownloadCountTask().execute();

    }

    // Returns whether the install flag was already set; sets it if not.
    private boolean wasInstalledBefore()
    {
        SharedPreferences preferences = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        boolean installed = preferences.getBoolean(installPrefKey,false);
        if(!installed)
            preferences.edit().putBoolean(installPrefKey,true).commit();
        return installed;
    }
    /**
     * Waits 700 ms, then checks in order. PermissionPrefs state 0 opens PermissionActivity.
     * Otherwise adScreenActive equal to exactly "YES" opens AdActivityFirst, and any other value,
     * such as "yes" or "NO", opens the calendar. Each branch finishes this screen and slides the
     * next one up.
     */
    public void openNextScreen() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(PermissionPrefs.getState(Ads_SplashActivity.this) == 0) {
                    Intent intent = new Intent(Ads_SplashActivity.this, PermissionActivity.class);
                    startActivity(intent);
                    finish();
                    overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                }else if(AdConfig.adScreenActive.equals("YES")) {
                    Intent intent = new Intent(Ads_SplashActivity.this, AdActivityFirst.class);
                    startActivity(intent);
                    finish();
                    overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                }
                else {
                    Intent intent = new Intent(Ads_SplashActivity.this, Galdetec_Activity_Calender.class);
                    startActivity(intent);
                    finish();
                    overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                }
            }
        }, 700);

    }
    /**
     * Runs the config request off the UI thread. Protocol, I/O and JSON errors are swallowed,
     * AdConfig keeps the values it already held, and onPostExecute still navigates.
     */
    public class AdConfigTask  extends AsyncTask<Void, Void, Void>
    {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {

            HttpClient httpClient = new DefaultHttpClient();
            HttpPost httpPost = new HttpPost(AdConfig.adServiceUrl + "getalladswithadid.php");

            try{
                List<NameValuePair> postParams = new ArrayList<NameValuePair>(3);
                postParams.add(new BasicNameValuePair("packagename",getPackageName()));


                httpPost.setEntity(new UrlEncodedFormEntity(postParams));
                String data = EntityUtils.toString(httpClient.execute(httpPost).getEntity());

                Log.i("getAdDataExit:", ""+activity.getPackageName());
                Log.i("Response AdPopup: ", ""+data);

                JSONObject jsonObj = new JSONObject(data);
                adResp = jsonObj.getInt("success");
                // Only a success value of 1 updates the config: is_ad_screen_active comes from the
                // top level of the reply, the ad unit ids from its ad_data object.
                if(adResp==1){
                    JSONObject response_data = jsonObj.getJSONObject("ad_data");
                    AdConfig.adScreenActive = jsonObj.getString("is_ad_screen_active");

                    // Fields are copied one at a time, so a missing key throws JSONException
                    // partway, leaving earlier fields updated and later ones unchanged.
                    AdConfig.fNativeAdId1 = response_data.getString("f_native_ad_id1");
                    AdConfig.fNativeAdId2 = response_data.getString("f_native_ad_id2");
                    AdConfig.fInterstitialAdId1 = response_data.getString("f_interstial_ad_id1");
                    AdConfig.fInterstitialAdId2 = response_data.getString("f_interstial_ad_id2");
                    AdConfig.fBannerAdId = response_data.getString("f_banner_ad_id");
                    AdConfig.gRewardAdId = response_data.getString("g_reward_ad_id");

                    AdConfig.gNativeAdId1 = response_data.getString("g_native_ad_id1");
                    AdConfig.gNativeAdId2 = response_data.getString("g_native_ad_id2");
                    AdConfig.gInterstitialAdId1 = response_data.getString("g_interstial_ad_id1");
                    AdConfig.gInterstitialAdId2 = response_data.getString("g_interstial_ad_id2");
                    AdConfig.gBannerAdId = response_data.getString("g_banner_ad_id");

                    AdConfig.startAppId = response_data.getString("start_app_id");
                    // StartApp is initialized only after a successful reply, with the id just
                    // fetched.
                    StartAppSDK.init(Ads_SplashActivity.this,AdConfig.startAppId,true);
                }
            } catch (ClientProtocolException cpException) {
            } catch (IOException ioException) {} catch (JSONException e){}
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            openNextScreen();
        }
    }
    /**
     * onPostExecute does nothing; the splash neither waits for nor reads this task's result.
     */
    class DownloadCountTask  extends AsyncTask<Void, Void, Void>
    {
        private DownloadCountTask() {}

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            updateDownloadCount();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

        }
    }
    String downloadResponse ="";
    /**
     * POSTs the package name to updatedownloadcount.php and keeps the raw reply in
     * downloadResponse without parsing it; network errors are swallowed.
     */
    private  void updateDownloadCount(){

        String url = AdConfig.adServiceUrl+"updatedownloadcount.php";
        HttpClient httpClient = new DefaultHttpClient();
        HttpPost httpPost = new HttpPost(url);

        try{
            List<NameValuePair> postParams = new ArrayList<NameValuePair>();
            postParams.add(new BasicNameValuePair("packagename",getPackageName()));


            httpPost.setEntity(new UrlEncodedFormEntity(postParams));
            downloadResponse = EntityUtils.toString(httpClient.execute(httpPost).getEntity());
            Log.i("updateDownloadCounter: ", ""+getPackageName());

        } catch (ClientProtocolException cpException) {
        } catch (IOException ioException) {}
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
