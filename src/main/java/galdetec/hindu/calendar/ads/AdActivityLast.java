/*
 * Shows an exit screen that asks whether to leave the app, with other apps from the ad service in
 * a two-row horizontal grid. onCreate wires the buttons and the grid. AdLoadTask then calls
 * fetchAdsFromServer on a worker thread and setupAdList on the UI thread when the fetch returns.
 * setupAdList reads the list back from AdApp's static store and binds it through AdListAdapter. It
 * also starts a Handler loop that scrolls the grid one item every two seconds until onDestroy
 * clears the handler. Staying (directly or after the interstitial closes) and pressing back both
 * open AdActivityFirst; leaving opens the home screen.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import galdetec.hindu.calendar.R;

import com.squareup.picasso.Picasso;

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
import unnamed.AppViewHolder;
import unnamed.ItemClickSupport;

public class AdActivityLast extends AppCompatActivity {
    private RecyclerView exitRecycler;
    private RelativeLayout  exitNoLayout,exitYesLayout;
    private TextView tv_privacy_and_policy;
    /**
     * Last "success" value from the ad service; fetchAdsFromServer reads the "data" array only
     * when it is 1.
     */
    int adRespSucs = 0;

    /**
     * Created in every onCreate, but given an ad unit and a listener only when AdConfig.adsEnabled
     * is set.
     */
    private AdManager adManager;
    /**
     * Binds AdApp entries to rows; the list passed to the constructor is kept by reference, so the
     * adapter shows the same list object the activity holds.
     */
    public class AdListAdapter extends RecyclerView.Adapter {
        ArrayList<AdApp>items = new ArrayList<>();
        Context context;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return  createItemView(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((AppViewHolder)holder,  position);
        }

        public AdListAdapter(Context context, ArrayList<AdApp> items) {
            this.items = items;
            this.context = context;
        }
        /**
         * Inflates with attachToRoot false because the RecyclerView attaches the row itself.
         */
        public AppViewHolder createItemView(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.ads_adview_listitem, parent, false);
            return new AppViewHolder(itemView);
        }
        /**
         * Picasso loads the icon URL into the row asynchronously; the title font is read from
         * assets again on every bind, for each row that scrolls into view.
         */
        public  void bindItem(AppViewHolder holder, int position) {
            AdApp listItem = items.get(position);
            Picasso.with(context).load(listItem.getAppIcon()).into(holder.appIcon);
            Typeface typeface = Typeface.createFromAsset(getAssets(), "descfont.ttf");
            holder.appName.setTypeface(typeface);
            holder.appName.setText(listItem.getAppName());

        }
        @Override
        public int getItemCount() {
            return items.size();
        }
    }


    /**
     * Builds a request marking a placeholder test device id and passes it to adManager.loadAd; it
     * runs once in onCreate and again after the interstitial closes.
     */
    private void registerTestDevice() {
        AdRequest adRequest = new AdRequest.AdRequestBuilder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();
        adManager.loadAd(adRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ads_activity_close);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);


        adManager=new AdManager(this);
        // Any exception while setting up the interstitial is swallowed, so the rest of the screen
        // still builds without an ad.
        if(AdConfig.adsEnabled) {
            try {
                adManager.setAdUnitId(AdConfig.gInterstitialAdId2);
                adManager.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        // Closing the interstitial continues where the stay button goes when no ad
                        // is ready: AdActivityFirst opens and this screen finishes.
                        Intent i = new Intent(AdActivityLast.this, AdActivityFirst.class);
                        startActivity(i);
                        AdActivityLast.this.finish();

                        registerTestDevice();
                    }

                    @Override
                    public void onAdLoaded() {

                    }
                });

                registerTestDevice();
            }catch (Exception e){}
        }

        exitYesLayout = (RelativeLayout) findViewById(R.id.exit_yes);

        Animation animation = new AlphaAnimation(0.00f,1.00f);
        animation.setDuration(500);
        animation.setStartOffset(20);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);

        exitNoLayout = (RelativeLayout) findViewById(R.id.exit_no);

        tv_privacy_and_policy = (TextView) findViewById(R.id.tvprivacyandpolicy);

        Typeface typeface =
                Typeface.createFromAsset(getAssets(), "titlefont.ttf");
        tv_privacy_and_policy.setTypeface(typeface);

        exitYesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_MAIN with CATEGORY_HOME starts the launcher, which puts the app in the
                // background before this screen finishes.
                Intent startMain = new Intent(Intent.ACTION_MAIN);
                startMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startMain.addCategory(Intent.CATEGORY_HOME);
                startActivity(startMain);
                finish();

            }
        });

        exitNoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A ready interstitial is shown first and onAdClosed does the navigation;
                // otherwise AdActivityFirst opens at once.
                if(adManager.isLoaded())
                    adManager.show();
                else{
                    Intent i = new Intent(AdActivityLast.this, AdActivityFirst.class);
                    startActivity(i);
                    AdActivityLast.this.finish();
                }

            }
        });

        exitRecycler = (RecyclerView) findViewById(R.id.recycle_exit);
        exitRecycler.setHasFixedSize(true);
        exitRecycler.setLayoutFrozen(true);

        // Two spans in horizontal orientation give two rows that extend sideways.
        GridLayoutManager grid = new GridLayoutManager(this, 2);

        grid.setOrientation(RecyclerView.HORIZONTAL);
        exitRecycler.setLayoutManager(grid);
        // With entries already in adList the grid is filled at once; otherwise the list is fetched
        // off the UI thread first.
        if(adList.size()>0)
            setupAdList();
        else
        {
            new AdLoadTask() .execute();

        }

    }

    /**
     * Runs on AdLoadTask's worker thread because it blocks on the network. It POSTs the form field
     * packagename and expects JSON with an integer "success"; when that is 1, each object in
     * "data" becomes an AdApp appended to adList, and the list is stored in AdApp again after each
     * append.
     */
    private void fetchAdsFromServer() {
        String url = AdConfig.adServiceUrl+"getalladswithadid.php";
        HttpClient httpClient = new DefaultHttpClient();
        HttpPost httpPost = new HttpPost(url);

        // Protocol and I/O errors are ignored and JSON errors only logged; entries appended before
        // a failure stay in adList.
        try{
            List<NameValuePair> postParams = new ArrayList<NameValuePair>(3);
            postParams.add(new BasicNameValuePair("packagename", getPackageName()));


            httpPost.setEntity(new UrlEncodedFormEntity(postParams));
            String data = EntityUtils.toString(httpClient.execute(httpPost).getEntity());

            Log.e("Response AdPopup: ", ""+data);
            if (data != null) {

                JSONObject jsonObj = new JSONObject(data);
                adRespSucs = jsonObj.getInt("success");
                if(adRespSucs==1){
                    JSONArray dataArray = jsonObj.getJSONArray("data");
                    for(int i=0;i<dataArray.length();i++)
                    {
                        JSONObject appObject = dataArray.getJSONObject(i);
                        // Removes every tab-plus-space pair, so "My\t App" becomes "MyApp".
                        String appName = appObject.getString("app_name").replace("\t ", "");
                        String packID = appObject.getString("package_name");
                        String appIcon = appObject.getString("app_icon");

                        AdApp listItem = new AdApp();
                        listItem.setAppName(appName);
                        listItem.setPackageName(packID);
                        listItem.setAppIcon(appIcon);
                        adList.add(listItem);
                        AdApp.setAppList(adList);
                    }
                }
            }
        } catch (ClientProtocolException cpException) {
        } catch (IOException ioException) {} catch (JSONException e){ Log.e("Error",e.toString());}
    }

    ArrayList<AdApp> adList = new ArrayList<>();
    /**
     * Created with the activity on the main thread, so its posted runnables run on the UI thread.
     */
    final Handler handler = new Handler();
    /**
     * Runs on the UI thread, from onCreate or AdLoadTask.onPostExecute. It replaces adList with
     * the list held by AdApp, so the click handler reads the same list the adapter shows.
     */
    private void setupAdList()
    {
        adList = AdApp.getAppList();
        boolean dataLoaded = adList.size()>0;
        if(dataLoaded)
        {
            int speedScroll = 2000;
            final AdListAdapter adapter = new AdListAdapter(AdActivityLast.this,adList);

            exitRecycler.setAdapter(adapter);

            final Runnable runnable = new Runnable() {
                // count is the next position to scroll to. With 3 items the grid scrolls to 0, 1
                // and 2 two seconds apart; then count reaches 3, resets to 0 and the cycle
                // repeats. The runnable reposts itself only while count is below the item count,
                // so an empty adapter stops the loop.
                int count = 0;

                @Override
                public void run() {
                    if (count == adapter.getItemCount())
                        count = 0;

                    if (count < adapter.getItemCount()) {
                        exitRecycler.smoothScrollToPosition(count++);
                        handler.postDelayed(this, speedScroll);
                    }
                }
            };

            // The first scroll comes two seconds after setup.
            handler.postDelayed(runnable, speedScroll);
            ItemClickSupport.addTo(exitRecycler).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
                @Override
                public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                    // The adapter position indexes adList directly because the adapter was built
                    // from that same list.
                    openMarketListing(adList.get(position).getAppName(),adList.get(position).getPackageName());
                }
            });
        }
        else
            onNoAds();
    }
    /**
     * doInBackground does the blocking fetch; onPostExecute runs on the UI thread, where
     * setupAdList may touch the RecyclerView.
     */
    class AdLoadTask  extends AsyncTask<Void, Void, Void>
    {
        private AdLoadTask() {}

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {

            fetchAdsFromServer();


            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            setupAdList();
        }
    }

    /**
     * Reached when the list is empty; it does nothing, so the grid stays blank.
     */
    private void onNoAds() {

    }

    /**
     * Tries the Play Store app through the market: scheme; when no activity handles it,
     * ActivityNotFoundException switches to the same page over http in a browser.
     */
    private void openMarketListing(String appName,String packageID)
    {
        try
        {
            Intent intent  = new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id=" +packageID));
            startActivity(intent);
        }
        catch (ActivityNotFoundException anfe)
        {
            Intent intent  = new Intent(Intent.ACTION_VIEW,Uri.parse(
                    "http://play.google.com/store/apps/details?id="+ packageID));
            startActivity(intent);
        }
    }
    /**
     * Back opens AdActivityFirst instead of returning to the previous screen.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(AdActivityLast.this, AdActivityFirst.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Removes the pending auto-scroll runnable so it cannot scroll the RecyclerView of a
        // destroyed activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
