/*
 * Shows a month's list of muhurat dates of one chosen type, lets the user page through months and
 * switch among four types, and turns a listed entry into a scheduled reminder. Each refresh
 * queries muhuratDb with the current muhuratType, monthName and yearText, wraps the result in a
 * MuhuratAdapter and stretches the ListView to fit its rows. The type tabs and the reminder button
 * first try to show an interstitial ad; when one is shown, the action waits for the ad's close
 * callback, which reads selectedTab to know what to do. Tapping a row's plus sign stores its
 * heading and remark in fields, then opens a small dialog and the reminder dialog, whose pickers
 * fill dateString, chosenTime and timeDiff before save writes a row to reminderDb and schedules a
 * notification. muhuratDb is opened in onCreateView, which must run before onViewCreated calls
 * initViews, and is closed in onDestroyView.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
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

@SuppressLint("WrongConstant")
public class MuhuratFragment extends Fragment {

    /**
     * Records which button was tapped last: 0 for the reminder button, 1 to 4 for the four type
     * tabs. The ad close callbacks read it to run the action that an ad display held back.
     */
    private int selectedTab;
    View rootView;
    ListView muhuratList;
    /**
     * Opened in onCreateView and closed in onDestroyView; every list refresh in this class queries
     * it through getMuhurths.
     */
    CalendarRepository muhuratDb;
    /**
     * Read once in onCreateView to seed reminderId, and written by the reminder dialog's save
     * button.
     */
    ShoppingCartDbHelper reminderDb;
    TextView vivahView;
    TextView namkaranView;
    TextView grahPraveshView;
    TextView vahanView;
    /**
     * Both are set in initViews. The selected tab's text is white and the other three are grey.
     */
    int whiteColor;
    int greyColor;

    ImageButton rightArrow;
    ImageButton leftArrow;
    TextView tvMonth;

    EditText titleEdit;
    TextView dateView;
    TextView timeView;
    Button saveButton;
    Button cancelButton;
    ImageButton timeButton;
    ImageButton dateButton;
    TextView messageHeading;
    TextView headView;
    /**
     * Milliseconds from now to the chosen reminder moment. It is set when a time pick is accepted
     * or a date is picked while a time is shown, and is passed as the notification delay on save.
     */
    long timeDiff;
    /**
     * Current time with its milliseconds dropped, taken at the moment a time is picked.
     */
    long nowMillis;
    /**
     * Epoch milliseconds of the picked date and time. It keeps its previous value (0 at first)
     * when a parse fails.
     */
    long chosenTime;
    TextView dayDateView;
    /**
     * Filled with today's date only to open the date picker on today.
     */
    private int pickYear, pickMonth, pickDay;
    /**
     * Month number and year joined by a dash, for example "07-" followed by the year.
     * showAddReminderDialog parses it back with the pattern "MM-yyyy", so the two must stay in
     * step.
     */
    String monthYear;
    /**
     * Static, so it is shared by all instances of this fragment. It holds the id of the last
     * reminder row read in onCreateView, and nextReminderTitle raises it by one before each save.
     */
    private static int reminderId = 0;
    /**
     * monthName and yearText are the month and year keys passed to getMuhurths; the arrow handlers
     * change them together with monthYear.
     */
    String monthName;
    String yearText;
    ArrayList<MuhuratItem> muhuratItems;
    MuhuratAdapter adapter;
    /**
     * Set from the tapped row's date and day text and shown as the reminder dialog's heading.
     */
    String headingText = "";
    String selectedDetail = "";
    /**
     * Query key and label for the current tab. Its starting value is the one tab 1 sets, matching
     * the tab that initViews draws as selected.
     */
    String muhuratType = "विवाह मुहूर्त";
    /**
     * Picked date as "yyyy/MM/dd"; empty until a date is chosen in the reminder dialog.
     */
    String dateString = "";
    /**
     * Days added to today when initViews seeds the calendar that the month arrows move. It stays 0
     * in this class.
     */
    int dayOffset = 0;
    /**
     * Created in onCreateView whether or not ads are enabled; its listener is attached only when
     * they are.
     */
    private com.facebook.ads.h fbInterstitialAd;
    private AdManager adManager;
    /**
     * HTML text of the tapped row: the first text alone, or both texts joined by a line break. It
     * is shown in the dialog and stored with the reminder.
     */
    String remarkHtml = "";

    /**
     * Builds a request and loads it into adManager. It runs once after the listener is attached
     * and again after each close, so a new ad is loading for the next tap.
     */
    private void loadAds() {
        AdRequest adRequest = new AdRequest.AdRequestBuilder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();
        adManager.loadAd(adRequest);
    }

    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false; the fragment manager adds the returned view to the
        // container.
        rootView = inflater.inflate(R.layout.f_mahurat, container, false);

        // Built before the adsEnabled check so the field is set either way.
        fbInterstitialAd = new com.facebook.ads.h(rootView.getContext(), AdConfig.fInterstitialAdId1);

        if (AdConfig.adsEnabled) {
            fbInterstitialAd.a();
            try {

                // Of the six callbacks, only b has a body; the others do nothing.
                fbInterstitialAd.a(new com.facebook.ads.k() {
                    @Override
                    public void a(com.facebook.ads.a ad) {

                    }

                    // Performs the action deferred by the last tap, chosen by selectedTab, then
                    // calls a() on the ad object again as at setup.
                    @Override
                    public void b(com.facebook.ads.a ad) {
                        // Tab 0 is the reminder button, so this opens the reminder screen instead
                        // of changing the list.
                        if (selectedTab == 0) {
                            startActivity(new Intent(getActivity(), Galdetec_Reminder_NotificationActivity.class));
                        } else if (selectedTab == 1) {

                            namkaranView.setTextColor(greyColor);
                            grahPraveshView.setTextColor(greyColor);
                            vahanView.setTextColor(greyColor);
                            vivahView.setTextColor(whiteColor);
                            muhuratItems = new ArrayList<MuhuratItem>();


                            muhuratType = "विवाह मुहूर्त";
                            // Replaces the list with the rows for this type in the shown month and
                            // year.
                            muhuratItems = muhuratDb.getMuhurths(muhuratType, monthName, yearText);
                            adapter = new MuhuratAdapter(muhuratItems, getActivity());


                            muhuratList.setAdapter(adapter);

                            // Resizes the list so all the new rows fit.
                            setListViewHeight(muhuratList);


                        } else if (selectedTab == 2) {
                            vivahView.setTextColor(greyColor);
                            grahPraveshView.setTextColor(greyColor);
                            vahanView.setTextColor(greyColor);
                            namkaranView.setTextColor(whiteColor);
                            muhuratItems = new ArrayList<MuhuratItem>();


                            muhuratType = "नामकरण मुहूर्त";
                            muhuratItems = muhuratDb.getMuhurths(muhuratType, monthName, yearText);
                            adapter = new MuhuratAdapter(muhuratItems, getActivity());


                            muhuratList.setAdapter(adapter);

                            setListViewHeight(muhuratList);

                        } else if (selectedTab == 3) {
                            grahPraveshView.setTextColor(whiteColor);
                            vivahView.setTextColor(greyColor);
                            namkaranView.setTextColor(greyColor);
                            vahanView.setTextColor(greyColor);
                            muhuratItems = new ArrayList<MuhuratItem>();


                            muhuratType = "गृहप्रवेश मुहूर्त";
                            muhuratItems = muhuratDb.getMuhurths(muhuratType, monthName, yearText);
                            adapter = new MuhuratAdapter(muhuratItems, getActivity());


                            muhuratList.setAdapter(adapter);

                            setListViewHeight(muhuratList);

                        } else if (selectedTab == 4) {
                            vahanView.setTextColor(whiteColor);
                            grahPraveshView.setTextColor(greyColor);
                            vivahView.setTextColor(greyColor);
                            namkaranView.setTextColor(greyColor);
                            muhuratItems = new ArrayList<MuhuratItem>();


                            muhuratType = "वाहन मुहूर्त";
                            muhuratItems = muhuratDb.getMuhurths(muhuratType, monthName, yearText);
                            adapter = new MuhuratAdapter(muhuratItems, getActivity());


                            muhuratList.setAdapter(adapter);

                            setListViewHeight(muhuratList);
                        }
                        fbInterstitialAd.a();
                    }

                    @Override
                    public void c(com.facebook.ads.a ad) {

                    }

                    @Override
                    public void d(com.facebook.ads.a ad) {

                    }

                    @Override
                    public void a(com.facebook.ads.a ad, com.facebook.ads.c error) {

                    }

                    @Override
                    public void e(com.facebook.ads.a ad) {

                    }
                });
            } catch (Exception e) {
            }


        }
        // Created even with ads disabled, because every tab and reminder listener calls
        // adManager.isLoaded().
        adManager = new AdManager(rootView.getContext());
        if (AdConfig.adsEnabled) {
            try {
                adManager.setAdUnitId(AdConfig.gInterstitialAdId1);
                // Same per-tab actions as the b callback above, so a tap gives the same result
                // whichever ad network showed the ad.
                adManager.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        if (selectedTab == 0) {
                            startActivity(new Intent(getActivity(), Galdetec_Reminder_NotificationActivity.class));
                        } else if (selectedTab == 1) {
                            namkaranView.setTextColor(greyColor);
                            grahPraveshView.setTextColor(greyColor);
                            vahanView.setTextColor(greyColor);
                            vivahView.setTextColor(whiteColor);
                            muhuratItems = new ArrayList<MuhuratItem>();


                            muhuratType = "विवाह मुहूर्त";
                            muhuratItems = muhuratDb.getMuhurths(muhuratType, monthName, yearText);
                            adapter = new MuhuratAdapter(muhuratItems, getActivity());


                            muhuratList.setAdapter(adapter);

                            setListViewHeight(muhuratList);


                        } else if (selectedTab == 2) {
                            vivahView.setTextColor(greyColor);
                            grahPraveshView.setTextColor(greyColor);
                            vahanView.setTextColor(greyColor);
                            namkaranView.setTextColor(whiteColor);
                            muhuratItems = new ArrayList<MuhuratItem>();


                            muhuratType = "नामकरण मुहूर्त";
                            muhuratItems = muhuratDb.getMuhurths(muhuratType, monthName, yearText);
                            adapter = new MuhuratAdapter(muhuratItems, getActivity());


                            muhuratList.setAdapter(adapter);

                            setListViewHeight(muhuratList);

                        } else if (selectedTab == 3) {
                            grahPraveshView.setTextColor(whiteColor);
                            vivahView.setTextColor(greyColor);
                            namkaranView.setTextColor(greyColor);
                            vahanView.setTextColor(greyColor);
                            muhuratItems = new ArrayList<MuhuratItem>();


                            muhuratType = "गृहप्रवेश मुहूर्त";
                            muhuratItems = muhuratDb.getMuhurths(muhuratType, monthName, yearText);
                            adapter = new MuhuratAdapter(muhuratItems, getActivity());


                            muhuratList.setAdapter(adapter);

                            setListViewHeight(muhuratList);

                        } else if (selectedTab == 4) {
                            vahanView.setTextColor(whiteColor);
                            grahPraveshView.setTextColor(greyColor);
                            vivahView.setTextColor(greyColor);
                            namkaranView.setTextColor(greyColor);
                            muhuratItems = new ArrayList<MuhuratItem>();


                            muhuratType = "वाहन मुहूर्त";
                            muhuratItems = muhuratDb.getMuhurths(muhuratType, monthName, yearText);
                            adapter = new MuhuratAdapter(muhuratItems, getActivity());


                            muhuratList.setAdapter(adapter);

                            setListViewHeight(muhuratList);
                        }
                        // Starts loading the next ad after this one closes.
                        loadAds();
                    }

                    @Override
                    public void onAdLoaded() {

                    }
                });
                // First load, done right after the listener is set so its callbacks are in place.
                loadAds();
            } catch (Exception e) {
            }
        }

        // Opened here because initViews, run from onViewCreated after this method returns, queries
        // it straight away.
        muhuratDb = new CalendarRepository(getActivity());
        muhuratDb.openDatabase();

        reminderDb = new ShoppingCartDbHelper(getActivity());
        // Seeds reminderId from the stored reminders so new ids continue after them.
        Cursor reminderCursor = reminderDb.getItems();
        if (reminderCursor.getCount() == 0) {
            reminderId = 0;
            reminderCursor.close();
        } else {
            reminderCursor.moveToFirst();
            // Each pass overwrites reminderId with the row's first column, so it ends as the last
            // row's value. For example, rows with ids 3, 4 and 7 leave 7, and the next save uses
            // 8. A first column that is not an integer makes parseInt throw.
            for (int i = 0; i < reminderCursor.getCount(); i++) {
                reminderId = Integer.parseInt(reminderCursor.getString(0));
                reminderCursor.moveToNext();
            }
            // Closed on both branches once the id is read.
            reminderCursor.close();
        }

        // Logs the seeded id for debugging.
        Log.e("reminderID", "===>" + reminderId);
        return rootView;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // Found before initViews because initViews writes the month label into it.
        tvMonth = (TextView) rootView.findViewById(R.id.tv_month);
        initViews();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the open in onCreateView; the next onCreateView builds and opens a new instance.
        muhuratDb.close();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Finds the views, fills the month label and keys from the current time, wires both arrows and
     * the five buttons, then loads the first list for the default type.
     */
    public void initViews() {

        // One calendar instance is captured by both arrow listeners; each accepted tap moves it
        // one month, so the two arrows move a single shared position.
        final Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, dayOffset);
        // The cast throws ClassCastException unless NotificationHelper.getContext() returns a
        // Galdetec_Activity_Calender.
        final Galdetec_Activity_Calender calender = (Galdetec_Activity_Calender) NotificationHelper.getContext();

        // The label and the query keys both come from this one timestamp, so they agree on first
        // show.
        long millis = System.currentTimeMillis();
        tvMonth.setText(calender.getMonthName(calender.getMonth(millis)) + " - "
                + calender.getYear(millis));

        yearText = String.valueOf(calender.getYear(millis));
        monthName = calender.getMonthName(calender.getMonth(millis));
        // Month number plus year, for example "07-" followed by the year, in the form
        // showAddReminderDialog parses.
        monthYear = calender.formatMonthNumber(calender.getMonth(millis)) + "-" + yearText;
        ImageButton reminderButton = (ImageButton) rootView.findViewById(R.id.ib_reminder);
        reminderButton.setOnClickListener(new ReminderClickListener());
        Button customRightArrow = (Button) rootView.findViewById(R.id.b_right_arrow_custom);
        Button customleftArrow = (Button) rootView.findViewById(R.id.ib_left_arrow_custom);
        leftArrow = (ImageButton) rootView.findViewById(R.id.ib_left_arrow);
        rightArrow = (ImageButton) rootView.findViewById(R.id.ib_right_arrow);
        vivahView = (TextView) rootView.findViewById(R.id.tv_vivah_mahurat);
        namkaranView = (TextView) rootView.findViewById(R.id.tv_namkaran_mahurat);
        grahPraveshView = (TextView) rootView.findViewById(R.id.tv_grahpravesh);
        vahanView = (TextView) rootView.findViewById(R.id.tv_vahan_mahurat);
        muhuratList = (ListView) rootView.findViewById(R.id.list_muhurat);
        // White marks the selected tab and grey the others.
        whiteColor = Color.parseColor("#FFFFFF");
        greyColor = Color.parseColor("#A2A2A2");


        // The other three tabs keep the text color from the layout until a tab is tapped.
        vivahView.setTextColor(whiteColor);

        // Moves one month forward unless the shown month is the upper bound.
        customRightArrow.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // At the bound only the arrow image turns grey; the calendar, keys and list stay
                // as they are.
                if (yearText.equals("2018") && monthName.equals("दिसंबर")) {
                    rightArrow.setBackgroundResource(R.drawable.right_arrowgrey);
                } else {
                    // The shared calendar moves first; the keys, label and list are all read from
                    // its new time.
                    cal.add(Calendar.MONTH, 1);

                    Date date = cal.getTime();
                    monthName = calender.getMonthName(calender.getMonth(date.getTime()));
                    yearText = String.valueOf(calender.getYear(date.getTime()));
                    monthYear = calender.formatMonthNumber(calender.getMonth(date.getTime())) + "-"
                            + yearText;
                    tvMonth.setText(calender.getMonthName(calender.getMonth(date.getTime()))
                            + " - " + calender.getYear(date.getTime()));

                    // Requeries with the current type, so the selected tab is kept across months.
                    muhuratItems = muhuratDb.getMuhurths(muhuratType, monthName, yearText);
                    adapter = new MuhuratAdapter(muhuratItems, getActivity());


                    muhuratList.setAdapter(adapter);

                    setListViewHeight(muhuratList);
                    // Moving forward leaves the lower bound, so the left arrow gets its normal
                    // image back.
                    leftArrow.setBackgroundResource(R.mipmap.left_arrow);

                }
            }
        });

        // Mirror of the right arrow: moves one month back unless the shown month is the lower
        // bound.
        customleftArrow.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // At the lower bound only the arrow image changes; nothing else is updated.
                if (yearText.equals("2017") && monthName.equals("जनवरी")) {
                    leftArrow.setBackgroundResource(R.drawable.left_arrowgrey);
                } else {
                    cal.add(Calendar.MONTH, -1);

                    Date date = cal.getTime();
                    monthName = calender.getMonthName(calender.getMonth(date.getTime()));
                    yearText = String.valueOf(calender.getYear(date.getTime()));
                    monthYear = calender.formatMonthNumber(calender.getMonth(date.getTime())) + "-"
                            + yearText;
                    tvMonth.setText(calender.getMonthName(calender.getMonth(date.getTime()))
                            + " - " + calender.getYear(date.getTime()));

                    muhuratItems = muhuratDb.getMuhurths(muhuratType, monthName, yearText);
                    adapter = new MuhuratAdapter(muhuratItems, getActivity());


                    muhuratList.setAdapter(adapter);

                    setListViewHeight(muhuratList);
                    // Moving back leaves the upper bound, so the right arrow gets its normal image
                    // back.
                    rightArrow.setBackgroundResource(R.mipmap.right_arrow);
                }
            }
        });

        // The four tab listeners differ only in their type string, which view turns white, and
        // which ad they try first.
        vivahView.setOnClickListener(new VivahClickListener());

        namkaranView.setOnClickListener(new NamkaranClickListener());

        grahPraveshView.setOnClickListener(new GrahPraveshClickListener());

        vahanView.setOnClickListener(new VahanClickListener());


        // First load, using the default muhuratType and the current month.
        muhuratItems = muhuratDb.getMuhurths(muhuratType, monthName, yearText);
        adapter = new MuhuratAdapter(muhuratItems, getActivity());


        muhuratList.setAdapter(adapter);

        setListViewHeight(muhuratList);
    }

    // Stretches the list to the summed height of all its rows and dividers.
    public static boolean setListViewHeight(ListView listView) {
        // The result is false only when the list has no adapter, and then the layout is left
        // untouched.
        boolean hasAdapter = true;
        ListAdapter listViewAdapter = listView.getAdapter();
        if (listViewAdapter != null) {
            int i = 0;
            int listViewItemCount = listViewAdapter.getCount();
            int listHeight = 0;
            while (i < listViewItemCount) {
                // Each row is built fresh with no view to reuse and measured with a zero spec,
                // which is MeasureSpec.UNSPECIFIED, so it reports its natural height.
                View listItem = listViewAdapter.getView(i, null, listView);
                listItem.measure(0, 0);
                listHeight = listHeight + listItem.getMeasuredHeight();
                i = i + 1;
            }
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            // n rows have n-1 dividers between them, and no rows none. For example, 3 rows of
            // 100 px with a 2 px divider give 300 + 2*2 = 304 px.
            params.height = (listView.getDividerHeight() * Math.max(0, listViewItemCount - 1)) + listHeight;
            // Sets an exact height so the list takes the full space of its content instead of
            // scrolling inside itself.
            listView.setLayoutParams(params);
            listView.requestLayout();
        } else {
            hasAdapter = false;
        }
        return hasAdapter;
    }

    /**
     * Small dialog opened by a row's plus sign. Its one wired entry leads to the reminder dialog.
     */
    public void showShareDialog() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow()
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The transparent background and no-title flag let the layout draw its own frame.
        dialog.setContentView(R.layout.share_dialouge);


        LinearLayout addReminder = (LinearLayout) dialog.findViewById(R.id.remind_ly);


        // Opens the reminder dialog first and then dismisses this one; the fields set by the row
        // click carry the data across.
        addReminder.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showAddReminderDialog();

                dialog.dismiss();

            }
        });

        dialog.show();

    }

    /**
     * Builds the reminder dialog from the fields set by the row click and the shown month. Its
     * pickers fill dateString, chosenTime and timeDiff, and save checks and stores them.
     */
    public void showAddReminderDialog() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow()
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.remind_dialog);
        String muhuratMonth = "";
        String muhuratYear = "";
        final Galdetec_Activity_Calender calender = (Galdetec_Activity_Calender) NotificationHelper.getContext();
        try {
            // Splits monthYear into a two-digit month and a four-digit year. If parsing fails,
            // both stay empty.
            SimpleDateFormat inPutFormat = new SimpleDateFormat("MM-yyyy");
            Date d = inPutFormat.parse(monthYear);
            SimpleDateFormat outPutFormat = new SimpleDateFormat("MM");
            muhuratMonth = outPutFormat.format(d);
            SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
            muhuratYear = yearFormat.format(d);
            SimpleDateFormat getFormat = new SimpleDateFormat("MMMM-yyyy");
            String muhuratDate = getFormat.format(d);


        } catch (Exception e) {
            e.printStackTrace();
        }


        // The two-digit month is turned into an int for the month name lookup; for example "07"
        // gives 7.
        String calMonth = calender.getMonthName(Integer.valueOf(muhuratMonth));


        timeView = (TextView) dialog.findViewById(R.id.remind_time);
        dateView = (TextView) dialog.findViewById(R.id.remind_date);
        dayDateView = (TextView) dialog.findViewById(R.id.day_date);
        // Shown in this dialog to name the muhurat type, month and year the reminder is for.
        dayDateView.setVisibility(View.VISIBLE);

        titleEdit = (EditText) dialog.findViewById(R.id.remind_title);

        messageHeading = (TextView) dialog.findViewById(R.id.remind_message_heading);
        headView = (TextView) dialog.findViewById(R.id.head);

        saveButton = (Button) dialog.findViewById(R.id.remind_save);
        cancelButton = (Button) dialog.findViewById(R.id.remind_cancel);
        timeButton = (ImageButton) dialog.findViewById(R.id.time_image);
        dateButton = (ImageButton) dialog.findViewById(R.id.date_image);
        LinearLayout timeLayout = (LinearLayout) dialog.findViewById(R.id.time_ly);
        LinearLayout dateLayout = (LinearLayout) dialog.findViewById(R.id.date_ly);
        final LinearLayout editLayout = (LinearLayout) dialog.findViewById(R.id.edit_ly);

        // headingText and remarkHtml come from the row whose plus sign was tapped.
        headView.setText(headingText);
        headView.setTypeface(null, Typeface.BOLD);
        dayDateView.setText(muhuratType + " - " + calMonth + "-" + muhuratYear);
        dayDateView.setTypeface(null, Typeface.BOLD);
        // remarkHtml can hold a line break tag between two texts, so it is rendered as HTML.
        messageHeading.setText(Html.fromHtml(remarkHtml));


        // Only afterTextChanged does anything; it switches the title field's border.
        titleEdit.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void afterTextChanged(Editable edit) {

                // At 20 or more characters the edit area gets a border; shorter text clears its
                // background.
                if (edit.length() > 19) {
                    editLayout.setBackgroundDrawable(getResources().getDrawable(
                            R.drawable.edit_text_border));
                } else {

                    editLayout.setBackgroundResource(0);
                }

            }


        });
        // Opens a 24-hour time picker that starts at the current hour and minute.
        timeLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                Calendar mcurrentTime = Calendar.getInstance();
                int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                int minute = mcurrentTime.get(Calendar.MINUTE);

                TimePickerDialog mTimePicker = new TimePickerDialog(
                        getActivity(), new TimeSetListener(), hour, minute, true);
                mTimePicker.setTitle("Select Time");
                mTimePicker.show();

            }

            // Checks the picked time against now on the picked date. It updates the shown time and
            // timeDiff only when that moment is not in the past.
            class TimeSetListener implements
                    TimePickerDialog.OnTimeSetListener {

                @Override
                public void onTimeSet(TimePicker timePicker, int h,
                                      int m) {
                    String minute;

                    // Pads the minute to two digits; for example 5 becomes "05", so 9:05 gives
                    // "9:05:00".
                    if (m < 10) {
                        minute = "0" + m;
                    } else {
                        minute = String.valueOf(m);
                    }

                    String setTimeFormat24 = h + ":" + minute + ":" + "00";

                    // Combines the picked date with the time; dateString must use the slash
                    // pattern parsed below.
                    String timeString = dateString + " " + setTimeFormat24 + ":" + "00";


                    Date date = null;
                    try {
                        // Formats now and parses it back, which drops the milliseconds; for
                        // example 10:15:30.750 becomes 10:15:30.000.
                        date = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss")
                                .parse(new SimpleDateFormat("yyyy/MM/dd HH:mm:ss")
                                        .format(new java.util.Date()));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    nowMillis = date.getTime();

                    // With no date picked, dateString is empty and the parse fails, so chosenTime
                    // keeps its old value (0 at first) and the check below refuses the pick.
                    try {
                        Date mDate = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss")
                                .parse(timeString);
                        chosenTime = mDate.getTime();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // A refused pick leaves the shown time and timeDiff as they were.
                    if (nowMillis > chosenTime) {
                        Toast.makeText(getActivity(), "Please choose upcoming time",
                                Toast.LENGTH_SHORT).show();
                    } else {

                        try {
                            // Converts to 12-hour text; for example 14:05:00 becomes "02:05" with
                            // the device's marker for the afternoon.
                            final SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
                            final Date dateObj = sdf.parse(setTimeFormat24);
                            final String setTimeFormat12 = new SimpleDateFormat("hh:mm a").format(dateObj);

                            String shownTime = setTimeFormat12;
                            // Some locales write the marker as "a.m."/"p.m." or in lower case.
                            // These steps change them to "AM"/"PM", the form the date listener
                            // reads back with an English "hh:mm a" pattern.
                            if (setTimeFormat12.contains("a.m.")) {
                                shownTime = setTimeFormat12.replace("a.m.", "AM");
                            } else {
                                shownTime = setTimeFormat12.replace("p.m.", "PM");
                            }
                            if (shownTime.contains("am")) {
                                shownTime = shownTime.replace("am", "AM");
                            } else {
                                shownTime = shownTime.replace("pm", "PM");
                            }
                            timeView.setText(shownTime);


                        } catch (final Exception e) {
                            e.printStackTrace();
                        }

                        // Only an accepted pick sets the delay, so a refused one leaves the
                        // delay of the time still shown.
                        timeDiff = chosenTime - nowMillis;
                    }
                }

            }

        });
        // Opens a date picker that starts on today and allows no earlier day.
        dateLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                pickYear = c.get(Calendar.YEAR);
                pickMonth = c.get(Calendar.MONTH);
                pickDay = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog pd = new DatePickerDialog(getActivity(),
                        new DateSetListener(), pickYear, pickMonth, pickDay);
                // Setting the minimum one second before now keeps today itself selectable.
                pd.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
                pd.show();

            }

            class DateSetListener implements
                    DatePickerDialog.OnDateSetListener {

                /**
                 * Turns the picked day into both the shown text and dateString, then measures the
                 * shown time again from the new day.
                 */
                public void onDateSet(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth) {

                    DateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd");

                    Date mdate = null;
                    try {
                        // monthOfYear counts from zero, hence the +1; the lenient parser accepts
                        // single-digit month and day fields.
                        mdate = mFormat.parse(year + "-"
                                + (monthOfYear + 1) + "-" + dayOfMonth);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    // The shown date is "dd-MM-yyyy"; the slash form is kept for the time parsing.
                    DateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy");
                    DateFormat rightdateFormat = new SimpleDateFormat("yyyy/MM/dd");

                    // The time listener parses dateString with "yyyy/MM/dd HH:mm:ss", so it must
                    // keep this slash pattern. A time already shown is measured again from the
                    // new date; save refuses it if it has passed.
                    dateString = rightdateFormat.format(mdate);

                    dateView.setText(outputFormat.format(mdate));
                    try {
                        // If no time is shown yet, the parse fails and timeDiff keeps its value
                        // until a time is picked.
                        chosenTime = new SimpleDateFormat("yyyy/MM/dd hh:mm a", Locale.ENGLISH).parse(dateString + " " + timeView.getText()).getTime();
                        timeDiff = chosenTime - new Date().getTime();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // Checks the dialog fields in a set order and shows a message for the first one that
        // fails. Only when all pass is the reminder stored and scheduled.
        saveButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Advances the reminder id before it is stored.
                nextReminderTitle();


                // All values are read from what the dialog shows, so the stored row matches what
                // the user saw.
                String title = titleEdit.getText().toString().trim();
                String date = dateView.getText().toString().trim();
                String time = timeView.getText().toString().trim();
                String message = messageHeading.getText().toString().trim();
                String calDate = dayDateView.getText().toString().trim();


                // Order of checks: title, date, time, not in the past, then message. A failed
                // check leaves the dialog open.
                if (title.length() == 0) {
                    titleEdit.requestFocus();
                    titleEdit.setError("Please enter remind title");
                } else if (date.length() == 0) {
                    Toast.makeText(getActivity(), "Please select remind date",
                            Toast.LENGTH_SHORT).show();
                } else if (time.length() == 0) {
                    Toast.makeText(getActivity(), "Please select remind time",
                            Toast.LENGTH_SHORT).show();
                } else if (timeDiff < 0) {
                    Toast.makeText(getActivity(), "Please choose upcoming time",
                            Toast.LENGTH_SHORT).show();
                } else if (message.length() == 0) {
                    Toast.makeText(getActivity(), "Your reminder is empty",
                            Toast.LENGTH_SHORT).show();
                } else {

                    // Stores the reminder under the id just advanced. The four trailing fields are
                    // stored empty.
                    reminderDb.addItem(String.valueOf(reminderId), title, date, time, remarkHtml, headingText, calDate, "", "", "", "");
                    dialog.dismiss();
                    Toast.makeText(getActivity(), "Reminder Added Successfully",
                            Toast.LENGTH_SHORT).show();

                    // timeDiff comes from the shown date and time and is passed as the delay
                    // before the notification.
                    NotificationHelper.showNotification(getActivity(), timeDiff, reminderId,
                            title, date, time, remarkHtml, headingText, calDate);
                }
            }
        });

        // Closes the dialog; the picked values stay in the fragment's fields for the next dialog.
        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        dialog.show();

    }

    /**
     * Synchronized on the class because reminderId is static. It returns a label for the current
     * id and then raises it; for example 7 gives "Reminder-7" and leaves 8.
     */
    public static synchronized String nextReminderTitle() {
        String remindTitle = "Reminder-" + reminderId;
        reminderId = reminderId + 1;
        return remindTitle;
    }

    /**
     * Inner adapter, so its row clicks write the fragment's fields and open the fragment's
     * dialogs.
     */
    public class MuhuratAdapter extends BaseAdapter {


        ArrayList<MuhuratItem> items;
        /**
         * Holds the position of the most recent getView call.
         */
        int position;
        Activity context;

        public MuhuratAdapter(ArrayList<MuhuratItem> items, Activity activity) {
            this.items = items;
            context = activity;


        }

        @Override
        public int getCount() {
            // Row count is the size of the list returned by getMuhurths.
            return items.size();
        }

        @Override
        public Object getItem(int pos) {
            // Returns the position itself, not the MuhuratItem.
            return pos;
        }

        @Override
        public long getItemId(int pos) {
            return pos;
        }

        @Override
        public View getView(int pos, View convertView, ViewGroup parent) {
            // Reuses a recycled row's holder when there is one, so findViewById runs only when a
            // row is first inflated.
            this.position = pos;
            ViewHolder holder;
            if (convertView == null) {

                LayoutInflater inflater = (LayoutInflater) context.getSystemService
                        (Activity.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.muhurat_list, parent, false);
                holder = new ViewHolder();
                holder.dateDayView = (TextView) convertView.findViewById(R.id.date_day_tv_muhurat);
                holder.belowDateView = (TextView) convertView.findViewById(R.id.below_date_day_tv_muhurat);
                holder.anotherDateView = (TextView) convertView.findViewById(R.id.below_date_day_tv_muhurat_another);
                holder.plusSignView = (ImageView) convertView.findViewById(R.id.plus_sign_muhurat);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            final MuhuratItem item = items.get(pos);

            // When both texts are equal the row shows one line; otherwise the second text goes in
            // the extra view.
            if (item.getFirstText().equals(item.getSecondText())) {
                holder.dateDayView.setText(item.getDateDay());
                holder.belowDateView.setText(item.getFirstText());
            } else {
                holder.dateDayView.setText(item.getDateDay());
                holder.belowDateView.setText(item.getFirstText());
                holder.anotherDateView.setText(item.getSecondText());
            }

            // A new listener is attached on each bind, so it always holds the item now shown in
            // this row.
            holder.plusSignView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sets the fields that showAddReminderDialog reads before it opens.
                    selectedDetail = "";
                    selectedDetail = item.getDetail();
                    if (item.getFirstText().equals(item.getSecondText())) {
                        headingText = item.getDateDay();
                        remarkHtml = item.getFirstText();
                    } else {
                        headingText = item.getDateDay();
                        // For example, texts "A" and "B" give remarkHtml "A<br />B", shown on two
                        // lines in the dialog.
                        remarkHtml = item.getFirstText() + "<br />" + item.getSecondText();
                    }
                    showShareDialog();


                }
            });

            return convertView;
        }

        /**
         * Caches a row's views in its tag so later binds can skip the lookups.
         */
        public class ViewHolder {

            TextView dateDayView;
            TextView belowDateView;
            TextView anotherDateView;
            ImageView plusSignView;

        }

    }

    /**
     * Opens the reminder screen directly, or shows an ad and leaves the opening to the close
     * callback.
     */
    class ReminderClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            selectedTab = 0;
            // Tries fbInterstitialAd before adManager.
            if (fbInterstitialAd != null && fbInterstitialAd.b()) {
                fbInterstitialAd.c();
            } else if (adManager.isLoaded()) {
                adManager.show();
            } else {
                startActivity(new Intent(getActivity(), Galdetec_Reminder_NotificationActivity.class));
                // The StartApp ad is shown only on the direct path, when no interstitial was
                // shown.
                if (AdConfig.startAppId != "") {
                    StartAppAd.showAd(MyApplication.getInstance());
                }
            }

        }

    }

    /**
     * Selects the tab with selectedTab 1, showing an ad first when one is ready.
     */
    class VivahClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            selectedTab = 1;
            // This tab and tab 3 try adManager first; the other listeners try fbInterstitialAd
            // first.
            if (adManager.isLoaded()) {
                adManager.show();
            } else if (fbInterstitialAd != null && fbInterstitialAd.b()) {
                fbInterstitialAd.c();
            } else {

                // No ad was shown, so the tab switches now, with the same steps as the close
                // callbacks.
                namkaranView.setTextColor(greyColor);
                grahPraveshView.setTextColor(greyColor);
                vahanView.setTextColor(greyColor);
                vivahView.setTextColor(whiteColor);
                muhuratItems = new ArrayList<MuhuratItem>();


                muhuratType = "विवाह मुहूर्त";
                muhuratItems = muhuratDb.getMuhurths(muhuratType, monthName, yearText);
                adapter = new MuhuratAdapter(muhuratItems, getActivity());


                muhuratList.setAdapter(adapter);

                setListViewHeight(muhuratList);
                if (AdConfig.startAppId != "") {
                    StartAppAd.showAd(MyApplication.getInstance());
                }
            }
        }

    }

    /**
     * Selects the tab with selectedTab 2; if an ad is shown, the close callback switches the list.
     */
    class NamkaranClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            selectedTab = 2;
            if (fbInterstitialAd != null && fbInterstitialAd.b()) {
                fbInterstitialAd.c();
            } else if (adManager.isLoaded()) {
                adManager.show();
            } else {
                vivahView.setTextColor(greyColor);
                grahPraveshView.setTextColor(greyColor);
                vahanView.setTextColor(greyColor);
                namkaranView.setTextColor(whiteColor);
                muhuratItems = new ArrayList<MuhuratItem>();


                muhuratType = "नामकरण मुहूर्त";
                muhuratItems = muhuratDb.getMuhurths(muhuratType, monthName, yearText);
                adapter = new MuhuratAdapter(muhuratItems, getActivity());


                muhuratList.setAdapter(adapter);

                setListViewHeight(muhuratList);
                if (AdConfig.startAppId != "") {
                    StartAppAd.showAd(MyApplication.getInstance());
                }
            }
        }

    }

    /**
     * Selects the tab with selectedTab 3; if an ad is shown, the close callback switches the list.
     */
    class GrahPraveshClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            selectedTab = 3;
            if (adManager.isLoaded()) {
                adManager.show();
            } else if (fbInterstitialAd != null && fbInterstitialAd.b()) {
                fbInterstitialAd.c();
            } else {
                grahPraveshView.setTextColor(whiteColor);
                vivahView.setTextColor(greyColor);
                namkaranView.setTextColor(greyColor);
                vahanView.setTextColor(greyColor);
                muhuratItems = new ArrayList<MuhuratItem>();


                muhuratType = "गृहप्रवेश मुहूर्त";
                muhuratItems = muhuratDb.getMuhurths(muhuratType, monthName, yearText);
                adapter = new MuhuratAdapter(muhuratItems, getActivity());


                muhuratList.setAdapter(adapter);

                setListViewHeight(muhuratList);
                if (AdConfig.startAppId != "") {
                    StartAppAd.showAd(MyApplication.getInstance());
                }
            }
        }

    }

    /**
     * Selects the tab with selectedTab 4; if an ad is shown, the close callback switches the list.
     */
    class VahanClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            selectedTab = 4;
            if (fbInterstitialAd != null && fbInterstitialAd.b()) {
                fbInterstitialAd.c();
            } else if (adManager.isLoaded()) {
                adManager.show();
            } else {
                vahanView.setTextColor(whiteColor);
                grahPraveshView.setTextColor(greyColor);
                vivahView.setTextColor(greyColor);
                namkaranView.setTextColor(greyColor);
                muhuratItems = new ArrayList<MuhuratItem>();


                muhuratType = "वाहन मुहूर्त";
                muhuratItems = muhuratDb.getMuhurths(muhuratType, monthName, yearText);
                adapter = new MuhuratAdapter(muhuratItems, getActivity());


                muhuratList.setAdapter(adapter);

                setListViewHeight(muhuratList);
                if (AdConfig.startAppId != "") {
                    StartAppAd.showAd(MyApplication.getInstance());
                }
            }
        }

    }

}
