/*
 * Shows a launch screen that fills an ad slot and a scrolling strip of promoted apps before the
 * user moves on to the calendar. When AdConfig.adsEnabled is set, initViews requests a native ad
 * through NativeAdLoader and falls back to a StartApp native ad if that fails, while onCreate
 * configures adManager with the ad unit from AdConfig.gInterstitialAdId1. Meanwhile AdFetchTask
 * posts to the ad service off the main thread and stores the parsed entries through
 * AdApp.setAppList. showAdList then binds those entries into a horizontal RecyclerView that the
 * shared handler auto-scrolls; tapping an entry opens its store listing, the start and privacy
 * layouts open their activities, and back goes to AdActivityLast.
 */
package galdetec.hindu.calendar.ads;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import galdetec.hindu.calendar.R;
import galdetec.hindu.calendar.activities.Galdetec_Activity_Calender;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.squareup.picasso.Picasso;
import com.startapp.android.publish.ads.nativead.NativeAdDetails;
import com.startapp.android.publish.ads.nativead.NativeAdPreferences;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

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
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdApp;
import unnamed.AdConfig;
import unnamed.AdListener;
import unnamed.AdManager;
import unnamed.AdRequest;
import unnamed.AdVideoController;
import unnamed.AdVideoOptions;
import unnamed.AppInstallAd;
import unnamed.AppViewHolder;
import unnamed.ContentAd;
import unnamed.ItemClickSupport;
import unnamed.LaunchTracker;
import unnamed.NativeAdBase;
import unnamed.NativeAdLoader;
import unnamed.NativeAdSettings;

public class AdActivityFirst extends AppCompatActivity {

    /**
     * Filled on the worker thread by fetchAdsFromServer, then replaced in showAdList by
     * AdApp.getAppList(); item clicks index into whatever list this field holds at that moment.
     */
    ArrayList<AdApp> appList = new ArrayList<>();
    /**
     * Created with the activity, so it posts to the main thread; it drives the auto-scroll
     * runnable and is cleared in onDestroy.
     */
    final Handler handler = new Handler();
    RecyclerView adRecyclerView;
    private Context activityContext;
    /**
     * Holds the "success" value of the last server response; only the value 1 lets the "data"
     * array be parsed.
     */
    int adSuccess = 0;

    TextView privacyPolicyView;
    private LinearLayout nativeAdLayout;
    private ImageView freeAppImage;
    private TextView freeAppText;
    private ImageView bannerImage;
    /**
     * Built at field initialisation with this activity as its context, before onCreate runs.
     */
    private StartAppNativeAd startAppNativeAd = new StartAppNativeAd(this);
    /**
     * First ad from the last StartApp load; stays null until onReceiveAd sets it, which is why
     * freeAppClick checks it.
     */
    private NativeAdDetails currentNativeAd;
    private RelativeLayout startButtonLayout, privacyPolicyLayout;


    /**
     * Requests three native ads from StartApp with bitmaps downloaded automatically. It is reached
     * only from the failure listener in loadGoogleAds. On success the banner is swapped for the
     * native layout; on failure the banner comes back.
     */
    private void loadStartAppNativeAd() {


        AdEventListener adListener = new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {

                bannerImage.setVisibility(View.GONE);
                nativeAdLayout.setVisibility(View.VISIBLE);

                // If the returned list is empty, currentNativeAd keeps whatever value it had
                // before, so the null check below covers only the case where no ad has ever
                // arrived.
                ArrayList<NativeAdDetails> ads = startAppNativeAd.getNativeAds();
                if (ads.size() > 0) currentNativeAd = ads.get(0);

                if (currentNativeAd != null) {
                    // The impression is reported as soon as an ad exists, even when the free-app
                    // views are missing and nothing is drawn.
                    currentNativeAd.sendImpression(AdActivityFirst.this);
                    if (freeAppImage != null && freeAppText != null) {
                        freeAppImage.setEnabled(true);
                        freeAppText.setEnabled(true);
                        freeAppImage.setImageBitmap(currentNativeAd.getImageBitmap());
                        freeAppText.setText(currentNativeAd.getTitle());

                    }


                }
            }

            @Override
            public void onFailedToReceiveAd(Ad ad) {
                // Hiding the native layout and restoring the banner keeps the slot from staying
                // empty after a failed load.
                nativeAdLayout.setVisibility(View.GONE);
                if (freeAppText != null) {
                    bannerImage.setVisibility(View.VISIBLE);
                }

                Log.e("MyApplication", "Error while loading Ad");
            }
        };

        // The listener is handed over together with the request, so its callbacks fire only after
        // this load completes.
        startAppNativeAd.loadAd(new NativeAdPreferences()
                .setAdsNumber(3)
                .setAutoBitmapDownload(true)
                .setPrimaryImageSize(3), adListener);
    }


    /**
     * Builds a loader for AdConfig.gNativeAdId1 that accepts both app-install and content formats.
     * Whichever format arrives is inflated into its own layout, filled by the matching populate
     * method, and made the only child of fl_adplaceholder. If the load fails, it chains to
     * loadStartAppNativeAd.
     */
    private void loadGoogleAds() {
        // The StartApp layout stays hidden while the loader is working; only the StartApp fallback
        // shows it again.
        nativeAdLayout.setVisibility(View.GONE);

        NativeAdLoader.Builder builder = new NativeAdLoader.Builder(AdActivityFirst.this, AdConfig.gNativeAdId1);

        builder.forAppInstallAd(new AppInstallAd.OnLoadedListener() {
            @Override
            public void onAppInstallAdLoaded(AppInstallAd appInstallAd) {
                bannerImage.setVisibility(View.GONE);
                FrameLayout frameLayout =
                        (FrameLayout) findViewById(R.id.fl_adplaceholder);
                NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater()
                        .inflate(R.layout.ad_app_install, null);
                populateAppInstallAdView(appInstallAd, adView);
                // Clearing the frame first makes a later ad replace an earlier one instead of
                // stacking beside it.
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }


        });
        builder.forContentAd(new ContentAd.OnLoadedListener() {
            @Override
            public void onContentAdLoaded(ContentAd contentAd) {
                bannerImage.setVisibility(View.GONE);
                FrameLayout frameLayout =
                        (FrameLayout) findViewById(R.id.fl_adplaceholder);
                NativeContentAdView adView = (NativeContentAdView) getLayoutInflater()
                        .inflate(R.layout.ad_content, null);
                populateContentAdView(contentAd, adView);
                frameLayout.removeAllViews();
                frameLayout.addView(adView);


            }

        });


        // Video options are left at their builder defaults.
        AdVideoOptions videoOptions = new AdVideoOptions.Builder()
                .build();

        builder.withNativeAdOptions(new NativeAdSettings.Builder()
                .setVideoOptions(videoOptions)
                .build());

        // Falls back to the StartApp native ad when the native ad fails to load
        NativeAdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {

                loadStartAppNativeAd();
            }
        }).build();


        // The request carries no extra settings; the result arrives through the listeners
        // registered above.
        adLoader.loadAd(new AdRequest.AdRequestBuilder().build());

    }

    /**
     * Registers each child view with adView before filling it, so the ad view knows which view is
     * the headline, body, image and so on. setNativeAd is called last, after every asset is in
     * place.
     */
    private void populateContentAdView(ContentAd nativeContentAd,
                                       NativeContentAdView adView) {
        adView.setHeadlineView(adView.findViewById(R.id.contentad_headline));
        adView.setImageView(adView.findViewById(R.id.contentad_image));
        adView.setBodyView(adView.findViewById(R.id.contentad_body));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action));
        adView.setLogoView(adView.findViewById(R.id.contentad_logo));
        adView.setAdvertiserView(adView.findViewById(R.id.contentad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeContentAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());
        ((TextView) adView.getAdvertiserView()).setText(nativeContentAd.getAdvertiser());

        List<NativeAdBase.Image> images = nativeContentAd.getImages();

        // Only the first image is used; with no images, the image view keeps whatever its layout
        // defines.
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }

        NativeAdBase.Image logoImage = nativeContentAd.getLogo();

        // INVISIBLE rather than GONE keeps the logo's space, so the layout does not shift between
        // ads with and without a logo.
        if (logoImage == null) {
            adView.getLogoView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getLogoView()).setImageDrawable(logoImage.getDrawable());
            adView.getLogoView().setVisibility(View.VISIBLE);

        }

        // Assign native ad object to the native view.
        adView.setNativeAd(nativeContentAd);


    }

    /**
     * Fills an app-install ad view in the same register-then-fill order as populateContentAdView.
     * It also chooses between a video MediaView and a still image, and shows or hides the optional
     * price, store and rating views.
     */
    private void populateAppInstallAdView(AppInstallAd nativeAppInstallAd,
                                          NativeAppInstallAdView adView) {


        // The controller is read first because hasVideoContent below decides which media view gets
        // registered.
        AdVideoController vc = nativeAppInstallAd.getVideoController();

        // The video controller reports lifecycle events of the ad's video asset.
        vc.setLifecycleCallbacks(new AdVideoController.LifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                // The callback only defers to the default behaviour.
                super.onVideoEnd();
            }
        });


        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline));
        adView.setBodyView(adView.findViewById(R.id.appinstall_body));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action));
        adView.setIconView(adView.findViewById(R.id.appinstall_app_icon));
        adView.setPriceView(adView.findViewById(R.id.appinstall_price));
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars));
        adView.setStoreView(adView.findViewById(R.id.appinstall_store));

        ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());

        ((TextView) adView.getBodyView()).setText(nativeAppInstallAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());
        ((ImageView) adView.getIconView()).setImageDrawable(nativeAppInstallAd.getIcon().getDrawable());

        // For video content the MediaView is registered and the still image is hidden. Otherwise
        // the first image goes into mainImageView and the MediaView is hidden.
        MediaView mediaView = (MediaView) adView.findViewById(R.id.appinstall_media);
        ImageView mainImageView = (ImageView) adView.findViewById(R.id.appinstall_image);

        // Show the media view for video ads, otherwise the first image.

        if (vc.hasVideoContent()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);

        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility((View.GONE));
            mainImageView.setImageDrawable(nativeAppInstallAd.getImages()
                    .get(0).getDrawable());

        }

        // The price, store and rating views each become INVISIBLE when their value is null, so
        // their space is kept and sibling views stay where they are.
        if (nativeAppInstallAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAppInstallAd.getPrice());
        }

        if (nativeAppInstallAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAppInstallAd.getStore());
        }

        // The rating is converted with floatValue because RatingBar takes a float.
        if (nativeAppInstallAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAppInstallAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        // Assign native ad object to the native view.
        adView.setNativeAd(nativeAppInstallAd);
    }


    /**
     * Reports a click on the StartApp ad shown in the free-app views. It does nothing until
     * onReceiveAd has set currentNativeAd.
     */
    public void freeAppClick(View v) {
        if (currentNativeAd != null)
            currentNativeAd.sendClick(this);
    }

    /**
     * Builds a request tagged with the literal test-device string and asks adManager to load it.
     * It runs once during setup and again in onAdClosed, so a new load follows each close;
     * adManager must already be assigned.
     */
    private void registerTestDevice() {
        AdRequest adrequest = new AdRequest.AdRequestBuilder().addTestDevice(
                "SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")

                .build();
        adManager.loadAd(adrequest);


    }

    /**
     * Assigned in onCreate after initViews, whether or not ads are enabled.
     */
    private AdManager adManager;


    /**
     * Must run after setContentView, because every findViewById here depends on the inflated
     * layout. It binds the ad and navigation views, starts the native ad load when ads are
     * enabled, and wires the privacy and start buttons.
     */
    public void initViews() {
        nativeAdLayout = (LinearLayout) findViewById(R.id.ll_native);
        nativeAdLayout.setVisibility(View.GONE);
        freeAppImage = (ImageView) findViewById(R.id.imgFreeApp);
        freeAppText = (TextView) findViewById(R.id.txtFreeApp);

        bannerImage = (ImageView) findViewById(R.id.img_banner);
        // The banner stays visible until a native ad arrives and one of the listeners hides it.
        bannerImage.setVisibility(View.VISIBLE);


        if (AdConfig.adsEnabled == true) {
            loadGoogleAds();
            nativeAdLayout.setVisibility(View.GONE);
        }

        privacyPolicyLayout = (RelativeLayout) findViewById(R.id.privacypolicy);
        privacyPolicyView = (TextView) findViewById(R.id.tvprivacyandpolicy);
        startButtonLayout = (RelativeLayout) findViewById(R.id.startbutton);

        Animation alphaAnimation = new AlphaAnimation(0.00f, 1.00f);
        alphaAnimation.setDuration(500);
        alphaAnimation.setStartOffset(20);
        alphaAnimation.setRepeatMode(Animation.REVERSE);
        alphaAnimation.setRepeatCount(Animation.INFINITE);


        // overridePendingTransition is called right after startActivity so the slide animation
        // applies to this transition.
        privacyPolicyLayout.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               Intent intentForPrivacyActivity = new Intent(AdActivityFirst.this, AdsActivityPrivacyPolicy.class);
               startActivity(intentForPrivacyActivity);
               overridePendingTransition(R.anim.slide_in_up,R.anim.slide_out_up);
           }
       });


        startButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the calendar screen, the same target that onAdClosed opens.
                Intent intentForGaldetecCalendarActivity = new Intent(AdActivityFirst.this, Galdetec_Activity_Calender.class);
                startActivity(intentForGaldetecCalendarActivity);
                overridePendingTransition(R.anim.slide_in_up,R.anim.slide_out_up);
            }
        });
    }


    /**
     * Order matters: setContentView must precede initViews and the later findViewById calls, and
     * the recycler must have its layout manager before AdFetchTask can end in showAdList.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ads_activity_launch);
        activityContext = this;
        // Hides the status bar for this screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        LaunchTracker.with(this).start();

        initViews();

        // Created regardless of the flag, but only configured and loaded when ads are enabled.
        adManager = new AdManager(this);
        if (AdConfig.adsEnabled) {


            // Any exception while configuring is caught and ignored, so the screen still opens
            // without this ad.
            try {
                adManager.setAdUnitId(AdConfig.gInterstitialAdId1);
                AdListener adListener = new AdListener() {
                    @Override
                    public void onAdClosed() {
                        // Closing the ad takes the user on to the calendar, then starts a new load
                        // through registerTestDevice.
                        Intent mainIntent = new Intent(AdActivityFirst.this, Galdetec_Activity_Calender.class);
                        startActivity(mainIntent);

                        registerTestDevice();
                    }

                    @Override
                    public void onAdLoaded() {

                    }
                };
                adManager.setAdListener(adListener);
                registerTestDevice();
            } catch (Exception e) {
            }

        }


        privacyPolicyView = (TextView) findViewById(R.id.tvprivacyandpolicy);
        // Assign fonts
        Typeface hkGroteskFont = Typeface.createFromAsset(getAssets(), "titlefont.ttf");
        // The typeface is read from the bundled asset titlefont.ttf.
        privacyPolicyView.setTypeface(hkGroteskFont);

        adRecyclerView = (RecyclerView) findViewById(R.id.fragment_app_inter_recycle_view);
        adRecyclerView.setHasFixedSize(true);
        adRecyclerView.setLayoutFrozen(true);
        // A GridLayoutManager with one span and horizontal orientation lays the items out in a
        // single row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        gridLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        adRecyclerView.setLayoutManager(gridLayoutManager);

        // An empty list sends the work to a background task, whose completion calls showAdList on
        // the main thread.
        if (appList.size() > 0) {
            showAdList();
        } else {
            new AdFetchTask().execute();
        }


    }

    /**
     * Keeps the HTTP call off the main thread; onPostExecute runs back on the main thread, where
     * showAdList can touch views.
     */
    class AdFetchTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            fetchAdsFromServer();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            onFetchComplete(result);
        }

        /**
         * Runs the base post-execute step and then binds whatever entries were parsed, even after
         * a network failure.
         */
        protected void onFetchComplete(Void result) {
            super.onPostExecute(result);
            showAdList();
        }
    }

    /**
     * POSTs a form with a single packagename field to the getalladswithadid.php endpoint under
     * AdConfig.adServiceUrl. It expects JSON holding "success" and a "data" array of objects with
     * app_name, package_name and app_icon. It runs on the AdFetchTask worker thread.
     */
    private void fetchAdsFromServer() {
        String URL = AdConfig.adServiceUrl + "getalladswithadid.php";
        HttpClient httpClient = new DefaultHttpClient();
        HttpPost httpPost = new HttpPost(URL);

        try {
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(3);
            nameValuePairs.add(new BasicNameValuePair("packagename", "horoscope.daily.pro.bluebell"));
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

            String responseAdPopUp = EntityUtils.toString(httpClient.execute(httpPost).getEntity());

            Log.e("Response AdPopup: ", "" + responseAdPopUp);

            if (responseAdPopUp != null) {
                JSONObject resAdPopUpObj = new JSONObject(responseAdPopUp);

                // getInt throws JSONException when the field is missing or not numeric; that is
                // caught and logged below.
                adSuccess = resAdPopUpObj.getInt("success");

                if (adSuccess == 1) {
                    JSONArray jsonAdPopUpArray = resAdPopUpObj.getJSONArray("data");

                    for (int i = 0; i < jsonAdPopUpArray.length(); i++) {
                        JSONObject jsonAdPopUpObject = jsonAdPopUpArray.getJSONObject(i);
                        // Removes every tab-plus-space pair from the name, for example "My\t App"
                        // becomes "MyApp".
                        String adName = jsonAdPopUpObject.getString("app_name").replace("\t ", "");
                        String adPackage = jsonAdPopUpObject.getString("package_name");
                        String adIcon = jsonAdPopUpObject.getString("app_icon");
                        AdApp adListItem = new AdApp();

                        adListItem.setAppName(adName);
                        adListItem.setPackageName(adPackage);
                        adListItem.setAppIcon(adIcon);
                        // Each entry is appended to appList, and the list is handed to
                        // AdApp.setAppList after every entry rather than once after the loop.
                        appList.add(adListItem);

                        AdApp.setAppList(appList);

                    }
                }
            }
        } catch (ClientProtocolException e) {

        } catch (IOException e) {

        } catch (JSONException e) {
            // Protocol and I/O failures are ignored silently; JSON errors are logged. In every
            // case, entries parsed before the failure stay in appList.
            Log.e("Error", e.toString());
        }
    }

    /**
     * Binds AdApp entries to ads_adview_listitem rows, reading them from the list reference passed
     * to the constructor.
     */
    public class AdListAdapter extends RecyclerView.Adapter<AppViewHolder> {
        ArrayList<AdApp> ads = new ArrayList<>();
        Context adContext;

        public AdListAdapter(Context context, ArrayList<AdApp> adList) {
            ads = adList;
            adContext = context;
        }

        @Override
        public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated against the parent for correct layout params, but not attached, since
            // RecyclerView attaches the row itself.
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.ads_adview_listitem, parent, false);
            return new AppViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(AppViewHolder viewHolder, int position) {
            AdApp ad = ads.get(position);
            // Picasso loads the icon from the entry's app_icon value into the holder's image view.
            Picasso.with(adContext).load(ad.getAppIcon()).into(viewHolder.appIcon);
            // Assign fonts
            Typeface hkGroteskFont = Typeface.createFromAsset(getAssets(), "descfont.ttf");
            // The typeface is created from descfont.ttf again on every bind.
            viewHolder.appName.setTypeface(hkGroteskFont);

            viewHolder.appName.setText(ad.getAppName());

        }

        @Override
        public int getItemCount() {
            return ads.size();
        }
    }

    /**
     * Replaces appList with AdApp.getAppList(), so clicks index the same list the adapter shows.
     * It then starts auto-scrolling and click handling, or calls onNoAds when the list is empty.
     */
    private void showAdList() {

        appList = AdApp.getAppList();
        boolean adsAvail = (appList.size() > 0) ? true : false;
        if (adsAvail) {
            final AdListAdapter adapter = new AdListAdapter(this, appList);
            adRecyclerView.setAdapter(adapter);

            // Advance the list by one item every two seconds, wrapping around at the end
            handler.postDelayed(new Runnable() {
                // The position is state of this runnable, kept across reposts.
                int scrollPosition = 0;

                @Override
                public void run() {
                    // With three items, runs scroll to 0, 1 and 2; on the fourth run the position
                    // equals the count, resets to 0, and the cycle repeats.
                    if (scrollPosition == adapter.getItemCount())
                        scrollPosition = 0;
                    if (scrollPosition < adapter.getItemCount()) {
                        adRecyclerView.smoothScrollToPosition(scrollPosition++);
                        // Reposts itself every 2000 ms; onDestroy removes it.
                        handler.postDelayed(this, 2000);
                    }
                }
            }, 2000);
            // A tap opens the store listing for the entry at that position in appList.
            ItemClickSupport.addTo(adRecyclerView)
                    .setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
                        @Override
                        public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                            openMarketLink(appList.get(position).getAppName(), appList.get(position).getPackageName());
                        }
                    });
        } else {
            onNoAds();
        }
    }

    /**
     * Leaves the recycler without an adapter, so the strip shows nothing.
     */
    private void onNoAds() {
    }


    /**
     * Tries the store app's scheme first; if no activity handles it, ActivityNotFoundException
     * leads to the web listing for the same package id.
     */
    private void openMarketLink(String appName, String appPackageName) {
        try {
            Intent appStore = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
            startActivity(appStore);
        } catch (ActivityNotFoundException anf) {
            Intent appStore = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName));
            startActivity(appStore);
        }


    }


    /**
     * Does not call super, so back does not finish this activity. It starts AdActivityLast with
     * FLAG_ACTIVITY_CLEAR_TOP, which removes any activities above an existing instance of it in
     * the task.
     */
    @Override
    public void onBackPressed() {

        Intent intent=new Intent(this, AdActivityLast.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_up,R.anim.slide_out_up);

    }

    @Override
    public void onDestroy() {
        // Removes the pending auto-scroll runnable so it cannot run against this activity's views
        // after it is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Only defers to the base implementation.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }
}
