/*
 * Shows monthly rashi predictions read through a CalendarRepository and lets the user turn a shown
 * prediction into a reminder that is stored in a ShoppingCartDbHelper table and scheduled through
 * NotificationHelper. onCreateView opens the repository and seeds the static reminder counter from
 * the stored rows, then onViewCreated calls setupViews, which starts on the current month and the
 * first rashi. The month arrows and the twelve rashi tabs share one state of selected rashi, month
 * name, year and month-year text, and each change re-queries getRashis with all three and shows
 * only the first row returned. The plus button copies the visible labels into fields and opens a
 * share dialog, then a reminder dialog whose time and date pickers set the delay that save passes
 * to showNotification. The reminder button shows an interstitial from one of two ad sources when
 * one is ready, otherwise it opens the reminder activity directly.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import galdetec.hindu.calendar.R;
import galdetec.hindu.calendar.activities.Galdetec_Activity_Calender;
import galdetec.hindu.calendar.activities.Galdetec_Reminder_NotificationActivity;
import galdetec.hindu.calendar.support.utilities.MyApplication;

import com.startapp.android.publish.adsCommon.StartAppAd;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Acts as the click listener for all twelve rashi tabs, and keeps the selection, month and
 * reminder-form state in fields that the listeners and dialogs below read and write.
 */
public class RashiFragment extends Fragment implements View.OnClickListener {
    View rootView;
    Button cancelButton;
    ImageButton plusButton;
    String yearText;
    /**
     * Twelve rashi tab labels, the five prediction labels, the rashi name label, the month header
     * and the dialog's day label; all but dayDateView are bound in onViewCreated and setupViews.
     */
    TextView meshRashi, vrishaRashi, mithunRashi, karkRashi, singhRashi, kanyaRashi, tulaRashi, vrishchikRashi, dhanuRashi, makarRashi, kumbhaRashi, meenRashi, detailView, disrespectView, expenseView, respectView, incomeView, rashiNameView, monthView, dayDateView;
    /**
     * The defaults for headingText and rashiId belong to the first tab, which setupViews
     * highlights, so a reminder made before any tab click is stored under that rashi. The other
     * texts stay null until PlusButtonListener copies the labels into them.
     */
    String headingText = "मेष", respectText, incomeText, disrespectText, detailText, expenseText, rashiId = "0001";
    String monthName;
    /**
     * Replaced by the list each getRashis call returns; only element 0 is ever shown.
     */
    ArrayList<Prediction> predictions;
    /**
     * Passed verbatim as the first query argument to getRashis and copied into headingText; each
     * tab case sets its own string.
     */
    String selectedRashi = "मेष";
    ImageView rashiImage;
    View dividerView;
    /**
     * Opened in onCreateView and closed in onDestroyView; every getRashis call here runs between
     * the two.
     */
    CalendarRepository rashiRepository;
    RelativeLayout comingSoonLayout;
    Button saveButton;
    /**
     * Holds the saved reminders; it seeds reminderCounter, enforces one reminder per rashi id and
     * receives each new row.
     */
    ShoppingCartDbHelper reminderDb;
    /**
     * pickedYear, pickedMonth and pickedDay only seed the date picker with today's date; the
     * picked values arrive as listener arguments instead.
     */
    private int pickedYear;
    private int pickedMonth;
    private int pickedDay;
    /**
     * Delay in milliseconds handed to showNotification on save. The time listener sets it after an
     * accepted pick, the date listener recomputes it, and save refuses a negative value; it is 0
     * until either has run.
     */
    long timeDiffMillis;
    /**
     * nowMillis is the moment of the last time pick, to whole seconds; remindTimeMillis is the
     * chosen date and time as epoch milliseconds.
     */
    long nowMillis, remindTimeMillis;
    /**
     * Filler for the three reminder columns that save leaves empty.
     */
    String emptyText = "";
    /**
     * Month number, a dash and the year, built from the activity's formatMonthNumber;
     * showReminderDialog parses it with the pattern MM-yyyy, so it must keep that shape.
     */
    String monthYear;
    /**
     * Chosen date as yyyy/MM/dd, set only by the date listener. Until a date is picked it is
     * empty, so the time listener's parse fails, remindTimeMillis keeps its old value (0 at first)
     * and the pick is rejected as past.
     */
    String remindDateKey = "";
    /**
     * HTML text of the four bold prediction lines plus the detail line, stored with the reminder
     * and passed to the notification.
     */
    String remindSubheading = "";
    TextView remindTimeView, remindDateView;
    EditText titleEdit;
    TextView messageView, headView;
    /**
     * Static, so it outlives this fragment and is shared by every instance; onCreateView reseeds
     * it from the table and nextReminderId advances it before each save attempt.
     */
    private static int reminderCounter = 0;
    ImageButton timeImage, dateImage;
    //ad


    private com.facebook.ads.h interstitialAd;
    /**
     * Second ad source, tried by ReminderButtonListener when the first is not ready; it is
     * reloaded after each close.
     */
    private AdManager interstitialHelper;



    /**
     * Builds a request with one test device entry and hands it to interstitialHelper. It runs once
     * during setup and again from onAdClosed, so a closed ad is followed by a fresh load for the
     * next reminder click.
     */
    private void loadAdRequest() {
        AdRequest adRequest = new AdRequest.AdRequestBuilder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();
        interstitialHelper.loadAd(adRequest);
    }
    //end ad


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself; every findViewById below searches this view.
        rootView = inflater.inflate(R.layout.f_rashiphal, container, false);

        // Built whether or not ads are enabled, so interstitialAd is non-null once onCreateView
        // has run.
        interstitialAd = new com.facebook.ads.h(rootView.getContext(), AdConfig.fInterstitialAdId1);

        // Ad loading only happens when AdConfig.adsEnabled is set. Exceptions during listener setup
        // are swallowed so that ad failures never stop the view from being returned.
        if(AdConfig.adsEnabled) {
            interstitialAd.a();

            try {
                // Of the six callbacks only b has a body.
                interstitialAd.a(new com.facebook.ads.k() {
                    @Override
                    public void a(com.facebook.ads.a ad) {

                    }

                    @Override
                    public void b(com.facebook.ads.a ad) {
                        // The body of b opens the reminder activity, then calls a() on the same ad
                        // object again.
                        RashiFragment.this.startActivity(new Intent(RashiFragment.this.getContext(), Galdetec_Reminder_NotificationActivity.class));
                        interstitialAd.a();
                    }

                    @Override
                    public void a(com.facebook.ads.a ad, com.facebook.ads.c error) {

                    }

                    @Override
                    public void c(com.facebook.ads.a ad) {

                    }

                    @Override
                    public void d(com.facebook.ads.a ad) {

                    }

                    @Override
                    public void e(com.facebook.ads.a ad) {

                    }
                });
            }catch (Exception ex){}
        }

        // Created outside the adsEnabled gate, so ReminderButtonListener can always call isLoaded
        // on it.
        interstitialHelper= new AdManager(rootView.getContext());


        // This uses the same adsEnabled gate and exception swallowing for the second ad source.
        if(AdConfig.adsEnabled) {

            try {

                // The unit id and listener are set before the first load request.
                interstitialHelper.setAdUnitId(AdConfig.gInterstitialAdId1);
                interstitialHelper.setAdListener(new AdListener() {

                    @Override
                    public void onAdClosed() {
                        // When an ad is shown, ReminderButtonListener does not start the activity
                        // itself, so closing the ad is the step that opens the reminder screen;
                        // the reload prepares the next ad.
                        RashiFragment.this.startActivity(new Intent(RashiFragment.this.getContext(), Galdetec_Reminder_NotificationActivity.class));
                        loadAdRequest();
                    }


                    @Override
                    public void onAdLoaded() {

                    }
                });
                // First load; without it isLoaded would have nothing to report on the first
                // reminder click.
                loadAdRequest();

            }catch (Exception ex){}

        }

        // The repository is opened before any view is bound, because setupViews queries it
        // straight away.
        rashiRepository = new CalendarRepository(getContext());
        rashiRepository.openDatabase();
        reminderDb = new ShoppingCartDbHelper(getContext());
        // Reads every stored reminder only to recover the counter value.
        Cursor reminderCursor = reminderDb.getItems();
        // An empty table restarts the counter at 0, so the first saved reminder gets id 1, since
        // nextReminderId runs before the row is written.
        if (reminderCursor.getCount() == 0) {
            reminderCounter = 0;
            reminderCursor.close();
        } else {
            reminderCursor.moveToFirst();
            // Each pass overwrites the counter, so it ends with column 0 of the last row in cursor
            // order. Example: rows with ids "1", "2", "3" leave it at 3 and the next save writes
            // id 4. A non-numeric column 0 throws NumberFormatException here.
            for (int i = 0; i < reminderCursor.getCount(); i++) {
                reminderCounter = Integer.parseInt(reminderCursor.getString(0));
                reminderCursor.moveToNext();
            }
            reminderCursor.close();
        }
        Log.e("reminderID", "===>" + reminderCounter);
        // Gives predictions a non-null list before setupViews replaces it.
        predictions = new ArrayList<>();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Bound here, before setupViews, which writes the current month into it first.
        monthView = (TextView) rootView.findViewById(R.id.tv_month);
        setupViews();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rashiRepository.close();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void setupViews() {
        // One Calendar captured by both arrow listeners, so left and right clicks move the same
        // month cursor, starting from now.
        final Calendar calendar = Calendar.getInstance();
        // This requires the context held by NotificationHelper to be a Galdetec_Activity_Calender.
        // Any other context makes this cast throw ClassCastException.
        final Galdetec_Activity_Calender calender = (Galdetec_Activity_Calender) NotificationHelper.getContext();
        // The header, monthName, yearText and monthYear all come from one timestamp, so they
        // always describe the same month.
        long calMillis = System.currentTimeMillis();
        monthView.setText(calender.getMonthName(calender.getMonth(calMillis)) + " - " + calender.getYear(calMillis));
        monthName = calender.getMonthName(calender.getMonth(calMillis));

        yearText = String.valueOf(calender.getYear(calMillis));
        monthYear = calender.formatMonthNumber(calender.getMonth(calMillis)) + "-" + yearText;

        // The arrow Buttons take the clicks, while the ImageButtons next to them only show the
        // enabled or grey arrow.
        Button rightArrowButton = (Button) rootView.findViewById(R.id.b_right_arrow_custom);
        Button leftArrowButton = (Button) rootView.findViewById(R.id.ib_left_arrow_custom);

        final ImageButton leftArrowImage = (ImageButton) rootView.findViewById(R.id.ib_left_arrow);
        final ImageButton rightArrowImage = (ImageButton) rootView.findViewById(R.id.ib_right_arrow);
        comingSoonLayout = (RelativeLayout) rootView.findViewById(R.id.comming_soon_lay);
        ImageButton reminderButton = (ImageButton) rootView.findViewById(R.id.ib_reminder);
        reminderButton.setOnClickListener(new ReminderButtonListener());

        rashiNameView = (TextView) rootView.findViewById(R.id.rashi_name_tv);
        incomeView = (TextView) rootView.findViewById(R.id.aamdani_tv);
        expenseView = (TextView) rootView.findViewById(R.id.viyay_tv);
        respectView = (TextView) rootView.findViewById(R.id.aadar_tv);
        disrespectView = (TextView) rootView.findViewById(R.id.another_tv);
        detailView = (TextView) rootView.findViewById(R.id.detail_tv);
        rashiImage = (ImageView) rootView.findViewById(R.id.rashi_img);
        // The first tab's image matches the default selection made in the field initialisers.
        rashiImage.setImageResource(R.mipmap.mesh_raashi);
        dividerView = rootView.findViewById(R.id.divider_view);
        //share rashi
        plusButton = (ImageButton) rootView.findViewById(R.id.plus_sign);
        plusButton.setOnClickListener(new PlusButtonListener());
        ///arrow

        rightArrowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // At the last allowed month, compared as the year text and the month name string
                // from getMonthName, the click only greys the right arrow and the calendar does
                // not move, so the strings must match getMonthName's spelling exactly.
                if (yearText.equals("2018") && monthName.equals("दिसंबर")) {
                    rightArrowImage.setBackgroundResource(R.drawable.right_arrowgrey);
                } else {
                    // Calendar.add carries over the year, so moving forward from the twelfth month
                    // gives the first month of the next year.
                    calendar.add(Calendar.MONTH, 1);
                    Date date = calendar.getTime();
                    monthName = calender.getMonthName(calender.getMonth(date.getTime()));
                    yearText = String.valueOf(calender.getYear(date.getTime()));
                    monthYear = calender.formatMonthNumber(calender.getMonth(date.getTime())) + "-" + yearText;
                    monthView.setText(calender.getMonthName(calender.getMonth(date.getTime())) + " - " + calender.getYear(date.getTime()));

                    // The new month is queried with the current tab, so the selected rashi stays
                    // the same while the month changes.
                    predictions = new ArrayList<>();
                    predictions.clear();
                    predictions = rashiRepository.getRashis(selectedRashi, monthName, yearText);
                    // A row found: its fields fill the labels with fixed prefixes, and the
                    // coming-soon layout gives way to the image and divider.
                    if (predictions.size() > 0) {
                        Prediction prediction = predictions.get(0);
                        rashiNameView.setText(prediction.getRashiName());
                        incomeView.setText("आमदनी - " + prediction.getIncome());
                        expenseView.setText("व्यय - " + prediction.getExpense());
                        respectView.setText("आदर - " + prediction.getRespect());
                        disrespectView.setText("अनादर - " + prediction.getDisrespect());
                        detailView.setText(prediction.getDetail());
                        comingSoonLayout.setVisibility(View.GONE);
                        rashiImage.setVisibility(View.VISIBLE);
                        dividerView.setVisibility(View.VISIBLE);
                    } else {
                        // No row for this rashi and month: labels are blanked and the coming-soon
                        // layout replaces the image and divider.
                        rashiNameView.setText("");
                        incomeView.setText("");
                        expenseView.setText("");
                        respectView.setText("");
                        disrespectView.setText("");
                        detailView.setText("");
                        comingSoonLayout.setVisibility(View.VISIBLE);
                        rashiImage.setVisibility(View.GONE);
                        dividerView.setVisibility(View.GONE);

                    }
                    // Having moved forward, the earlier bound is no longer reached, so the left
                    // arrow image goes back to its enabled look.
                    leftArrowImage.setBackgroundResource(R.mipmap.left_arrow);
                }
            }
        });
        leftArrowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Mirror of the right-arrow bound: at the first allowed month the click only greys
                // the left arrow.
                if (yearText.equals("2017") && monthName.equals("जनवरी")) {
                    leftArrowImage.setBackgroundResource(R.drawable.left_arrowgrey);
                } else {
                    // Going back from the first month of a year gives the twelfth month of the
                    // year before.
                    calendar.add(Calendar.MONTH, -1);
                    Date date = calendar.getTime();
                    monthName = calender.getMonthName(calender.getMonth(date.getTime()));
                    yearText = String.valueOf(calender.getYear(date.getTime()));
                    monthYear = calender.formatMonthNumber(calender.getMonth(date.getTime())) + "-" + yearText;
                    monthView.setText(calender.getMonthName(calender.getMonth(date.getTime())) + " - " + calender.getYear(date.getTime()));

                    predictions = new ArrayList<>();
                    predictions.clear();
                    predictions = rashiRepository.getRashis(selectedRashi, monthName, yearText);
                    if (predictions.size() > 0) {
                        Prediction prediction = predictions.get(0);
                        rashiNameView.setText(prediction.getRashiName());
                        incomeView.setText("आमदनी - " + prediction.getIncome());
                        expenseView.setText("व्यय - " + prediction.getExpense());
                        respectView.setText("आदर - " + prediction.getRespect());
                        disrespectView.setText("अनादर - " + prediction.getDisrespect());
                        detailView.setText(prediction.getDetail());
                        comingSoonLayout.setVisibility(View.GONE);
                        rashiImage.setVisibility(View.VISIBLE);
                        dividerView.setVisibility(View.VISIBLE);
                    } else {
                        rashiNameView.setText("");
                        incomeView.setText("");
                        expenseView.setText("");
                        respectView.setText("");
                        disrespectView.setText("");
                        detailView.setText("");
                        comingSoonLayout.setVisibility(View.VISIBLE);
                        rashiImage.setVisibility(View.GONE);
                        dividerView.setVisibility(View.GONE);

                    }
                    // Having moved back, the right arrow image returns to its enabled look.
                    rightArrowImage.setBackgroundResource(R.mipmap.right_arrow);
                }
            }
        });


        meshRashi = (TextView) rootView.findViewById(R.id.mesh_rashi);
        vrishaRashi = (TextView) rootView.findViewById(R.id.vrisha_rashi);
        mithunRashi = (TextView) rootView.findViewById(R.id.mithun_rashi);
        karkRashi = (TextView) rootView.findViewById(R.id.kark_rashi);
        singhRashi = (TextView) rootView.findViewById(R.id.singh_rashi);
        kanyaRashi = (TextView) rootView.findViewById(R.id.kanya_rashi);
        tulaRashi = (TextView) rootView.findViewById(R.id.tula_rashi);
        vrishchikRashi = (TextView) rootView.findViewById(R.id.virshichk_rashi);
        dhanuRashi = (TextView) rootView.findViewById(R.id.dhanu_rashi);
        makarRashi = (TextView) rootView.findViewById(R.id.makar_rashi);
        kumbhaRashi = (TextView) rootView.findViewById(R.id.kubha_rashi);
        meenRashi = (TextView) rootView.findViewById(R.id.meen_rashi);
        // White marks the selected tab; onClick greys the other eleven with #bdbaba.
        meshRashi.setTextColor(Color.parseColor("#FFFFFF"));
        // All twelve tabs go to this fragment's onClick, which switches on the view id.
        meshRashi.setOnClickListener(this);
        vrishaRashi.setOnClickListener(this);
        mithunRashi.setOnClickListener(this);
        karkRashi.setOnClickListener(this);
        singhRashi.setOnClickListener(this);
        kanyaRashi.setOnClickListener(this);
        tulaRashi.setOnClickListener(this);
        vrishchikRashi.setOnClickListener(this);
        dhanuRashi.setOnClickListener(this);
        makarRashi.setOnClickListener(this);
        kumbhaRashi.setOnClickListener(this);
        meenRashi.setOnClickListener(this);
        predictions = new ArrayList<>();
        predictions.clear();
        // The initial query uses the current month and the default rashi. Unlike the arrows there
        // is no else branch, so an empty result leaves the labels and the coming-soon layout as
        // the layout file sets them.
        predictions = rashiRepository.getRashis(selectedRashi, monthName, yearText);
        if (predictions.size() > 0) {
            Prediction prediction = predictions.get(0);
            rashiNameView.setText(prediction.getRashiName());
            incomeView.setText("आमदनी - " + prediction.getIncome());
            expenseView.setText("व्यय - " + prediction.getExpense());
            respectView.setText("आदर - " + prediction.getRespect());
            disrespectView.setText("अनादर - " + prediction.getDisrespect());
            detailView.setText(prediction.getDetail());
        }
    }

    @Override
    public void onClick(View v) {
        Galdetec_Activity_Calender calender = (Galdetec_Activity_Calender) NotificationHelper.getContext();

        // Each case runs the same steps for its own tab: highlight colours, image, query string,
        // heading, rashi id, then a query for the current month and year.
        switch (v.getId()) {
            case R.id.mesh_rashi:
                meshRashi.setTextColor(Color.parseColor("#FFFFFF"));
                vrishaRashi.setTextColor(Color.parseColor("#bdbaba"));
                mithunRashi.setTextColor(Color.parseColor("#bdbaba"));
                karkRashi.setTextColor(Color.parseColor("#bdbaba"));
                singhRashi.setTextColor(Color.parseColor("#bdbaba"));
                kanyaRashi.setTextColor(Color.parseColor("#bdbaba"));
                tulaRashi.setTextColor(Color.parseColor("#bdbaba"));
                vrishchikRashi.setTextColor(Color.parseColor("#bdbaba"));
                dhanuRashi.setTextColor(Color.parseColor("#bdbaba"));
                makarRashi.setTextColor(Color.parseColor("#bdbaba"));
                kumbhaRashi.setTextColor(Color.parseColor("#bdbaba"));
                meenRashi.setTextColor(Color.parseColor("#bdbaba"));
                rashiImage.setImageResource(R.mipmap.mesh_raashi);
                // Passed as-is to getRashis and reused as the reminder heading.
                selectedRashi = "मेष";
                headingText = "";
                headingText = (selectedRashi);
                rashiId = "";
                // The rashi ids run "0001" to "0009" and then "00010" to "00012". They are the
                // duplicate keys stored with each reminder, so each must stay unique and
                // unchanged, or stored reminders will no longer match.
                rashiId = ("0001");
                predictions = new ArrayList<>();
                predictions.clear();
                // The month and year come from the fields the arrows last set, so a tab change
                // keeps the displayed month.
                predictions = rashiRepository.getRashis(selectedRashi, monthName, yearText);
                // With no row, the labels keep the previous rashi's text; the check after the
                // switch leaves the visibility alone as well.
                if (predictions.size() > 0) {
                    Prediction prediction = predictions.get(0);
                    rashiNameView.setText(prediction.getRashiName());
                    incomeView.setText("आमदनी - " + prediction.getIncome());
                    expenseView.setText("व्यय - " + prediction.getExpense());
                    respectView.setText("आदर - " + prediction.getRespect());
                    disrespectView.setText("अनादर - " + prediction.getDisrespect());
                    detailView.setText(prediction.getDetail());
                }
                break;
            // Same steps as the first case, with this tab highlighted, its own image, name string
            // and id.
            case R.id.vrisha_rashi:
                meshRashi.setTextColor(Color.parseColor("#bdbaba"));
                vrishaRashi.setTextColor(Color.parseColor("#FFFFFF"));
                mithunRashi.setTextColor(Color.parseColor("#bdbaba"));
                karkRashi.setTextColor(Color.parseColor("#bdbaba"));
                singhRashi.setTextColor(Color.parseColor("#bdbaba"));
                kanyaRashi.setTextColor(Color.parseColor("#bdbaba"));
                tulaRashi.setTextColor(Color.parseColor("#bdbaba"));
                vrishchikRashi.setTextColor(Color.parseColor("#bdbaba"));
                dhanuRashi.setTextColor(Color.parseColor("#bdbaba"));
                makarRashi.setTextColor(Color.parseColor("#bdbaba"));
                kumbhaRashi.setTextColor(Color.parseColor("#bdbaba"));
                meenRashi.setTextColor(Color.parseColor("#bdbaba"));
                rashiImage.setImageResource(R.mipmap.vrshabh_rashi);
                // Unlike the first case, this name carries the suffix word, and the query and
                // heading use it exactly as written.
                selectedRashi = "वृष राशि";
                headingText = "";
                headingText = (selectedRashi);
                rashiId = "";
                rashiId = ("0002");
                predictions = new ArrayList<>();
                predictions = rashiRepository.getRashis(selectedRashi, monthName, yearText);
                if (predictions.size() > 0) {
                    Prediction prediction = predictions.get(0);
                    rashiNameView.setText(prediction.getRashiName());
                    incomeView.setText("आमदनी - " + prediction.getIncome());
                    expenseView.setText("व्यय - " + prediction.getExpense());
                    respectView.setText("आदर - " + prediction.getRespect());
                    disrespectView.setText("अनादर - " + prediction.getDisrespect());
                    detailView.setText(prediction.getDetail());
                }
                break;
            // Same pattern, third tab.
            case R.id.mithun_rashi:
                meshRashi.setTextColor(Color.parseColor("#bdbaba"));
                vrishaRashi.setTextColor(Color.parseColor("#bdbaba"));
                mithunRashi.setTextColor(Color.parseColor("#FFFFFF"));
                karkRashi.setTextColor(Color.parseColor("#bdbaba"));
                singhRashi.setTextColor(Color.parseColor("#bdbaba"));
                kanyaRashi.setTextColor(Color.parseColor("#bdbaba"));
                tulaRashi.setTextColor(Color.parseColor("#bdbaba"));
                vrishchikRashi.setTextColor(Color.parseColor("#bdbaba"));
                dhanuRashi.setTextColor(Color.parseColor("#bdbaba"));
                makarRashi.setTextColor(Color.parseColor("#bdbaba"));
                kumbhaRashi.setTextColor(Color.parseColor("#bdbaba"));
                meenRashi.setTextColor(Color.parseColor("#bdbaba"));
                rashiImage.setImageResource(R.mipmap.mithun_raashi);
                selectedRashi = "मिथुन राशि";
                headingText = "";
                headingText = (selectedRashi);
                rashiId = "";
                rashiId = ("0003");
                predictions = new ArrayList<>();
                predictions = rashiRepository.getRashis(selectedRashi, monthName, yearText);
                if (predictions.size() > 0) {
                    Prediction prediction = predictions.get(0);
                    rashiNameView.setText(prediction.getRashiName());
                    incomeView.setText("आमदनी - " + prediction.getIncome());
                    expenseView.setText("व्यय - " + prediction.getExpense());
                    respectView.setText("आदर - " + prediction.getRespect());
                    disrespectView.setText("अनादर - " + prediction.getDisrespect());
                    detailView.setText(prediction.getDetail());
                }
                break;
            // Same pattern, fourth tab.
            case R.id.kark_rashi:
                meshRashi.setTextColor(Color.parseColor("#bdbaba"));
                vrishaRashi.setTextColor(Color.parseColor("#bdbaba"));
                mithunRashi.setTextColor(Color.parseColor("#bdbaba"));
                karkRashi.setTextColor(Color.parseColor("#FFFFFF"));
                singhRashi.setTextColor(Color.parseColor("#bdbaba"));
                kanyaRashi.setTextColor(Color.parseColor("#bdbaba"));
                tulaRashi.setTextColor(Color.parseColor("#bdbaba"));
                vrishchikRashi.setTextColor(Color.parseColor("#bdbaba"));
                dhanuRashi.setTextColor(Color.parseColor("#bdbaba"));
                makarRashi.setTextColor(Color.parseColor("#bdbaba"));
                kumbhaRashi.setTextColor(Color.parseColor("#bdbaba"));
                meenRashi.setTextColor(Color.parseColor("#bdbaba"));
                rashiImage.setImageResource(R.mipmap.kark_raashi);
                selectedRashi = "कर्क राशि";
                headingText = "";
                headingText = (selectedRashi);
                rashiId = "";
                rashiId = ("0004");
                predictions = new ArrayList<>();
                predictions = rashiRepository.getRashis(selectedRashi, monthName, yearText);
                if (predictions.size() > 0) {
                    Prediction prediction = predictions.get(0);
                    rashiNameView.setText(prediction.getRashiName());
                    incomeView.setText("आमदनी - " + prediction.getIncome());
                    expenseView.setText("व्यय - " + prediction.getExpense());
                    respectView.setText("आदर - " + prediction.getRespect());
                    disrespectView.setText("अनादर - " + prediction.getDisrespect());
                    detailView.setText(prediction.getDetail());
                }
                break;
            // Same pattern, fifth tab.
            case R.id.singh_rashi:
                meshRashi.setTextColor(Color.parseColor("#bdbaba"));
                vrishaRashi.setTextColor(Color.parseColor("#bdbaba"));
                mithunRashi.setTextColor(Color.parseColor("#bdbaba"));
                karkRashi.setTextColor(Color.parseColor("#bdbaba"));
                singhRashi.setTextColor(Color.parseColor("#FFFFFF"));
                kanyaRashi.setTextColor(Color.parseColor("#bdbaba"));
                tulaRashi.setTextColor(Color.parseColor("#bdbaba"));
                vrishchikRashi.setTextColor(Color.parseColor("#bdbaba"));
                dhanuRashi.setTextColor(Color.parseColor("#bdbaba"));
                makarRashi.setTextColor(Color.parseColor("#bdbaba"));
                kumbhaRashi.setTextColor(Color.parseColor("#bdbaba"));
                meenRashi.setTextColor(Color.parseColor("#bdbaba"));
                rashiImage.setImageResource(R.mipmap.singh_raashi);
                selectedRashi = "सिंह राशि";
                headingText = "";
                headingText = (selectedRashi);
                rashiId = "";
                rashiId = ("0005");
                predictions = new ArrayList<>();
                predictions = rashiRepository.getRashis(selectedRashi, monthName, yearText);
                if (predictions.size() > 0) {
                    Prediction prediction = predictions.get(0);
                    rashiNameView.setText(prediction.getRashiName());
                    incomeView.setText("आमदनी - " + prediction.getIncome());
                    expenseView.setText("व्यय - " + prediction.getExpense());
                    respectView.setText("आदर - " + prediction.getRespect());
                    disrespectView.setText("अनादर - " + prediction.getDisrespect());
                    detailView.setText(prediction.getDetail());
                }
                break;
            // Same pattern, sixth tab.
            case R.id.kanya_rashi:
                meshRashi.setTextColor(Color.parseColor("#bdbaba"));
                vrishaRashi.setTextColor(Color.parseColor("#bdbaba"));
                mithunRashi.setTextColor(Color.parseColor("#bdbaba"));
                karkRashi.setTextColor(Color.parseColor("#bdbaba"));
                singhRashi.setTextColor(Color.parseColor("#bdbaba"));
                kanyaRashi.setTextColor(Color.parseColor("#FFFFFF"));
                tulaRashi.setTextColor(Color.parseColor("#bdbaba"));
                vrishchikRashi.setTextColor(Color.parseColor("#bdbaba"));
                dhanuRashi.setTextColor(Color.parseColor("#bdbaba"));
                makarRashi.setTextColor(Color.parseColor("#bdbaba"));
                kumbhaRashi.setTextColor(Color.parseColor("#bdbaba"));
                meenRashi.setTextColor(Color.parseColor("#bdbaba"));
                rashiImage.setImageResource(R.mipmap.kanya_raashi);
                selectedRashi = "कन्या राशि";
                headingText = "";
                headingText = (selectedRashi);
                rashiId = "";
                rashiId = ("0006");
                predictions = new ArrayList<>();
                predictions = rashiRepository.getRashis(selectedRashi, monthName, yearText);
                if (predictions.size() > 0) {
                    Prediction prediction = predictions.get(0);
                    rashiNameView.setText(prediction.getRashiName());
                    incomeView.setText("आमदनी - " + prediction.getIncome());
                    expenseView.setText("व्यय - " + prediction.getExpense());
                    respectView.setText("आदर - " + prediction.getRespect());
                    disrespectView.setText("अनादर - " + prediction.getDisrespect());
                    detailView.setText(prediction.getDetail());
                }
                break;
            // Same pattern, seventh tab.
            case R.id.tula_rashi:
                meshRashi.setTextColor(Color.parseColor("#bdbaba"));
                vrishaRashi.setTextColor(Color.parseColor("#bdbaba"));
                mithunRashi.setTextColor(Color.parseColor("#bdbaba"));
                karkRashi.setTextColor(Color.parseColor("#bdbaba"));
                singhRashi.setTextColor(Color.parseColor("#bdbaba"));
                kanyaRashi.setTextColor(Color.parseColor("#bdbaba"));
                tulaRashi.setTextColor(Color.parseColor("#FFFFFF"));
                vrishchikRashi.setTextColor(Color.parseColor("#bdbaba"));
                dhanuRashi.setTextColor(Color.parseColor("#bdbaba"));
                makarRashi.setTextColor(Color.parseColor("#bdbaba"));
                kumbhaRashi.setTextColor(Color.parseColor("#bdbaba"));
                meenRashi.setTextColor(Color.parseColor("#bdbaba"));
                rashiImage.setImageResource(R.mipmap.tula_raashi);
                selectedRashi = "तुला राशि";
                headingText = "";
                headingText = (selectedRashi);
                rashiId = "";
                rashiId = ("0007");
                predictions = new ArrayList<>();
                predictions = rashiRepository.getRashis(selectedRashi, monthName, yearText);
                if (predictions.size() > 0) {
                    Prediction prediction = predictions.get(0);
                    rashiNameView.setText(prediction.getRashiName());
                    incomeView.setText("आमदनी - " + prediction.getIncome());
                    expenseView.setText("व्यय - " + prediction.getExpense());
                    respectView.setText("आदर - " + prediction.getRespect());
                    disrespectView.setText("अनादर - " + prediction.getDisrespect());
                    detailView.setText(prediction.getDetail());
                }
                break;
            // Same pattern, eighth tab; the view id spelling differs from the field name but is
            // used as it stands.
            case R.id.virshichk_rashi:
                meshRashi.setTextColor(Color.parseColor("#bdbaba"));
                vrishaRashi.setTextColor(Color.parseColor("#bdbaba"));
                mithunRashi.setTextColor(Color.parseColor("#bdbaba"));
                karkRashi.setTextColor(Color.parseColor("#bdbaba"));
                singhRashi.setTextColor(Color.parseColor("#bdbaba"));
                kanyaRashi.setTextColor(Color.parseColor("#bdbaba"));
                tulaRashi.setTextColor(Color.parseColor("#bdbaba"));
                vrishchikRashi.setTextColor(Color.parseColor("#FFFFFF"));
                dhanuRashi.setTextColor(Color.parseColor("#bdbaba"));
                makarRashi.setTextColor(Color.parseColor("#bdbaba"));
                kumbhaRashi.setTextColor(Color.parseColor("#bdbaba"));
                meenRashi.setTextColor(Color.parseColor("#bdbaba"));
                rashiImage.setImageResource(R.mipmap.vrishik_raashi);
                selectedRashi = "वृश्चिक राशि";
                headingText = "";
                headingText = (selectedRashi);
                rashiId = "";
                rashiId = ("0008");
                predictions = new ArrayList<>();
                predictions = rashiRepository.getRashis(selectedRashi, monthName, yearText);
                if (predictions.size() > 0) {
                    Prediction prediction = predictions.get(0);
                    rashiNameView.setText(prediction.getRashiName());
                    incomeView.setText("आमदनी - " + prediction.getIncome());
                    expenseView.setText("व्यय - " + prediction.getExpense());
                    respectView.setText("आदर - " + prediction.getRespect());
                    disrespectView.setText("अनादर - " + prediction.getDisrespect());
                    detailView.setText(prediction.getDetail());
                }
                break;
            // Same pattern, ninth tab.
            case R.id.dhanu_rashi:
                meshRashi.setTextColor(Color.parseColor("#bdbaba"));
                vrishaRashi.setTextColor(Color.parseColor("#bdbaba"));
                mithunRashi.setTextColor(Color.parseColor("#bdbaba"));
                karkRashi.setTextColor(Color.parseColor("#bdbaba"));
                singhRashi.setTextColor(Color.parseColor("#bdbaba"));
                kanyaRashi.setTextColor(Color.parseColor("#bdbaba"));
                tulaRashi.setTextColor(Color.parseColor("#bdbaba"));
                vrishchikRashi.setTextColor(Color.parseColor("#bdbaba"));
                dhanuRashi.setTextColor(Color.parseColor("#FFFFFF"));
                makarRashi.setTextColor(Color.parseColor("#bdbaba"));
                kumbhaRashi.setTextColor(Color.parseColor("#bdbaba"));
                meenRashi.setTextColor(Color.parseColor("#bdbaba"));
                rashiImage.setImageResource(R.mipmap.dhanu_raashi);
                selectedRashi = "धनु राशि";
                headingText = "";
                headingText = (selectedRashi);
                rashiId = "";
                rashiId = ("0009");
                predictions = new ArrayList<>();
                predictions = rashiRepository.getRashis(selectedRashi, monthName, yearText);
                if (predictions.size() > 0) {
                    Prediction prediction = predictions.get(0);
                    rashiNameView.setText(prediction.getRashiName());
                    incomeView.setText("आमदनी - " + prediction.getIncome());
                    expenseView.setText("व्यय - " + prediction.getExpense());
                    respectView.setText("आदर - " + prediction.getRespect());
                    disrespectView.setText("अनादर - " + prediction.getDisrespect());
                    detailView.setText(prediction.getDetail());
                }
                break;
            // Same pattern, tenth tab; its id is the first of the five-character ids.
            case R.id.makar_rashi:
                meshRashi.setTextColor(Color.parseColor("#bdbaba"));
                vrishaRashi.setTextColor(Color.parseColor("#bdbaba"));
                mithunRashi.setTextColor(Color.parseColor("#bdbaba"));
                karkRashi.setTextColor(Color.parseColor("#bdbaba"));
                singhRashi.setTextColor(Color.parseColor("#bdbaba"));
                kanyaRashi.setTextColor(Color.parseColor("#bdbaba"));
                tulaRashi.setTextColor(Color.parseColor("#bdbaba"));
                vrishchikRashi.setTextColor(Color.parseColor("#bdbaba"));
                dhanuRashi.setTextColor(Color.parseColor("#bdbaba"));
                makarRashi.setTextColor(Color.parseColor("#FFFFFF"));
                kumbhaRashi.setTextColor(Color.parseColor("#bdbaba"));
                meenRashi.setTextColor(Color.parseColor("#bdbaba"));
                rashiImage.setImageResource(R.mipmap.makar_raashi);
                selectedRashi = "मकर राशि";
                headingText = "";
                headingText = (selectedRashi);
                rashiId = "";
                rashiId = ("00010");
                predictions = new ArrayList<>();
                predictions = rashiRepository.getRashis(selectedRashi, monthName, yearText);
                if (predictions.size() > 0) {
                    Prediction prediction = predictions.get(0);
                    rashiNameView.setText(prediction.getRashiName());
                    incomeView.setText("आमदनी - " + prediction.getIncome());
                    expenseView.setText("व्यय - " + prediction.getExpense());
                    respectView.setText("आदर - " + prediction.getRespect());
                    disrespectView.setText("अनादर - " + prediction.getDisrespect());
                    detailView.setText(prediction.getDetail());
                }
                break;
            // Same pattern, eleventh tab; the view id is kubha_rashi.
            case R.id.kubha_rashi:
                meshRashi.setTextColor(Color.parseColor("#bdbaba"));
                vrishaRashi.setTextColor(Color.parseColor("#bdbaba"));
                mithunRashi.setTextColor(Color.parseColor("#bdbaba"));
                karkRashi.setTextColor(Color.parseColor("#bdbaba"));
                singhRashi.setTextColor(Color.parseColor("#bdbaba"));
                kanyaRashi.setTextColor(Color.parseColor("#bdbaba"));
                tulaRashi.setTextColor(Color.parseColor("#bdbaba"));
                vrishchikRashi.setTextColor(Color.parseColor("#bdbaba"));
                dhanuRashi.setTextColor(Color.parseColor("#bdbaba"));
                makarRashi.setTextColor(Color.parseColor("#bdbaba"));
                kumbhaRashi.setTextColor(Color.parseColor("#FFFFFF"));
                meenRashi.setTextColor(Color.parseColor("#bdbaba"));
                rashiImage.setImageResource(R.mipmap.kumbha_raashi);
                selectedRashi = "कुम्भ राशि";
                headingText = "";
                headingText = (selectedRashi);
                rashiId = "";
                rashiId = ("00011");
                predictions = new ArrayList<>();
                predictions = rashiRepository.getRashis(selectedRashi, monthName, yearText);
                if (predictions.size() > 0) {
                    Prediction prediction = predictions.get(0);
                    rashiNameView.setText(prediction.getRashiName());
                    incomeView.setText("आमदनी - " + prediction.getIncome());
                    expenseView.setText("व्यय - " + prediction.getExpense());
                    respectView.setText("आदर - " + prediction.getRespect());
                    disrespectView.setText("अनादर - " + prediction.getDisrespect());
                    detailView.setText(prediction.getDetail());
                }
                break;
            // Same pattern, last tab.
            case R.id.meen_rashi:
                meshRashi.setTextColor(Color.parseColor("#bdbaba"));
                vrishaRashi.setTextColor(Color.parseColor("#bdbaba"));
                mithunRashi.setTextColor(Color.parseColor("#bdbaba"));
                karkRashi.setTextColor(Color.parseColor("#bdbaba"));
                singhRashi.setTextColor(Color.parseColor("#bdbaba"));
                kanyaRashi.setTextColor(Color.parseColor("#bdbaba"));
                tulaRashi.setTextColor(Color.parseColor("#bdbaba"));
                vrishchikRashi.setTextColor(Color.parseColor("#bdbaba"));
                dhanuRashi.setTextColor(Color.parseColor("#bdbaba"));
                makarRashi.setTextColor(Color.parseColor("#bdbaba"));
                kumbhaRashi.setTextColor(Color.parseColor("#bdbaba"));
                meenRashi.setTextColor(Color.parseColor("#FFFFFF"));
                rashiImage.setImageResource(R.mipmap.meen_raashi);
                selectedRashi = "मीन राशि";
                headingText = "";
                headingText = (selectedRashi);
                rashiId = "";
                rashiId = ("00012");
                predictions = new ArrayList<>();
                predictions = rashiRepository.getRashis(selectedRashi, monthName, yearText);
                if (predictions.size() > 0) {
                    Prediction prediction = predictions.get(0);
                    rashiNameView.setText(prediction.getRashiName());
                    incomeView.setText("आमदनी - " + prediction.getIncome());
                    expenseView.setText("व्यय - " + prediction.getExpense());
                    respectView.setText("आदर - " + prediction.getRespect());
                    disrespectView.setText("अनादर - " + prediction.getDisrespect());
                    detailView.setText(prediction.getDetail());
                }
                break;
        }
        // A rashi with a prediction replaces the coming-soon layout an arrow may have left.
        if (predictions.size() > 0) {
            comingSoonLayout.setVisibility(View.GONE);
            rashiImage.setVisibility(View.VISIBLE);
            dividerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds a small dialog whose only wired control is the remind row; it is reached from
     * PlusButtonListener after the label texts have been copied.
     */
    public void showShareDialog() {

        final Dialog dialog = new Dialog(getContext());
        // Android requires window features to be requested before content is set, so this must
        // stay ahead of setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setContentView(R.layout.share_dialouge);

        LinearLayout remindLayout = (LinearLayout) dialog.findViewById(R.id.remind_ly);


        remindLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only one reminder is allowed per rashi id, kept in the attribute_id column of its
                // reminder row. A second attempt shows a toast and closes the dialog without
                // opening the reminder form.
                if (reminderDb.hasAttributeId(rashiId)) {
                    Toast.makeText(getContext(), "This Reminder is already added by you", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                } else {
                    // The reminder dialog is built and shown first, then this share dialog is
                    // closed.
                    showReminderDialog();
                    dialog.dismiss();
                }
            }
        });


        dialog.show();
    }

    /**
     * Builds the reminder form for the current rashi and month: it shows the heading and the
     * copied prediction, collects a title, date and time, and on save writes a row and schedules a
     * notification.
     */
    public void showReminderDialog() {
        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setContentView(R.layout.remind_dialog);
        final Galdetec_Activity_Calender calender = (Galdetec_Activity_Calender) NotificationHelper.getContext();
        String monthNumber = "";
        String year = "";
        String fullMonthYear = "";

        // monthYear is parsed back into a Date so the month and year can be reformatted
        // separately. If parsing fails the stack trace is printed, monthNumber stays empty and
        // Integer.valueOf below throws NumberFormatException.
        try {

            SimpleDateFormat spf = new SimpleDateFormat("MM-yyyy");
            Date newDate = spf.parse(monthYear);
            spf = new SimpleDateFormat("MM");

            monthNumber = spf.format(newDate);

            spf = new SimpleDateFormat("yyyy");

            year = spf.format(newDate);

            spf = new SimpleDateFormat("MMMM-yyyy");

            fullMonthYear = spf.format(newDate);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This local name hides the field, converting the parsed month number back into the
        // activity's month name.
        String monthName = calender.getMonthName(Integer.valueOf(monthNumber));

        remindTimeView = (TextView) dialog.findViewById(R.id.remind_time);
        remindDateView = (TextView) dialog.findViewById(R.id.remind_date);
        dayDateView = (TextView) dialog.findViewById(R.id.day_date);
        dayDateView.setVisibility(View.VISIBLE);
        titleEdit = (EditText) dialog.findViewById(R.id.remind_title);
        messageView = (TextView) dialog.findViewById(R.id.remind_message_heading);
        headView = (TextView) dialog.findViewById(R.id.head);
        saveButton = (Button) dialog.findViewById(R.id.remind_save);
        cancelButton = (Button) dialog.findViewById(R.id.remind_cancel);
        timeImage = (ImageButton) dialog.findViewById(R.id.time_image);
        dateImage = (ImageButton) dialog.findViewById(R.id.date_image);
        LinearLayout timeLayout = (LinearLayout) dialog.findViewById(R.id.time_ly);
        LinearLayout dateLayout = (LinearLayout) dialog.findViewById(R.id.date_ly);
        final LinearLayout editLayout = (LinearLayout) dialog.findViewById(R.id.edit_ly);
        // The heading is the selected rashi's string; save stores it as the reminder heading.
        headView.setText(headingText);

        // This label is read back at save as pDate, so its text is what the reminder row and
        // notification carry.
        dayDateView.setText("राशीफल - " + monthName + "-" + year);
        dayDateView.setTypeface(null, Typeface.BOLD);


        headView.setTypeface(null, Typeface.BOLD);
        // The same HTML that PlusButtonListener builds, rebuilt from the copied fields; it is what
        // gets stored, while messageView only shows a rendered copy.
        remindSubheading = "<b>" + incomeText + "</b><br /><b>"
                + expenseText + "</b><br /><b>"
                + respectText + "</b><br /><b>"
                + disrespectText + "</b><br />"
                + detailText;
        // The rendered plain text of this view is read back at save as message, and its emptiness
        // is one of the save checks.
        messageView.setText(Html.fromHtml("<b>" + incomeText + "</b>" + "<br>" + "<b>"
                + expenseText + "</b>" + "<br>" + "<b>"
                + respectText + "</b>" + "<br>" + "<b>"
                + disrespectText + "</b>" + "<br>"
                + detailText));
        Log.e("Remind_id", "=====>" + rashiId);
        Log.e("remind_heading", "=====>" + headingText);
        Log.e("sub_Heading", "=====>" + remindSubheading);
        // Of the three callbacks only afterTextChanged acts.
        titleEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // From the twentieth character on the edit row gets a border; at nineteen or
                // fewer, resource 0 removes the background. Example: typing a twentieth character
                // adds the border, deleting it removes it.
                if (s.length() > 19) {
                    editLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.edit_text_border));
                } else {
                    editLayout.setBackgroundResource(0);
                }
            }
        });


        timeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                // 24-hour picker seeded with the current hour and minute; the result goes to
                // TimeSetListener.
                TimePickerDialog time = new TimePickerDialog(getContext(), new TimeSetListener(), c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true);
                time.setTitle("Select Time");
                time.show();
            }

            class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
                @Override
                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                    String formattedMinute, zero = "0";

                    // Minutes are padded to two digits, e.g. 5 becomes "05"; the hour is not
                    // padded.
                    if (minute < 10) {
                        formattedMinute = zero + String.valueOf(minute);
                    } else {
                        formattedMinute = String.valueOf(minute);
                    }

                    // Example: 9 and 5 give "9:05:00".
                    String currentTime = hourOfDay + ":" + formattedMinute + ":" + "00";
                    // Appends ":00" again, giving e.g. "<date> 9:05:00:00".
                    // DateFormat.parse(String) stops once the pattern is satisfied, so the
                    // trailing ":00" is ignored.
                    String currentDateAndTime = remindDateKey + " " + currentTime + ":00";

                    Date nowDate = null;
                    try {
                        // Formatting now and parsing it back drops the milliseconds, so the past
                        // check compares whole seconds.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                        nowDate = sdf.parse(sdf.format(new Date()));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    nowMillis = nowDate.getTime();
                    Date dateSpecified;
                    try {
                        // A failed parse leaves remindTimeMillis at its previous value, which then
                        // decides the comparison below.
                        dateSpecified = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").parse(currentDateAndTime);
                        remindTimeMillis = dateSpecified.getTime();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // Strictly greater, so a time equal to now to the second is accepted, giving a
                    // delay of 0.
                    if (nowMillis > remindTimeMillis) {
                        Toast.makeText(getContext(), "Please choose upcoming time", Toast.LENGTH_SHORT).show();

                    } else {

                        String time;
                        String timeSet;
                        try {
                            // Converts the 24-hour text to 12-hour text with a marker in the
                            // default locale, e.g. "9:05:00" becomes "09:05 AM".
                            SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a");
                            time = sdf.format(new SimpleDateFormat("HH:mm:ss").parse(currentTime));
                            // normalize locale-specific am/pm markers to AM/PM
                            if (time.contains("a.m.")) {
                                timeSet = time.replace("a.m.", "AM");
                            } else {
                                timeSet = time.replace("p.m.", "PM");
                            }
                            // Some locales give lowercase markers; uppercase is needed because the
                            // date listener reads this text back with an English hh:mm a pattern.
                            if (timeSet.contains("am")) {
                                timeSet = timeSet.replace("am", "AM");
                            } else {
                                timeSet = timeSet.replace("pm", "PM");
                            }
                            // This text is what save stores as remindTime and what the date
                            // listener re-parses.
                            remindTimeView.setText(timeSet);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                        // Only an accepted pick sets the delay passed to showNotification on
                        // save, so a rejected one leaves the delay of the time still shown.
                        timeDiffMillis = remindTimeMillis - nowMillis;
                    }
                }
            }
        });

        // Opens a date picker starting today; TimePicker and DatePicker may be used in either
        // order, since each listener recomputes the delay from what the other has set.
        dateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                pickedYear = c.get(Calendar.YEAR);
                pickedMonth = c.get(Calendar.MONTH);
                pickedDay = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), new DateSetListener(), pickedYear, pickedMonth, pickedDay);
                // One second before now, so today stays selectable while earlier days are blocked.
                datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
                datePickerDialog.show();

            }

            class DateSetListener implements DatePickerDialog.OnDateSetListener {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    DateFormat displayDate = new SimpleDateFormat("dd-MM-yyyy");
                    DateFormat dateKeyFormat = new SimpleDateFormat("yyyy/MM/dd");

                    Date pickedDate = null;
                    // Month is zero-based from the picker, so 1 is added; the parts are not
                    // padded, e.g. month index 2 and day 7 give "-3-7", which the yyyy-MM-dd
                    // parser still accepts.
                    String d = "" + year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                    try {
                        pickedDate = simpleDateFormat.parse(d);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // The slash form is the prefix the time listener parses with yyyy/MM/dd.
                    remindDateKey = dateKeyFormat.format(pickedDate);
                    // Shown as dd-MM-yyyy; save stores this displayed text as remindDate.
                    remindDateView.setText(displayDate.format(pickedDate));
                    // A time already shown is measured again from the new date; save refuses it
                    // if it has passed.
                    try {
                        // With no time picked yet the view text is empty, the parse throws and
                        // both values keep what they had.
                        remindTimeMillis = new SimpleDateFormat("yyyy/MM/dd hh:mm a", Locale.ENGLISH).parse(remindDateKey + " " + remindTimeView.getText()).getTime();
                        // Measured against the current time to the millisecond, unlike the time
                        // listener's whole-second now.
                        timeDiffMillis = remindTimeMillis - new Date().getTime();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The counter advances here, before any check, so each press of save moves it by
                // one, and the row written below uses the advanced value.
                nextReminderId();
                // All fields are trimmed, so text made only of spaces counts as empty in the
                // checks.
                String title = titleEdit.getText().toString().trim();
                String remindDate = remindDateView.getText().toString().trim();
                String remindTime = remindTimeView.getText().toString().trim();
                String message = messageView.getText().toString().trim();
                String pDate = dayDateView.getText().toString().trim();
                // Checks run in this order and only the first failure is reported: title, date,
                // time, delay, message.
                if (title.length() == 0) {
                    titleEdit.requestFocus();
                    titleEdit.setError("Please enter remind title");
                } else if (remindDate.length() == 0) {
                    Toast.makeText(getContext(), "Please select remind date", Toast.LENGTH_SHORT).show();
                } else if (remindTime.length() == 0) {
                    Toast.makeText(getContext(), "Please select remind time", Toast.LENGTH_SHORT).show();

                } else if (timeDiffMillis < 0) {
                    Toast.makeText(getContext(), "Please choose upcoming time", Toast.LENGTH_SHORT).show();
                } else if (message.length() == 0) {
                    Toast.makeText(getContext(), "Your reminder is empty", Toast.LENGTH_SHORT).show();
                } else {
                    // The id is the advanced counter as text; the rashi id goes in attribute_id and
                    // the other three last columns are empty strings.
                    reminderDb.addItem(String.valueOf(reminderCounter), title, remindDate, remindTime, remindSubheading, headingText, pDate,
                            emptyText, emptyText, rashiId, emptyText);
                    // The dialog closes before the notification is scheduled; the notification
                    // gets the same counter value as the stored row's id.
                    dialog.dismiss();
                    Toast.makeText(getContext(), "Reminder Added Successfully", Toast.LENGTH_SHORT).show();
                    NotificationHelper.showNotification(getContext(), timeDiffMillis, reminderCounter, title, remindDate, remindTime, remindSubheading, headingText, pDate);
                }
            }
        });
        // Cancelling writes nothing, though the counter is not touched here since nextReminderId
        // runs only in save.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    // Returns a label for the current counter value and advances the counter.
    public synchronized static String nextReminderId() {
        // Synchronized on the class, so the read and the increment happen as one step. Example: a
        // counter of 4 returns "Reminder-4" and leaves 5.
        String id = "Reminder-" + reminderCounter;
        ++reminderCounter;
        return id;

    }

    /**
     * Copies the labels' current text, prefixes included, into the fields the reminder dialog
     * reads, so the reminder holds exactly what was on screen, blank labels included.
     */
    class PlusButtonListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            incomeText = incomeView.getText().toString().trim();
            expenseText = expenseView.getText().toString().trim();
            respectText = respectView.getText().toString().trim();
            disrespectText = disrespectView.getText().toString().trim();
            detailText = detailView.getText().toString().trim();
            // Built here as well as in showReminderDialog, so the field is already set if the
            // share dialog is dismissed without going on.
            remindSubheading = "<b>" + incomeText + "</b><br /><b>"
                    + expenseText + "</b><br /><b>"
                    + respectText + "</b><br /><b>"
                    + disrespectText + "</b><br />"
                    + detailText;
            showShareDialog();
        }
    }

    /**
     * Tries the first ad source, then the second, and only when neither shows does it open the
     * reminder activity directly.
     */
    class ReminderButtonListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {


            // The null check and b() decide whether the first source is used; c() is then called
            // on it.
            if (interstitialAd != null && interstitialAd.b()) {
                interstitialAd.c();
            }else
            if(interstitialHelper.isLoaded()) {
                // When this ad shows, the reminder activity opens from onAdClosed instead of here.
                interstitialHelper.show();

            }else {

                // Reached when neither source has an ad ready, which includes the case where ads
                // are disabled.
                startActivity(new Intent(getContext(), Galdetec_Reminder_NotificationActivity.class));

                if(AdConfig.startAppId!=""){
                    // A further ad through the application instance, shown after the reminder
                    // activity has been started.
                    StartAppAd.showAd(MyApplication.getInstance());
                }

            }


        }
    }


}
