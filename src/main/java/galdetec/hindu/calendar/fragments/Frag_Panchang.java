/*
 * Shows one day's panchang details beside a month calendar and lets the user turn any section of
 * those details into a scheduled reminder. A day click or a month scroll turns the chosen date
 * into a yyyy-MM-dd key, loads that day's rows from CalendarRepository into dayData, and
 * showPanchangDetails splits the stored '=', '-' and '|' strings into list rows and labels. A
 * section's plus button records remindId and categoryTitle and opens a share dialog, then a remind
 * dialog whose date and time pickers compute remindOffsetMillis; save writes a row through
 * ShoppingCartDbHelper and passes the same values to NotificationHelper. When an interstitial ad
 * is shown first, the pending day or reminder action is held in clickAction and selectedDate and
 * runs from the ad's close callback. A non-null static popup field on the hosting activity,
 * checked on refresh, opens an edit dialog for an existing reminder instead.
 */
package galdetec.hindu.calendar.fragments;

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
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import galdetec.hindu.calendar.R;
import galdetec.hindu.calendar.activities.Galdetec_Activity_Calender;
import galdetec.hindu.calendar.activities.Galdetec_Reminder_NotificationActivity;
import galdetec.hindu.calendar.support.utilities.MyApplication;

import com.facebook.ads.h;
import com.facebook.ads.k;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.github.sundeepk.compactcalendarview.domain.Event;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.StringTokenizer;

import unnamed.AdConfig;
import unnamed.AdListener;
import unnamed.AdManager;
import unnamed.AdRequest;
import unnamed.CalendarRepository;
import unnamed.FestivalAdapter;
import unnamed.NotificationHelper;
import unnamed.Panchang;
import unnamed.PanchangItem;
import unnamed.ShoppingCartDbHelper;
import unnamed.TithiAdapter;

/**
 * Acts as the click listener for all sixteen section plus buttons, and onClick tells them apart by
 * reference. Views, the current day's rows and the pending reminder values all live in fields, so
 * the dialogs, pickers and listeners below communicate by reading and writing this shared state
 * rather than by passing parameters.
 */
public class Frag_Panchang extends Fragment implements View.OnClickListener {
    /**
     * Inflated once in onCreateView; every later findViewById for the calendar, arrows, detail
     * views and plus buttons runs against it.
     */
    View rootView;

    ListView festivalList;
    RelativeLayout festivalLay;
    /**
     * Parsed rows for the four multi-entry sections; each list is replaced by a new one every time
     * showPanchangDetails runs and is never appended to.
     */
    ArrayList<PanchangItem> tithiItems, nakshatraItems, karanItems, yogamItems;
    ListView tithiList, nakshatraList, karanList, yogamList;
    private AdManager interstitialAd;
    /**
     * Held alongside interstitialAd; the listener attached to it in onCreateView runs the same
     * day-or-reminder action as interstitialAd's close callback.
     */
    private h fbInterstitialAd;
    TextView sunRiseTimeTv, sunDownTimeTv, moonRiseTimeTv, moonDownTimeTv, sunRashiTv, moonRashiTv,
            kaalTextFirst, kaalTextSecond, dayNameTv, anandiYogaTv, abhijeetMuhurthTv, amritKaalTv,
            rahuKaalTv, yamaGandamTv, kulikaTv, durmuhurthTv, varjyamTv, festivalText, sunText,
            kaalText, dayText, tithiText, nakshatraText, karanText, yogamText, anandadiyogamTv,
            abhijeetText, amritaText, rahuTv, yamaText, kulikaText, durmuhurthText, varjyamText, monthTitleTv;
    /**
     * Set in initCalendar; refreshCalendar, the arrow handlers and CalendarDayListener all use it,
     * so initCalendar must run before any of them.
     */
    CompactCalendarView calendarView;
    TithiAdapter karanAdapter;
    TithiAdapter yogamAdapter;
    TithiAdapter nakshatraAdapter;
    TithiAdapter tithiAdapter;
    FestivalAdapter festivalAdapter;
    /**
     * The date last clicked in the calendar; it is set before any ad is shown, so an ad callback
     * can load that day once the ad closes.
     */
    private Date selectedDate;
    /**
     * 0 after a day click and 1 after the reminder button; the ad callbacks read it to decide
     * whether to reload the panel for selectedDate or to open the reminder list.
     */
    private int clickAction;
    /**
     * dayData holds the rows for the shown day, and only its first element is displayed in the
     * labels or used for reminders; the other three lists hold the days fetched for the coloured
     * calendar markers.
     */
    ArrayList<Panchang> dayData, greenDays, blackDays, grayDays;
    /**
     * Opened in onCreateView and closed in onDestroyView; every panchang query in this fragment
     * goes through it.
     */
    CalendarRepository panchangDb;
    ImageButton festivalPlusBtn, sunPlusBtn, kaalPlusBtn, dayPlusBtn, tithiPlusBtn, nakshatraPlusBtn,
            karanPlusBtn, yogamPlusBtn, anandadiyogamPlusBtn, abhijeetPlusBtn, amritaPlusBtn,
            rahuPlusBtn, yamaPlusBtn, kulikaPlusBtn, durmuhurthPlusBtn, varjyamPlusBtn;
    /**
     * These dialog views are reassigned each time a create or edit dialog opens, so the picker and
     * save listeners always act on the most recently opened dialog.
     */
    TextView remindDateTv, remindTimeTv, remindMessageTv, headTv, dayDateTv;
    EditText remindTitleEt;
    Button saveButton, cancelButton;
    /**
     * remindId is a string from "1" to "16" naming the section chosen in onClick, and
     * showRemindDialog matches it to build the message. categoryTitle is that section's label text
     * and is saved as the reminder heading.
     */
    String categoryTitle = "", remindId = "";
    /**
     * Read once in onCreateView to restore reminderId, and written on each create or update save.
     */
    ShoppingCartDbHelper reminderDb;
    ImageButton timeImageBtn, dateImageBtn;
    /**
     * A field, so the dayOffset shift in refreshCalendar accumulates across refreshes when the
     * offset is nonzero.
     */
    final Calendar calendar = Calendar.getInstance();
    /**
     * weekdayNames supplies the seven calendar column headings, starting with the Sunday column to
     * match initCalendar. monthName and yearText hold whatever the last handler wrote: a month
     * number as text in refreshCalendar and onMonthScroll, a month name in the arrow handlers.
     */
    String selectedDateText, monthName, yearText,
            weekdayNames[] = {"रवि", "सोम", "मंगल", "बुध", "गुरू", "शुक्र", "शनि"};
    /**
     * Static, so it is shared by every instance and survives view recreation; onCreateView reloads
     * it from the stored reminders and generateReminderId advances it before each new reminder is
     * saved.
     */
    private static int reminderId = 0;
    /**
     * remindDateSlash is the picked reminder date in yyyy/MM/dd form; it starts empty and is not
     * reset between dialogs, so a later dialog can see the date picked in an earlier one.
     */
    String remindDateSlash = "", pendingText = "";
    /**
     * Now, cut to whole seconds, as measured at the most recent time pick in either dialog; the
     * edit dialog's save treats 0 as meaning no time has been picked yet.
     */
    long currentMillis;
    /**
     * Epoch millis of the picked date and time, written by both time pickers and, in the create
     * dialog, by the date picker as well.
     */
    long calculatedMillis;
    /**
     * Days added to calendar on each refreshCalendar; at 0 the add leaves calendar unchanged.
     */
    int dayOffset = 0;
    /**
     * Only used to open the date pickers on today's date.
     */
    private int pickYear, pickMonth, pickDay;
    /**
     * HTML text of the chosen section that is saved with a new reminder and passed to
     * NotificationHelper; showRemindDialog rebuilds it for the chosen remindId.
     */
    String reminderBody = "";
    /**
     * Delay from now to the picked reminder time, passed to NotificationHelper on save; a negative
     * value makes the create dialog refuse to save. It keeps its last value between dialogs until
     * a picker writes it.
     */
    long remindOffsetMillis;
    /**
     * Looked up in the create dialog only.
     */
    View dividerView;

    public Frag_Panchang() {
        // Required empty public constructor
    }

    /**
     * Builds a request carrying the test-device entry and starts loading interstitialAd; it runs
     * once at setup and again after every close, so a new ad can be ready for the next click.
     */
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.AdRequestBuilder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();

        interstitialAd.loadAd(adRequest);
    }

    /**
     * Sets up both ad objects before inflating, so their listeners exist before any click can show
     * an ad. It then opens the panchang database, restores reminderId from the stored reminders,
     * sets the month title from the current time and wires the calendar. The returned view still
     * lacks its detail views and button listeners; onViewCreated finishes that through
     * refreshCalendar.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Created even when ads are disabled, so fbInterstitialAd is non-null from here on; only
        // with ads enabled is a() called and the listener attached.
        fbInterstitialAd = new h(getActivity(), AdConfig.fInterstitialAdId1);
        // AdConfig.adsEnabled gates both ad setups; when it is false no listener is attached and
        // no load is started.
        if (AdConfig.adsEnabled) {
            fbInterstitialAd.a();
            try {
                // Any exception while attaching the listener is swallowed by the empty catch
                // below, leaving the object without this listener.
                fbInterstitialAd.a(new k() {
                    @Override
                    public void a(com.facebook.ads.a ad) {

                    }

                    // Callback b runs the deferred action: with clickAction 0 it reloads the panel
                    // for selectedDate, with 1 it opens the reminder list activity, and in both
                    // cases it then calls a() again as at setup.
                    @Override
                    public void b(com.facebook.ads.a ad) {
                        if (clickAction == 0) {
                            Log.d("", "Day was clicked: " + selectedDate + " with events " + calendarView.getEvents(selectedDate));
                            try {
                                // selectedDate is turned into text with toString and parsed with
                                // this English pattern to read its year, month and day; if parsing
                                // throws, the catch prints the trace and the panel keeps the
                                // previous day.
                                Date date = new SimpleDateFormat("E MMM dd HH:mm:ss Z yyyy", Locale.ENGLISH).parse(String.valueOf(selectedDate));
                                System.out.println(date);
                                Calendar now = Calendar.getInstance();
                                now.setTime(date);
                                int year = now.get(Calendar.YEAR);
                                // Calendar months count from 0, hence the +1. The text built next
                                // is unpadded, so month 3 and day 7 give a string ending in -3-7,
                                // and normalizeDate pads it to the yyyy-MM-dd key used for the
                                // query.
                                int month = now.get(Calendar.MONTH) + 1;
                                int day = now.get(Calendar.DATE);
                                String unpaddedDate = year + "-" + month + "-" + day;
                                selectedDateText = normalizeDate(unpaddedDate);
                                // The query result replaces dayData, so the plus buttons pressed
                                // afterwards act on this newly loaded day.
                                dayData = panchangDb.getPanchangsByDate(selectedDateText);
                                showPanchangDetails();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (clickAction == 1) {
                            startActivity(new Intent(getContext(), Galdetec_Reminder_NotificationActivity.class));
                        }
                        fbInterstitialAd.a();
                    }

                    @Override
                    public void a(com.facebook.ads.a ad, com.facebook.ads.c adError) {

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
            } catch (Exception e) {
            }
        }

        // Same shape as the block above: the object is always created, but the unit id, the
        // listener and the first load happen only when ads are enabled, and any failure is
        // swallowed.
        interstitialAd = new AdManager(getActivity());
        if (AdConfig.adsEnabled) {
            try {
                interstitialAd.setAdUnitId(AdConfig.gInterstitialAdId1);
                interstitialAd.setAdListener(new AdListener() {
                    // Runs the action that CalendarDayListener or ReminderClickListener deferred,
                    // reading clickAction and selectedDate, which they set just before showing the
                    // ad.
                    @Override
                    public void onAdClosed() {
                        if (clickAction == 0) {
                            Log.d("", "Day was clicked: " + selectedDate + " with events " + calendarView.getEvents(selectedDate));
                            try {
                                Date date = new SimpleDateFormat("E MMM dd HH:mm:ss Z yyyy", Locale.ENGLISH).parse(String.valueOf(selectedDate));
                                System.out.println(date);
                                Calendar now = Calendar.getInstance();
                                now.setTime(date);
                                int year = now.get(Calendar.YEAR);
                                int month = now.get(Calendar.MONTH) + 1;
                                int day = now.get(Calendar.DATE);
                                String unpaddedDate = year + "-" + month + "-" + day;
                                selectedDateText = normalizeDate(unpaddedDate);
                                dayData = panchangDb.getPanchangsByDate(selectedDateText);
                                showPanchangDetails();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (clickAction == 1) {
                            startActivity(new Intent(getContext(), Galdetec_Reminder_NotificationActivity.class));
                        }
                        // Starts a new load so that isLoaded can report a ready ad again at a
                        // later click.
                        loadInterstitialAd();
                    }

                    @Override
                    public void onAdLoaded() {

                    }

                });
                // First load; onAdLoaded is empty, so readiness is only checked through isLoaded
                // at click time.
                loadInterstitialAd();
            } catch (Exception e) {
            }
        }
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_panchang, container, false);

        // Opened here and closed in onDestroyView; showPanchangDetails and the calendar markers
        // depend on this connection being open.
        panchangDb = new CalendarRepository(getContext());
        panchangDb.openDatabase();

        reminderDb = new ShoppingCartDbHelper(getContext());
        // Walks every stored reminder and keeps the column-0 value of the last row, so with rows
        // whose values are 4, 7 and 9 the counter ends at 9 and the next save stores 10. Every
        // column-0 value must parse as an int, or Integer.parseInt throws here; with no rows the
        // counter restarts at 0.
        Cursor dbCursor = reminderDb.getItems();
        if (dbCursor.getCount() == 0) {
            reminderId = 0;
            dbCursor.close();
        } else {
            dbCursor.moveToFirst();
            for (int i = 0; i < dbCursor.getCount(); i++) {
                String temp = dbCursor.getString(0);
                reminderId = Integer.parseInt(temp);
                dbCursor.moveToNext();
            }
            dbCursor.close();
        }
        Log.e("reminderID", "===>" + reminderId);
        // An empty list rather than null, so onClick's size check works before any day has been
        // queried.
        dayData = new ArrayList<>();
        monthTitleTv = (TextView) rootView.findViewById(R.id.tv_month);
        long current_t = System.currentTimeMillis();
        // The context returned by NotificationHelper must be a Galdetec_Activity_Calender, or this
        // cast throws ClassCastException; its helpers turn epoch millis into a month number, a
        // month name and a year.
        Galdetec_Activity_Calender ca = (Galdetec_Activity_Calender) NotificationHelper.getContext();
        int month = ca.getMonth(current_t);
        String year = ca.getYear(current_t);
        // The title reads month name, " - ", then year, all taken from the current time.
        monthTitleTv.setText(ca.getMonthName(month) + " - " + year);
        // Must follow inflation because it looks up the calendar view in rootView; refreshCalendar
        // and the listeners depend on calendarView being set here.
        initCalendar();

        return rootView;
    }

    /**
     * Runs after onCreateView returns, so rootView exists when refreshCalendar looks up the
     * remaining views.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshCalendar();
    }

    /**
     * Closes the repository opened in onCreateView, so each new view of this fragment opens its
     * own connection.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        panchangDb.close();
    }

    /**
     * Styles the calendar and attaches CalendarDayListener, which handles day clicks and month
     * scrolls; month changes from the arrow buttons in refreshCalendar go through scrollLeft and
     * scrollRight, which also reach onMonthScroll.
     */
    public void initCalendar() {

        calendarView = (CompactCalendarView) rootView.findViewById(R.id.compactcalendar_view);
        calendarView.setCalendarBackgroundColor(Color.parseColor("#ffffff"));
        calendarView.setCurrentSelectedDayBackgroundColor(Color.parseColor("#E4614E"));
        // weekdayNames starts with the Sunday column, matching this setting, so the labels sit
        // over the right days.
        calendarView.setFirstDayOfWeek(Calendar.SUNDAY);
        calendarView.setDayColumnNames(weekdayNames);
        calendarView.shouldScrollMonth(false);
        Log.d("", "Events: " + calendarView.getEvents(1433701251000L));
        calendarView.setListener(new CalendarDayListener());

    }

    /**
     * Finishes building the screen: opens the edit dialog if the hosting activity asked for one,
     * wires the month arrows and the reminder button, looks up every detail view and plus button,
     * shows today's panchang and adds coloured markers for festival, amavasya and pournami days.
     * It is called from onViewCreated, so it runs once for each new view.
     */
    public void refreshCalendar() {
        // popup is cleared before the dialog opens, so a later refresh does not open the same
        // reminder again; the dialog itself reads its values from other static fields of the
        // activity.
        if (Galdetec_Activity_Calender.popup != null) {
            Log.e("popup", "pop===>" + Galdetec_Activity_Calender.popup);
            Galdetec_Activity_Calender.popup = null;
            showEditRemindDialog();
        }
        // calendar is a field, so with a nonzero dayOffset every refresh moves it further.
        calendar.add(Calendar.DATE, dayOffset);

        Galdetec_Activity_Calender ca = (Galdetec_Activity_Calender) NotificationHelper.getContext();
        // The title, monthName and yearText are set from the current time, not from calendar.
        long current = System.currentTimeMillis();
        int month = ca.getMonth(current);
        String year = ca.getYear(current);
        monthTitleTv.setText(ca.getMonthName(month) + " - " + year);
        // Here monthName holds the month number as text, unlike the arrow handlers, which store a
        // month name before comparing.
        monthName = String.valueOf(ca.getMonth(current));
        yearText = String.valueOf(ca.getYear(current));
        // The custom Buttons receive the arrow clicks; the arrow ImageButtons only change their
        // background to show whether a bound has been reached.
        Button nextBtn = (Button) rootView.findViewById(R.id.b_right_arrow_custom);
        Button prevBtn = (Button) rootView.findViewById(R.id.ib_left_arrow_custom);
        final ImageButton ib_left_arrow = (ImageButton) rootView.findViewById(R.id.ib_left_arrow);
        final ImageButton ib_right_arrow = (ImageButton) rootView.findViewById(R.id.ib_right_arrow);
        // The reminder button goes through ReminderClickListener so that an ad can be shown before
        // the reminder list opens.
        ImageButton reminderBtn = (ImageButton) rootView.findViewById(R.id.ib_reminder);
        reminderBtn.setOnClickListener(new ReminderClickListener());

        RelativeLayout squareAdLay = (RelativeLayout) rootView.findViewById(R.id.square_ad_lay);
        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the month on screen before scrolling, so when the last allowed month is
                // already shown the scroll is refused and the right arrow is greyed; any other
                // month scrolls right and restores the left arrow image that the previous-month
                // handler may have greyed. monthName here is the name from getMonthName, and the
                // check compares it and yearText with fixed text.
                final Date currentDate = calendarView.getFirstDayOfCurrentMonth();
                monthName = ca.getMonthName(ca.getMonth(currentDate.getTime()));
                yearText = String.valueOf(ca.getYear(currentDate.getTime()));

                // the calendar does not go past December 2018
                if (yearText.equals("2018") && monthName.equals("दिसंबर")) {
                    ib_right_arrow.setBackgroundResource(R.drawable.right_arrowgrey);
                } else {
                    calendarView.scrollRight();
                    ib_left_arrow.setBackgroundResource(R.mipmap.left_arrow);
                }
            }
        });

        prevBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirror of the next-month handler: checks the month on screen, greys the left
                // arrow at the lower bound, and otherwise scrolls left and restores the right
                // arrow image.
                final Date currentDate = calendarView.getFirstDayOfCurrentMonth();
                monthName = ca.getMonthName(ca.getMonth(currentDate.getTime()));
                yearText = String.valueOf(ca.getYear(currentDate.getTime()));
                // the calendar does not go before January 2017
                if (yearText.equals("2017") && monthName.equals("जनवरी")) {
                    ib_left_arrow.setBackgroundResource(R.drawable.left_arrowgrey);
                } else {
                    calendarView.scrollLeft();
                    ib_right_arrow.setBackgroundResource(R.mipmap.right_arrow);
                }

            }
        });
        // Every detail view is looked up here, and showPanchangDetails below writes into them, so
        // these lookups must stay ahead of that call.
        festivalLay = (RelativeLayout) rootView.findViewById(R.id.festival_lay);
        festivalList = (ListView) rootView.findViewById(R.id.festival_list);
        tithiList = (ListView) rootView.findViewById(R.id.tithi_list);
        nakshatraList = (ListView) rootView.findViewById(R.id.nakshtra_list);
        karanList = (ListView) rootView.findViewById(R.id.karan_list);
        yogamList = (ListView) rootView.findViewById(R.id.yogam_list);
        sunRiseTimeTv = (TextView) rootView.findViewById(R.id.sun_rise_time_tv);
        sunDownTimeTv = (TextView) rootView.findViewById(R.id.sun_down_time_tv);
        moonRiseTimeTv = (TextView) rootView.findViewById(R.id.moon_rise_time_tv);
        moonDownTimeTv = (TextView) rootView.findViewById(R.id.moon_down_time_tv);
        sunRashiTv = (TextView) rootView.findViewById(R.id.sun_rashi_tv);
        moonRashiTv = (TextView) rootView.findViewById(R.id.moon_rashi_tv);
        kaalTextFirst = (TextView) rootView.findViewById(R.id.kaal_text_first);
        kaalTextSecond = (TextView) rootView.findViewById(R.id.kaal_text_second);
        dayNameTv = (TextView) rootView.findViewById(R.id.day_name_tv);
        anandiYogaTv = (TextView) rootView.findViewById(R.id.anandi_yoga_tv);
        abhijeetMuhurthTv = (TextView) rootView.findViewById(
                R.id.abhijeet_muhurth_tv);
        amritKaalTv = (TextView) rootView.findViewById(R.id.amrit_kaal_tv);
        rahuKaalTv = (TextView) rootView.findViewById(R.id.rahu_kaal_tv);
        yamaGandamTv = (TextView) rootView.findViewById(R.id.yama_gandam_tv);
        kulikaTv = (TextView) rootView.findViewById(R.id.kulika_tv);
        durmuhurthTv = (TextView) rootView.findViewById(R.id.durmuhurth_tv);
        varjyamTv = (TextView) rootView.findViewById(R.id.varjyam_tv);


        // Section label views; onClick copies their text into categoryTitle, which becomes the
        // reminder heading.
        festivalText = (TextView) rootView.findViewById(R.id.festival_text);
        sunText = (TextView) rootView.findViewById(R.id.sun_text);
        kaalText = (TextView) rootView.findViewById(R.id.kaal_text);
        dayText = (TextView) rootView.findViewById(R.id.day_text);
        tithiText = (TextView) rootView.findViewById(R.id.tithi_text);
        nakshatraText = (TextView) rootView.findViewById(R.id.nakshtra_text);
        karanText = (TextView) rootView.findViewById(R.id.karan_text);
        yogamText = (TextView) rootView.findViewById(R.id.yogam_text);
        anandadiyogamTv = (TextView) rootView.findViewById(R.id.anandadiyogam);
        abhijeetText = (TextView) rootView.findViewById(R.id.abhijeet_text);
        amritaText = (TextView) rootView.findViewById(R.id.amrutha_text);
        rahuTv = (TextView) rootView.findViewById(R.id.rahu);
        yamaText = (TextView) rootView.findViewById(R.id.yama_text);
        kulikaText = (TextView) rootView.findViewById(R.id.kulika_text);
        durmuhurthText = (TextView) rootView.findViewById(R.id.durmuhurtham_text);
        varjyamText = (TextView) rootView.findViewById(R.id.varjyam_text);

        // All sixteen plus buttons route to onClick, which identifies them by reference.
        festivalPlusBtn = (ImageButton) rootView.findViewById(R.id.festival_plus_btn);
        sunPlusBtn = (ImageButton) rootView.findViewById(R.id.sun_plus_btn);
        kaalPlusBtn = (ImageButton) rootView.findViewById(R.id.kaal_plus_btn);
        dayPlusBtn = (ImageButton) rootView.findViewById(R.id.day_plus_btn);
        tithiPlusBtn = (ImageButton) rootView.findViewById(R.id.tithi_plus_btn);
        nakshatraPlusBtn = (ImageButton) rootView.findViewById(R.id.nakshtra_plus_btn);
        karanPlusBtn = (ImageButton) rootView.findViewById(R.id.karan_plus_btn);
        yogamPlusBtn = (ImageButton) rootView.findViewById(R.id.yogam_plus_btn);
        anandadiyogamPlusBtn = (ImageButton) rootView.findViewById(R.id.anandadiyogam_plus_btn);
        abhijeetPlusBtn = (ImageButton) rootView.findViewById(R.id.abhijeet_plus_btn);
        amritaPlusBtn = (ImageButton) rootView.findViewById(R.id.amrutha_plus_btn);
        rahuPlusBtn = (ImageButton) rootView.findViewById(R.id.rahu_plus_btn);
        yamaPlusBtn = (ImageButton) rootView.findViewById(R.id.yama_plus_btn);
        kulikaPlusBtn = (ImageButton) rootView.findViewById(R.id.kulika_plus_btn);
        durmuhurthPlusBtn = (ImageButton) rootView.findViewById(R.id.durmuhurtham_plus_btn);
        varjyamPlusBtn = (ImageButton) rootView.findViewById(R.id.varjyam_plus_btn);

        festivalPlusBtn.setOnClickListener(this);
        sunPlusBtn.setOnClickListener(this);
        kaalPlusBtn.setOnClickListener(this);
        dayPlusBtn.setOnClickListener(this);
        tithiPlusBtn.setOnClickListener(this);
        nakshatraPlusBtn.setOnClickListener(this);
        karanPlusBtn.setOnClickListener(this);
        yogamPlusBtn.setOnClickListener(this);
        anandadiyogamPlusBtn.setOnClickListener(this);
        abhijeetPlusBtn.setOnClickListener(this);
        amritaPlusBtn.setOnClickListener(this);
        rahuPlusBtn.setOnClickListener(this);
        yamaPlusBtn.setOnClickListener(this);
        kulikaPlusBtn.setOnClickListener(this);
        durmuhurthPlusBtn.setOnClickListener(this);
        varjyamPlusBtn.setOnClickListener(this);

        // Loads today: formats now as yyyy-MM-dd, passes it through normalizeDate (which returns
        // padded input unchanged) and queries. Any exception, including one from parsing the
        // stored section strings, is printed and leaves the panel filled only up to the failing
        // step.
        try {
            Calendar now = Calendar.getInstance();
            System.out.println("Current time => " + now.getTime());

            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            String formattedDate = df.format(now.getTime());
            selectedDateText = normalizeDate(formattedDate);
            dayData = panchangDb.getPanchangsByDate(selectedDateText);
            showPanchangDetails();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // festival days are marked green, amavasya black and pournami gray
        greenDays = panchangDb.getAllPanchangs();
        // A row counts as a festival day only when its festival text is longer than one character,
        // so a blank or one-character value adds no marker.
        for (int i = 0; i < greenDays.size(); i++) {
            Panchang pan = greenDays.get(i);
            if (pan.festival().length() > 1) {
                // If the stored date fails to parse, utcMillis stays 0 and the event is still
                // added at epoch time 0.
                long utcMillis = 0;
                try {
                    // Parsed in the default time zone, so each marker sits at local midnight of
                    // its day.
                    Date date = new SimpleDateFormat("yyyy-MM-dd").parse(pan.date());
                    System.out.println("Today is " + date.getTime());
                    utcMillis = date.getTime();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The event's text is not read anywhere in this fragment; only its colour and time
                // matter for the markers.
                Event ev1 = new Event(Color.GREEN, utcMillis, "Some extra data that I want to store.");
                calendarView.addEvent(ev1);
            }
        }
        // Every row this query returns gets a black marker, with no length check like the festival
        // pass.
        blackDays = panchangDb.getAmavasyaPanchangs();
        for (int i = 0; i < blackDays.size(); i++) {
            long utcMillis = 0;
            try {
                Date date = new SimpleDateFormat("yyyy-MM-dd").parse(blackDays.get(i).date());
                System.out.println("Today is " + date.getTime());
                utcMillis = date.getTime();

            } catch (Exception e) {
                e.printStackTrace();
            }
            Event ev1 = new Event(Color.BLACK, utcMillis, "Some extra data that I want to store.");
            calendarView.addEvent(ev1);
        }

        // Same as the black pass but in light grey; a day returned by more than one query gets a
        // marker from each.
        grayDays = panchangDb.getPournamiPanchangs();
        for (int i = 0; i < grayDays.size(); i++) {

            long utcMillis = 0;
            try {
                Date date = new SimpleDateFormat("yyyy-MM-dd").parse(grayDays.get(i).date());
                System.out.println("Today is " + date.getTime());
                utcMillis = date.getTime();

            } catch (Exception e) {
                e.printStackTrace();
            }
            Event ev1 = new Event(Color.LTGRAY, utcMillis, "Some extra data that I want to store.");
            calendarView.addEvent(ev1);
        }

    }

    /**
     * Sets a ListView's height to the sum of all its rows plus the dividers between them, and
     * returns false without changing anything when it has no adapter. Each row is created through
     * getView and measured with 0 for both specs, which is MeasureSpec.UNSPECIFIED with size 0, so
     * each row reports the height it asks for. Example: three rows of 40 px and a 2 px divider
     * give 40*3 + 2*2 = 124 px.
     */
    public static boolean fitListHeight(final ListView listView) {
        boolean result = false;
        ListAdapter la = listView.getAdapter();

        if (null != la) {
            int i, len = la.getCount();
            int theHeight = 0;

            for (i = 0; i < len; ++i) {
                // A new view per position, with no recycled view passed in; these views are only
                // measured and never attached.
                View item = la.getView(i, null, listView);
                item.measure(0, 0);
                theHeight += item.getMeasuredHeight();
            }

            // An empty adapter has no divider, so its height is 0.
            theHeight += Math.max(0, len - 1) * listView.getDividerHeight();
            ViewGroup.LayoutParams lp = listView.getLayoutParams();

            // The list must already have layout params, as it does after inflation inside a
            // parent, or this assignment throws.
            lp.height = theHeight;
            listView.setLayoutParams(lp);
            listView.requestLayout();

            result = true;
        }

        return result;
    }

    /**
     * Fills the detail panel from the first row of dayData. Plain fields go straight into their
     * TextViews; tithi, nakshatra, karan and yogam are split into PanchangItem rows for their
     * lists, and amrit kaal and durmuhurth are split onto two lines. Parsing uses StringTokenizer,
     * so a field missing an expected '=' or '-' makes nextToken throw NoSuchElementException; each
     * caller in this class wraps the call in try/catch, so the panel then keeps whatever had been
     * set before the failing section.
     */
    public void showPanchangDetails() {
        Panchang d;
        // Both branches read index 0, so dayData must hold at least one row when this runs.
        if (dayData.size() == 0) {
            d = dayData.get(0);
        } else {
            d = dayData.get(0);
        }
        // Only the section's visibility depends on the first row's festival text; the list below
        // is filled from every row.
        if (d.festival().length() == 0) {
            festivalLay.setVisibility(View.GONE);
        } else {
            festivalLay.setVisibility(View.VISIBLE);
        }

        // FestivalAdapter gets the whole dayData list, so a day with several rows lists each of
        // them here, while the rest of the panel uses only the first.
        festivalAdapter = new FestivalAdapter(getContext(), dayData);
        festivalList.setAdapter(festivalAdapter);
        fitListHeight(festivalList);

        String sunRiseTime = d.sunRise().trim();
        String sunDownTime = d.sunSet().trim();
        String moonRiseTime = d.moonRise().trim();
        String moonDownTime = d.moonSet().trim();

        sunRiseTimeTv.setText(sunRiseTime);
        sunDownTimeTv.setText(sunDownTime);
        moonRiseTimeTv.setText(moonRiseTime);
        moonDownTimeTv.setText(moonDownTime);

        sunRashiTv.setText("सूर्या राशी: " + d.sunRashi().trim());
        moonRashiTv.setText("चंद्र राशी: " + d.moonRashi().trim());
        // Kaal start and end share the first line, and the description goes on the next.
        kaalTextFirst.setText(d.kaalStart() + " - " + d.kaalEnd() + "\n" + d.kaalDescription().trim());
        kaalTextSecond.setText(d.kaalSecond().trim());
        dayNameTv.setText(d.dayName().trim());

        // entries look like "name = start - end", several joined by '|'
        String tithi = d.tithi();
        // Two-entry case. The second token is trimmed and then loses its first two characters, so
        // the stored text must carry exactly two characters before the second name; for example, a
        // second part that trims to "xxB = s - e" yields heading "B", start "s" and end "e". Only
        // the first two '|' parts are read.
        if (tithi.contains("|")) {
            StringTokenizer temp = new StringTokenizer(tithi, "|");
            String firstName = temp.nextToken().trim();
            String secondName = temp.nextToken().trim().substring(1).substring(1);
            StringTokenizer t1 = new StringTokenizer(firstName, "=");
            String firstHeading = t1.nextToken().trim();
            // Start and end are the first two '-' tokens of the text after '=', so any further '-'
            // parts are dropped.
            StringTokenizer t3 = new StringTokenizer(t1.nextToken().trim(), "-");
            String firstStart = t3.nextToken().trim();
            String firstEnd = t3.nextToken().trim();

            StringTokenizer t2 = new StringTokenizer(secondName, "=");
            String secondHeading = t2.nextToken().trim();
            StringTokenizer t4 = new StringTokenizer(t2.nextToken().trim(), "-");
            String secondStart = t4.nextToken().trim();
            String secondEnd = t4.nextToken().trim();
            // A new list and adapter are made on every call, and fitListHeight then sizes the list
            // to its one or two rows.
            tithiItems = new ArrayList<PanchangItem>();
            PanchangItem item1 = new PanchangItem("", firstHeading, firstStart, firstEnd);
            tithiItems.add(item1);
            PanchangItem item2 = new PanchangItem("", secondHeading, secondStart, secondEnd);
            tithiItems.add(item2);
            tithiAdapter = new TithiAdapter(getContext(), tithiItems);
            tithiList.setAdapter(tithiAdapter);
            fitListHeight(tithiList);
        } else {
            // Single-entry case: the whole value is one "name = start - end" entry.
            StringTokenizer t1 = new StringTokenizer(tithi, "=");
            String firstHeading = t1.nextToken().trim();
            StringTokenizer t3 = new StringTokenizer(t1.nextToken().trim(), "-");
            String firstStart = t3.nextToken().trim();
            String firstEnd = t3.nextToken().trim();
            tithiItems = new ArrayList<PanchangItem>();
            PanchangItem item1 = new PanchangItem("", firstHeading, firstStart, firstEnd);
            tithiItems.add(item1);
            tithiAdapter = new TithiAdapter(getContext(), tithiItems);
            tithiList.setAdapter(tithiAdapter);
            fitListHeight(tithiList);
        }
        // Same two-way split as tithi, including the two-character skip on the second entry.
        String nakshatra = d.nakshatra();
        if (nakshatra.contains("|")) {
            StringTokenizer temp = new StringTokenizer(nakshatra, "|");
            String firstName = temp.nextToken().trim();
            String secondName = temp.nextToken().trim().substring(1).substring(1);
            StringTokenizer t1 = new StringTokenizer(firstName, "=");
            String firstHeading = t1.nextToken().trim();
            StringTokenizer t3 = new StringTokenizer(t1.nextToken().trim(), "-");
            String firstStart = t3.nextToken().trim();
            String firstEnd = t3.nextToken().trim();

            StringTokenizer t2 = new StringTokenizer(secondName, "=");
            String secondHeading = t2.nextToken().trim();
            StringTokenizer t4 = new StringTokenizer(t2.nextToken().trim(), "-");
            String secondStart = t4.nextToken().trim();
            String secondEnd = t4.nextToken().trim();
            nakshatraItems = new ArrayList<PanchangItem>();
            PanchangItem item1 = new PanchangItem("", firstHeading, firstStart, firstEnd);
            nakshatraItems.add(item1);
            PanchangItem item2 = new PanchangItem("", secondHeading, secondStart, secondEnd);
            nakshatraItems.add(item2);
            // Nakshatra rows use the same TithiAdapter and PanchangItem shape as tithi.
            nakshatraAdapter = new TithiAdapter(getContext(), nakshatraItems);
            nakshatraList.setAdapter(nakshatraAdapter);
            fitListHeight(nakshatraList);
        } else {
            StringTokenizer t1 = new StringTokenizer(nakshatra, "=");
            String firstHeading = t1.nextToken().trim();
            StringTokenizer t3 = new StringTokenizer(t1.nextToken().trim(), "-");
            String firstStart = t3.nextToken().trim();
            String firstEnd = t3.nextToken().trim();
            nakshatraItems = new ArrayList<PanchangItem>();
            PanchangItem item1 = new PanchangItem("", firstHeading, firstStart, firstEnd);
            nakshatraItems.add(item1);
            nakshatraAdapter = new TithiAdapter(getContext(), nakshatraItems);
            nakshatraList.setAdapter(nakshatraAdapter);
            fitListHeight(nakshatraList);
        }
        String karan = d.karan();
        // Karan is chosen by the exact number of '|' characters rather than by contains, because
        // it can hold three entries.
        int count = 0;
        for (int i = 0; i < karan.length(); i++) {
            if (karan.charAt(i) == ('|')) {
                count++;
            }
        }

        // Exactly one '|' gives two entries, handled the same way as tithi.
        if (count == 1) {
            StringTokenizer temp = new StringTokenizer(karan, "|");
            String firstName = temp.nextToken().trim();
            String secondName = temp.nextToken().trim().substring(1).substring(1);
            StringTokenizer t1 = new StringTokenizer(firstName, "=");
            String firstHeading = t1.nextToken().trim();
            StringTokenizer t3 = new StringTokenizer(t1.nextToken().trim(), "-");
            String firstStart = t3.nextToken().trim();
            String firstEnd = t3.nextToken().trim();

            StringTokenizer t2 = new StringTokenizer(secondName, "=");
            String secondHeading = t2.nextToken().trim();
            StringTokenizer t4 = new StringTokenizer(t2.nextToken().trim(), "-");
            String secondStart = t4.nextToken().trim();
            String secondEnd = t4.nextToken().trim();
            karanItems = new ArrayList<PanchangItem>();
            PanchangItem item1 = new PanchangItem("", firstHeading, firstStart, firstEnd);
            karanItems.add(item1);
            PanchangItem item2 = new PanchangItem("", secondHeading, secondStart, secondEnd);
            karanItems.add(item2);
            karanAdapter = new TithiAdapter(getContext(), karanItems);
            karanList.setAdapter(karanAdapter);
            fitListHeight(karanList);
        } else {
            // Any other count comes here and reads three '|' tokens, the second and third each
            // losing two leading characters. This path needs at least three tokens, or nextToken
            // throws, and any fourth entry is ignored.
            StringTokenizer temp = new StringTokenizer(karan, "|");
            String firstName = temp.nextToken().trim();
            String secondName = temp.nextToken().trim();
            String thirdName = temp.nextToken().trim();
            String secondName1 = secondName.substring(1).substring(1);
            String thirdName1 = thirdName.substring(1).substring(1);
            StringTokenizer t1 = new StringTokenizer(firstName, "=");
            String firstHeading = t1.nextToken().trim();
            StringTokenizer t3 = new StringTokenizer(t1.nextToken().trim(), "-");
            String firstStart = t3.nextToken().trim();
            String firstEnd = t3.nextToken().trim();
            StringTokenizer t5 = new StringTokenizer(secondName1, "=");
            String secondHeading = t5.nextToken().trim();
            StringTokenizer t6 = new StringTokenizer(t5.nextToken().trim(), "-");
            String secondStart = t6.nextToken().trim();
            String secondEnd = t6.nextToken().trim();
            StringTokenizer t7 = new StringTokenizer(thirdName1, "=");
            String thirdHeading = t7.nextToken().trim();
            StringTokenizer t8 = new StringTokenizer(t7.nextToken().trim(), "-");
            String thirdStart = t8.nextToken().trim();
            String thirdEnd = t8.nextToken().trim();
            karanItems = new ArrayList<PanchangItem>();
            PanchangItem item1 = new PanchangItem("", firstHeading, firstStart, firstEnd);
            karanItems.add(item1);
            PanchangItem item2 = new PanchangItem("", secondHeading, secondStart, secondEnd);
            karanItems.add(item2);
            PanchangItem item3 = new PanchangItem("", thirdHeading, thirdStart, thirdEnd);
            karanItems.add(item3);
            karanAdapter = new TithiAdapter(getContext(), karanItems);
            karanList.setAdapter(karanAdapter);
            fitListHeight(karanList);
        }

        String yogam = d.yogam();
        // A yogam value with '|' may have only a short leftover after it: a second part under 5
        // characters after trimming is ignored and one row is shown, while a longer one is parsed
        // as a second entry with the two-character skip. For example, a two-character leftover
        // gives a single row.
        if (yogam.contains("|")) {
            StringTokenizer temp = new StringTokenizer(yogam, "|");
            String firstName = temp.nextToken().trim();
            String secondName = temp.nextToken().trim();
            if (secondName.length() < 5) {
                StringTokenizer t1 = new StringTokenizer(firstName, "=");
                String firstHeading = t1.nextToken().trim();
                StringTokenizer t3 = new StringTokenizer(t1.nextToken().trim(), "-");
                String firstStart = t3.nextToken().trim();
                String firstEnd = t3.nextToken().trim();
                yogamItems = new ArrayList<PanchangItem>();
                PanchangItem item1 = new PanchangItem("", firstHeading, firstStart, firstEnd);
                yogamItems.add(item1);
                yogamAdapter = new TithiAdapter(getContext(), yogamItems);
                yogamList.setAdapter(yogamAdapter);
                fitListHeight(yogamList);
            } else {
                String secondName1 = secondName.substring(1).substring(1);
                StringTokenizer t1 = new StringTokenizer(firstName, "=");
                String firstHeading = t1.nextToken().trim();
                StringTokenizer t3 = new StringTokenizer(t1.nextToken().trim(), "-");
                String firstStart = t3.nextToken().trim();
                String firstEnd = t3.nextToken().trim();

                StringTokenizer t2 = new StringTokenizer(secondName1, "=");
                String secondHeading = t2.nextToken().trim();
                StringTokenizer t4 = new StringTokenizer(t2.nextToken().trim(), "-");
                String secondStart = t4.nextToken().trim();
                String secondEnd = t4.nextToken().trim();
                yogamItems = new ArrayList<PanchangItem>();
                PanchangItem item1 = new PanchangItem("", firstHeading, firstStart, firstEnd);
                yogamItems.add(item1);
                PanchangItem item2 = new PanchangItem("", secondHeading, secondStart, secondEnd);
                yogamItems.add(item2);
                yogamAdapter = new TithiAdapter(getContext(), yogamItems);
                yogamList.setAdapter(yogamAdapter);
                fitListHeight(yogamList);
            }

        } else {
            StringTokenizer t1 = new StringTokenizer(yogam, "=");
            String firstHeading = t1.nextToken().trim();
            StringTokenizer t3 = new StringTokenizer(t1.nextToken().trim(), "-");
            String firstStart = t3.nextToken().trim();
            String firstEnd = t3.nextToken().trim();
            yogamItems = new ArrayList<PanchangItem>();
            PanchangItem item1 = new PanchangItem("", firstHeading, firstStart, firstEnd);
            yogamItems.add(item1);
            yogamAdapter = new TithiAdapter(getContext(), yogamItems);
            yogamList.setAdapter(yogamAdapter);
            fitListHeight(yogamList);
        }

        anandiYogaTv.setText(d.anandiYoga().trim());
        abhijeetMuhurthTv.setText(d.abhijeetMuhurth().trim());
        // Only the first two '|' parts are shown, one per line; a value without '|' is shown as
        // stored, without trimming.
        String amritKaal = d.amritKaal();
        if (amritKaal.contains("|")) {
            StringTokenizer temp = new StringTokenizer(amritKaal, "|");
            String firstName = temp.nextToken().trim();
            String secondName = temp.nextToken().trim();
            amritKaalTv.setText(firstName + "\n" + secondName);
        } else {
            amritKaalTv.setText(amritKaal);
        }

        rahuKaalTv.setText(d.rahuKaal().trim());
        yamaGandamTv.setText(d.yamaGandam().trim());
        kulikaTv.setText(d.kulika().trim());
        // Same as amrit kaal, except that a value without '|' is trimmed.
        String durmuhurth = d.durmuhurth();
        if (durmuhurth.contains("|")) {
            StringTokenizer temp = new StringTokenizer(durmuhurth, "|");
            String firstName = temp.nextToken().trim();
            String secondName = temp.nextToken().trim();
            durmuhurthTv.setText(firstName + "\n" + secondName);
        } else {
            durmuhurthTv.setText(durmuhurth.trim());
        }

        varjyamTv.setText(d.varjyam().trim());

    }

    /**
     * Pads a year-month-day string to yyyy-MM-dd by parsing it with the yyyy-M-d pattern and
     * formatting it again; month 3 and day 7 come out as 03 and 07, and already padded input, as
     * refreshCalendar passes, comes back unchanged. SimpleDateFormat is lenient by default, so an
     * out-of-range part rolls over instead of failing. On a ParseException it prints the trace and
     * returns null, which the callers use as the query key.
     */
    public String normalizeDate(String date) {
        SimpleDateFormat sourceFormat = new SimpleDateFormat("yyyy-M-d");
        String convertedDate = null;
        try {
            convertedDate = new SimpleDateFormat("yyyy-MM-dd").format(sourceFormat.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return convertedDate;
    }

    /**
     * Prepares a reminder for the section whose plus button was pressed: it sets remindId and
     * categoryTitle, builds reminderBody from the first row of dayData in the same HTML shape
     * showRemindDialog uses, and opens the share dialog. v can equal only one button, so the
     * separate if statements behave as a chain. showRemindDialog rebuilds reminderBody for the
     * same remindId, so the body built here is replaced once the remind dialog opens.
     */
    @Override
    public void onClick(View v) {
        // A day with no row in the database has no section to remind of.
        if (dayData.size() == 0) {
            return;
        }
        if (v == festivalPlusBtn) {
            // remindId is the key showRemindDialog matches on; the branches use "1" to "16" in
            // button order, and both methods must keep the same numbering.
            remindId = "1";
            categoryTitle = "";
            categoryTitle = festivalText.getText().toString().trim();
            Panchang pan = dayData.get(0);
            String festiv = pan.festival().trim();
            reminderBody = "";
            reminderBody = festiv.toString().trim();
            Log.e("Remind_id", "===>" + remindId);
            Log.e("sub_Heading", "===>" + reminderBody);
            // Each branch ends by opening the share dialog; nothing is stored until save in the
            // remind dialog.
            showShareDialog();
        }
        if (v == sunPlusBtn) {
            remindId = "2";
            categoryTitle = "";
            categoryTitle = sunText.getText().toString().trim();
            Panchang pan = dayData.get(0);
            String sunRiseTime = pan.sunRise().trim();
            String sunDownTime = pan.sunSet().trim();
            String moonRiseTime = pan.moonRise().trim();
            String moonDownTime = pan.moonSet().trim();
            reminderBody = "";
            // Sun and moon form one section: each rashi line is bold and is followed by its rise
            // and set times, separated by HTML breaks.
            reminderBody = "<b>सूर्या राशी: " + pan.sunRashi().trim() + "</b>" + "<br>" + "<large>" + sunRiseTime + "<br />" + sunDownTime + "</large>" + "<br>" + "<b>चंद्र राशी: " + pan.moonRashi().trim() + "</b>" + "<br />" + "<large>" + moonRiseTime + "<br />" + moonDownTime + "</large>" + "<br>";
            Log.e("sub_Heading", "===>" + reminderBody);

            showShareDialog();
        }
        if (v == kaalPlusBtn) {
            remindId = "3";
            categoryTitle = "";
            categoryTitle = kaalText.getText().toString().trim();
            Panchang pan = dayData.get(0);
            reminderBody = "";
            // The panel joins kaal start and end with " - " on one line, but the body puts start,
            // end, description and the second text on separate lines.
            reminderBody = pan.kaalStart() + "<br />" + pan.kaalEnd() + "<br />" + pan.kaalDescription() + "<br />" + pan.kaalSecond().trim();
            Log.e("sub_Heading", "===>" + reminderBody);
            showShareDialog();
        }
        if (v == dayPlusBtn) {
            remindId = "4";
            categoryTitle = "";
            categoryTitle = dayText.getText().toString().trim();
            Panchang pan = dayData.get(0);
            reminderBody = "";
            reminderBody = pan.dayName().toString().trim();
            Log.e("sub_Heading", "===>" + reminderBody);
            showShareDialog();
        }
        if (v == tithiPlusBtn) {
            remindId = "5";
            categoryTitle = "";
            categoryTitle = tithiText.getText().toString().trim();
            String tithi = dayData.get(0).tithi();
            // Same parsing as in showPanchangDetails, but each entry becomes a bold heading
            // followed by its start and end lines; a second entry adds a second block ending in a
            // break.
            if (tithi.contains("|")) {
                StringTokenizer temp = new StringTokenizer(tithi, "|");
                String firstName = temp.nextToken().trim();
                String secondName = temp.nextToken().trim().substring(1).substring(1);
                StringTokenizer t1 = new StringTokenizer(firstName, "=");
                String firstHeading = t1.nextToken().trim();
                StringTokenizer t3 = new StringTokenizer(t1.nextToken().trim(), "-");
                String firstStart = t3.nextToken().trim();
                String firstEnd = t3.nextToken().trim();

                StringTokenizer t2 = new StringTokenizer(secondName, "=");
                String secondHeading = t2.nextToken().trim();
                StringTokenizer t4 = new StringTokenizer(t2.nextToken().trim(), "-");
                String secondStart = t4.nextToken().trim();
                String secondEnd = t4.nextToken().trim();
                reminderBody = "";
                reminderBody = "<b>" + firstHeading + "</b>" + "<br>" + "<large>" + firstStart + "<br />" + firstEnd + "</large>" + "<br>" + "<b>" + secondHeading + "</b>" + "<br />" + "<large>" + secondStart + "<br />" + secondEnd + "</large>" + "<br>";
                Log.e("sub_Heading", "===>" + reminderBody);
            } else {
                StringTokenizer t1 = new StringTokenizer(tithi, "=");
                String firstHeading = t1.nextToken().trim();
                StringTokenizer t3 = new StringTokenizer(t1.nextToken().trim(), "-");
                String firstStart = t3.nextToken().trim();
                String firstEnd = t3.nextToken().trim();
                reminderBody = "";
                reminderBody = "<b>" + firstHeading + "</b>" + "<br>" + "<large>" + firstStart + "<br />" + firstEnd + "</large>";
                Log.e("sub_Heading", "===>" + reminderBody);
            }
            showShareDialog();
        }
        if (v == nakshatraPlusBtn) {
            remindId = "6";
            categoryTitle = "";
            categoryTitle = nakshatraText.getText().toString().trim();
            String nakshatra = dayData.get(0).nakshatra();
            if (nakshatra.contains("|")) {
                StringTokenizer temp = new StringTokenizer(nakshatra, "|");
                String firstName = temp.nextToken().trim();
                String secondName = temp.nextToken().trim().substring(1).substring(1);
                StringTokenizer t1 = new StringTokenizer(firstName, "=");
                String firstHeading = t1.nextToken().trim();
                StringTokenizer t3 = new StringTokenizer(t1.nextToken().trim(), "-");
                String firstStart = t3.nextToken().trim();
                String firstEnd = t3.nextToken().trim();

                StringTokenizer t2 = new StringTokenizer(secondName, "=");
                String secondHeading = t2.nextToken().trim();
                StringTokenizer t4 = new StringTokenizer(t2.nextToken().trim(), "-");
                String secondStart = t4.nextToken().trim();
                String secondEnd = t4.nextToken().trim();
                reminderBody = "";
                reminderBody = "<b>" + firstHeading + "</b>" + "<br>" + "<large>" + firstStart + "<br />" + firstEnd + "</large>" + "<br>" + "<b>" + secondHeading + "</b>" + "<br />" + "<large>" + secondStart + "<br />" + secondEnd + "</large>" + "<br>";
                Log.e("sub_Heading", "===>" + reminderBody);
            } else {
                StringTokenizer t1 = new StringTokenizer(nakshatra, "=");
                String firstHeading = t1.nextToken().trim();
                StringTokenizer t3 = new StringTokenizer(t1.nextToken().trim(), "-");
                String firstStart = t3.nextToken().trim();
                String firstEnd = t3.nextToken().trim();
                reminderBody = "";
                reminderBody = "<b>" + firstHeading + "</b>" + "<br>" + "<large>" + firstStart + "<br />" + firstEnd + "</large>";
                Log.e("sub_Heading", "===>" + reminderBody);
            }
            showShareDialog();
        }
        if (v == karanPlusBtn) {
            remindId = "7";
            categoryTitle = "";
            categoryTitle = karanText.getText().toString().trim();
            String karan = dayData.get(0).karan();
            int count = 0;
            for (int i = 0; i < karan.length(); i++) {
                if (karan.charAt(i) == ('|')) {
                    count++;
                }
            }
            // Chosen by the '|' count exactly as in showPanchangDetails: one '|' gives two blocks,
            // and any other count reads three entries.
            if (count == 1) {
                StringTokenizer temp = new StringTokenizer(karan, "|");
                String firstName = temp.nextToken().trim();
                String secondName = temp.nextToken().trim().substring(1).substring(1);
                StringTokenizer t1 = new StringTokenizer(firstName, "=");
                String firstHeading = t1.nextToken().trim();
                StringTokenizer t3 = new StringTokenizer(t1.nextToken().trim(), "-");
                String firstStart = t3.nextToken().trim();
                String firstEnd = t3.nextToken().trim();

                StringTokenizer t2 = new StringTokenizer(secondName, "=");
                String secondHeading = t2.nextToken().trim();
                StringTokenizer t4 = new StringTokenizer(t2.nextToken().trim(), "-");
                String secondStart = t4.nextToken().trim();
                String secondEnd = t4.nextToken().trim();
                reminderBody = "";
                reminderBody = "<b>" + firstHeading + "</b>" + "<br>" + "<large>" + firstStart + "<br />" + firstEnd + "</large>" + "<br>" + "<b>" + secondHeading + "</b>" + "<br />" + "<large>" + secondStart + "<br />" + secondEnd + "</large>" + "<br>";
                Log.e("sub_Heading", "===>" + reminderBody);
            } else {
                StringTokenizer temp = new StringTokenizer(karan, "|");
                String firstName = temp.nextToken().trim();
                String secondName = temp.nextToken().trim();
                String thirdName = temp.nextToken().trim();
                String secondName1 = secondName.substring(1).substring(1);
                String thirdName1 = thirdName.substring(1).substring(1);
                StringTokenizer t1 = new StringTokenizer(firstName, "=");
                String firstHeading = t1.nextToken().trim();
                StringTokenizer t3 = new StringTokenizer(t1.nextToken().trim(), "-");
                String firstStart = t3.nextToken().trim();
                String firstEnd = t3.nextToken().trim();
                StringTokenizer t5 = new StringTokenizer(secondName1, "=");
                String secondHeading = t5.nextToken().trim();
                StringTokenizer t6 = new StringTokenizer(t5.nextToken().trim(), "-");
                String secondStart = t6.nextToken().trim();
                String secondEnd = t6.nextToken().trim();
                StringTokenizer t7 = new StringTokenizer(thirdName1, "=");
                String thirdHeading = t7.nextToken().trim();
                StringTokenizer t8 = new StringTokenizer(t7.nextToken().trim(), "-");
                String thirdStart = t8.nextToken().trim();
                String thirdEnd = t8.nextToken().trim();
                reminderBody = "";
                reminderBody = "<b>" + firstHeading + "</b>" + "<br>" + "<large>" + firstStart + "<br />" + firstEnd + "</large>" + "<br>" + "<b>" + secondHeading + "</b>" + "<br />" + "<large>" + secondStart + "<br />" + secondEnd + "</large>" + "<br>" + "<b>" + thirdHeading + "</b>" + "<br />" + "<large>" + thirdStart + "<br />" + thirdEnd + "</large>" + "<br>";
                Log.e("sub_Heading", "===>" + reminderBody);
            }
            showShareDialog();
        }
        if (v == yogamPlusBtn) {
            remindId = "8";
            categoryTitle = "";
            categoryTitle = yogamText.getText().toString().trim();
            String yogam = dayData.get(0).yogam();
            if (yogam.contains("|")) {
                StringTokenizer temp = new StringTokenizer(yogam, "|");
                String firstName = temp.nextToken().trim();
                String secondName = temp.nextToken().trim();
                // Same short-leftover rule as in showPanchangDetails: a second part under 5
                // characters is dropped and only the first block is written.
                if (secondName.length() < 5) {
                    StringTokenizer t1 = new StringTokenizer(firstName, "=");
                    String firstHeading = t1.nextToken().trim();
                    StringTokenizer t3 = new StringTokenizer(t1.nextToken().trim(), "-");
                    String firstStart = t3.nextToken().trim();
                    String firstEnd = t3.nextToken().trim();
                    reminderBody = "";
                    reminderBody = "<b>" + firstHeading + "</b>" + "<br>" + "<large>" + firstStart + "<br />" + firstEnd + "</large>";
                    Log.e("sub_Heading", "===>" + reminderBody);
                } else {
                    String secondName1 = secondName.substring(1).substring(1);
                    StringTokenizer t1 = new StringTokenizer(firstName, "=");
                    String firstHeading = t1.nextToken().trim();
                    StringTokenizer t3 = new StringTokenizer(t1.nextToken().trim(), "-");
                    String firstStart = t3.nextToken().trim();
                    String firstEnd = t3.nextToken().trim();

                    StringTokenizer t2 = new StringTokenizer(secondName1, "=");
                    String secondHeading = t2.nextToken().trim();
                    StringTokenizer t4 = new StringTokenizer(t2.nextToken().trim(), "-");
                    String secondStart = t4.nextToken().trim();
                    // The regex "\\\\n" matches a literal backslash followed by n, so that
                    // two-character text is removed from the second end time here; the panel path
                    // does not remove it.
                    String secondEnd = t4.nextToken().trim().replaceAll("\\\\n", "");
                    reminderBody = "";
                    reminderBody = "<b>" + firstHeading + "</b>" + "<br>" + "<large>" + firstStart + "<br />" + firstEnd + "</large>" + "<br>" + "<b>" + secondHeading + "</b>" + "<br />" + "<large>" + secondStart + "<br />" + secondEnd + "</large>";
                    Log.e("sub_Heading", "===>" + reminderBody);
                }

            } else {
                StringTokenizer t1 = new StringTokenizer(yogam, "=");
                String firstHeading = t1.nextToken().trim();
                StringTokenizer t3 = new StringTokenizer(t1.nextToken().trim(), "-");
                String firstStart = t3.nextToken().trim();
                String firstEnd = t3.nextToken().trim();
                reminderBody = "";
                reminderBody = "<b>" + firstHeading + "</b>" + "<br>" + "<large>" + firstStart + "<br />" + firstEnd + "</large>";
                Log.e("sub_Heading", "===>" + reminderBody);
            }
            showShareDialog();
        }
        if (v == anandadiyogamPlusBtn) {
            remindId = "9";
            categoryTitle = "";
            categoryTitle = anandadiyogamTv.getText().toString().trim();
            Panchang pan = dayData.get(0);
            reminderBody = "";
            reminderBody = pan.anandiYoga().toString().trim();
            Log.e("sub_Heading", "===>" + reminderBody);
            showShareDialog();
        }
        if (v == abhijeetPlusBtn) {
            remindId = "10";
            categoryTitle = "";
            categoryTitle = abhijeetText.getText().toString().trim();
            Panchang pan = dayData.get(0);
            reminderBody = "";
            reminderBody = pan.abhijeetMuhurth().toString().trim();
            showShareDialog();
        }
        if (v == amritaPlusBtn) {
            remindId = "11";
            categoryTitle = "";
            categoryTitle = amritaText.getText().toString().trim();
            String amritKaal = dayData.get(0).amritKaal();
            if (amritKaal.contains("|")) {
                StringTokenizer temp = new StringTokenizer(amritKaal, "|");
                String firstName = temp.nextToken().trim();
                String secondName = temp.nextToken().trim();
                reminderBody = "";
                // Two parts are joined with an HTML break in the body, where the panel uses a
                // newline.
                reminderBody = firstName + "<br />" + secondName;
                Log.e("sub_Heading", "===>" + reminderBody);
            } else {
                reminderBody = "";
                reminderBody = amritKaal;
                Log.e("sub_Heading", "===>" + reminderBody);
            }

            showShareDialog();
        }
        if (v == rahuPlusBtn) {
            remindId = "12";
            categoryTitle = "";
            categoryTitle = rahuTv.getText().toString().trim();
            Panchang pan = dayData.get(0);
            reminderBody = "";
            reminderBody = pan.rahuKaal().toString().trim();
            Log.e("sub_Heading", "===>" + reminderBody);
            showShareDialog();
        }
        if (v == yamaPlusBtn) {
            remindId = "13";
            categoryTitle = "";
            categoryTitle = yamaText.getText().toString().trim();
            Panchang pan = dayData.get(0);
            reminderBody = "";
            reminderBody = pan.yamaGandam().toString().trim();
            Log.e("sub_Heading", "===>" + reminderBody);
            showShareDialog();
        }
        if (v == kulikaPlusBtn) {
            remindId = "14";
            categoryTitle = "";
            categoryTitle = kulikaText.getText().toString().trim();
            Panchang pan = dayData.get(0);
            reminderBody = "";
            reminderBody = pan.kulika().toString().trim();
            Log.e("sub_Heading", "===>" + reminderBody);
            showShareDialog();
        }
        if (v == durmuhurthPlusBtn) {
            remindId = "15";
            categoryTitle = "";
            categoryTitle = durmuhurthText.getText().toString().trim();

            String durmuhurth = dayData.get(0).durmuhurth();
            if (durmuhurth.contains("|")) {
                StringTokenizer temp = new StringTokenizer(durmuhurth, "|");
                String firstName = temp.nextToken().trim();
                String secondName = temp.nextToken().trim();
                reminderBody = "";
                reminderBody = firstName + "<br />" + secondName;
                Log.e("sub_Heading", "===>" + reminderBody);

            } else {
                reminderBody = "";
                reminderBody = durmuhurth;
                Log.e("sub_Heading", "===>" + reminderBody);
            }
            showShareDialog();
        }
        if (v == varjyamPlusBtn) {
            remindId = "16";
            categoryTitle = "";
            categoryTitle = varjyamText.getText().toString().trim();
            Panchang pan = dayData.get(0);
            reminderBody = "";
            reminderBody = pan.varjyam().toString().trim();
            Log.e("sub_Heading", "===>" + reminderBody);
            showShareDialog();
        }
    }

    /**
     * Shows the share dialog; only a click on its remind layout continues, opening
     * showRemindDialog. The values set in onClick stay in fields until then, so pressing another
     * plus button before that click replaces them.
     */
    public void showShareDialog() {
        final Dialog shareDialog = new Dialog(getContext());
        shareDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        shareDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        shareDialog.setContentView(R.layout.share_dialouge);
        LinearLayout reminderLy = (LinearLayout) shareDialog.findViewById(R.id.remind_ly);
        // After the remind dialog has been created and shown, only this share dialog is dismissed.
        reminderLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRemindDialog();
                shareDialog.dismiss();
            }
        });
        shareDialog.show();
    }

    /**
     * Builds the create-reminder dialog for the section named by remindId and the day in
     * selectedDateText. It fills the heading, the day line and the message preview, then wires the
     * title watcher, the time and date pickers, and save and cancel. The pickers write
     * remindDateSlash, calculatedMillis and remindOffsetMillis, which save reads; a time picked
     * before any date finds remindDateSlash empty, or holding a date from an earlier dialog, so
     * the date should be picked first.
     */
    public void showRemindDialog() {
        final Dialog remindDialog = new Dialog(getContext());
        remindDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        remindDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        remindDialog.setContentView(R.layout.remind_dialog);
        Galdetec_Activity_Calender ca = (Galdetec_Activity_Calender) NotificationHelper.getContext();
        String day = "";
        String month = "";
        String date = "";
        String year = "";
        String format = "";
        // month must leave this block as digits, because Integer.valueOf below reads it outside
        // the try; that needs selectedDateText to be a valid yyyy-MM-dd key.
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date myDate = dateFormat.parse(selectedDateText);
            SimpleDateFormat simpledateformat = new SimpleDateFormat("EEEE");
            // EEEE gives the weekday name in the default locale, which getHindiWeekday then maps;
            // the MM text, for example "03", becomes 3 for getMonthName.
            day = simpledateformat.format(myDate);
            SimpleDateFormat simpledateformatMonth = new SimpleDateFormat("MM");
            month = simpledateformatMonth.format(myDate);
            SimpleDateFormat simpledateformatDate = new SimpleDateFormat("dd");
            date = simpledateformatDate.format(myDate);
            SimpleDateFormat simpledateformatYear = new SimpleDateFormat("yyyy");
            year = simpledateformatYear.format(myDate);
            SimpleDateFormat simpledateformat_Date = new SimpleDateFormat("EEEE dd-MMMM-yyyy");
            format = simpledateformat_Date.format(myDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // getHindiWeekday and getMonthName belong to the hosting activity, which must be a
        // Galdetec_Activity_Calender for the cast above to succeed.
        String hindiWeekday = ca.getHindiWeekday(day);
        String month_name = ca.getMonthName(Integer.valueOf(month));
        remindTimeTv = (TextView) remindDialog.findViewById(R.id.remind_time);
        remindDateTv = (TextView) remindDialog.findViewById(R.id.remind_date);
        dayDateTv = (TextView) remindDialog.findViewById(R.id.day_date);
        dayDateTv.setVisibility(View.VISIBLE);
        remindTitleEt = (EditText) remindDialog.findViewById(R.id.remind_title);
        remindMessageTv = (TextView) remindDialog.findViewById(R.id.remind_message_heading);
        headTv = (TextView) remindDialog.findViewById(R.id.head);
        saveButton = (Button) remindDialog.findViewById(R.id.remind_save);
        cancelButton = (Button) remindDialog.findViewById(R.id.remind_cancel);
        timeImageBtn = (ImageButton) remindDialog.findViewById(R.id.time_image);
        dateImageBtn = (ImageButton) remindDialog.findViewById(R.id.date_image);
        LinearLayout timeLayout = (LinearLayout) remindDialog.findViewById(R.id.time_ly);
        LinearLayout dateLayout = (LinearLayout) remindDialog.findViewById(R.id.date_ly);
        LinearLayout editLayout = (LinearLayout) remindDialog.findViewById(R.id.edit_ly);
        dividerView = remindDialog.findViewById(R.id.view);
        headTv.setText(categoryTitle);
        // The day line shows the panchang day the section came from, not the reminder date; save
        // stores it as dayDate.
        dayDateTv.setText("पंचांग - " + hindiWeekday + " " + date + "-" + month_name + "-" + year);
        headTv.setTypeface(null, Typeface.BOLD);
        dayDateTv.setTypeface(null, Typeface.BOLD);

        // Only afterTextChanged acts; the other two callbacks are required by TextWatcher and left
        // empty.
        remindTitleEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // border the title box once the title gets long
                if (s.length() > 19) {
                    // Applies from the 20th character onward; deleting back to 19 or fewer sets
                    // the background to no resource again.
                    editLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.edit_text_border));
                } else {
                    editLayout.setBackgroundResource(0);
                }
            }
        });

        // Each branch both previews the section in remindMessageTv and rebuilds reminderBody. HTML
        // branches render the preview with Html.fromHtml but keep the raw HTML in reminderBody,
        // while plain branches copy the trimmed preview text back as the body.
        if (remindId.equals("1")) {
            Panchang pan = dayData.get(0);
            String festiv = pan.festival().trim();
            Log.e("Remind_id", "===>" + remindId);
            remindMessageTv.setText(festiv.trim());
            reminderBody = "";
            reminderBody = remindMessageTv.getText().toString().trim();
            Log.e("sub_Heading", "===>" + reminderBody);
        }
        if (remindId.equals("2")) {
            Log.e("Remind_id", "===>" + remindId);
            Panchang pan = dayData.get(0);
            String sunRiseTime = pan.sunRise().trim();
            String sunDownTime = pan.sunSet().trim();
            String moonRiseTime = pan.moonRise().trim();
            String moonDownTime = pan.moonSet().trim();
            remindMessageTv.setText(Html.fromHtml("<b>सूर्या राशी: " + pan.sunRashi().trim() + "</b>" + "<br>" + "<large>" + sunRiseTime + "<br />" + sunDownTime + "</large>" + "<br>" + "<b>चंद्र राशी: " + pan.moonRashi().trim() + "</b>" + "<br />" + "<large>" + moonRiseTime + "<br />" + moonDownTime + "</large>" + "<br>"));
            reminderBody = "";
            reminderBody = "<b>सूर्या राशी: " + pan.sunRashi().trim() + "</b>" + "<br>" + "<large>" + sunRiseTime + "<br />" + sunDownTime + "</large>" + "<br>" + "<b>चंद्र राशी: " + pan.moonRashi().trim() + "</b>" + "<br />" + "<large>" + moonRiseTime + "<br />" + moonDownTime + "</large>" + "<br>";
            Log.e("sub_Heading", "===>" + reminderBody);
        }
        if (remindId.equals("3")) {
            Log.e("Remind_id", "===>" + remindId);
            Panchang pan = dayData.get(0);
            // The preview uses newlines and the stored body uses HTML breaks for the same four
            // parts.
            remindMessageTv.setText(pan.kaalStart() + " - " + pan.kaalEnd() + "\n" + pan.kaalDescription() + "\n" + pan.kaalSecond().trim());
            reminderBody = "";
            reminderBody = pan.kaalStart() + "<br />" + pan.kaalEnd() + "<br />" + pan.kaalDescription() + "<br />" + pan.kaalSecond().trim();
            Log.e("sub_Heading", "===>" + reminderBody);
        }
        if (remindId.equals("4")) {
            Log.e("Remind_id", "===>" + remindId);
            Panchang pan = dayData.get(0);
            remindMessageTv.setText(pan.dayName().trim());
            reminderBody = "";
            reminderBody = remindMessageTv.getText().toString().trim();
            Log.e("sub_Heading", "===>" + reminderBody);
        }
        // Same parsing as onClick for this section, repeated so the preview and the body both come
        // from the current first row.
        if (remindId.equals("5")) {
            Log.e("Remind_id", "===>" + remindId);
            String tithi = dayData.get(0).tithi();
            if (tithi.contains("|")) {
                StringTokenizer temp = new StringTokenizer(tithi, "|");
                String firstName = temp.nextToken().trim();
                String secondName = temp.nextToken().trim().substring(1).substring(1);
                StringTokenizer t1 = new StringTokenizer(firstName, "=");
                String firstHeading = t1.nextToken().trim();
                StringTokenizer t3 = new StringTokenizer(t1.nextToken().trim(), "-");
                String firstStart = t3.nextToken().trim();
                String firstEnd = t3.nextToken().trim();

                StringTokenizer t2 = new StringTokenizer(secondName, "=");
                String secondHeading = t2.nextToken().trim();
                StringTokenizer t4 = new StringTokenizer(t2.nextToken().trim(), "-");
                String secondStart = t4.nextToken().trim();
                String secondEnd = t4.nextToken().trim();
                remindMessageTv.setText(Html.fromHtml("<b>" + firstHeading + "</b>" + "<br>" + "<large>" + firstStart + "<br />" + firstEnd + "</large>" + "<br>" + "<b>" + secondHeading + "</b>" + "<br />" + "<large>" + secondStart + "<br />" + secondEnd + "</large>" + "<br>"));
                reminderBody = "";
                reminderBody = "<b>" + firstHeading + "</b>" + "<br>" + "<large>" + firstStart + "<br />" + firstEnd + "</large>" + "<br>" + "<b>" + secondHeading + "</b>" + "<br />" + "<large>" + secondStart + "<br />" + secondEnd + "</large>" + "<br>";
                Log.e("sub_Heading", "===>" + reminderBody);
            } else {
                StringTokenizer t1 = new StringTokenizer(tithi, "=");
                String firstHeading = t1.nextToken().trim();
                StringTokenizer t3 = new StringTokenizer(t1.nextToken().trim(), "-");
                String firstStart = t3.nextToken().trim();
                String firstEnd = t3.nextToken().trim();
                remindMessageTv.setText(Html.fromHtml("<b>" + firstHeading + "</b>" + "<br>" + "<large>" + firstStart + "<br />" + firstEnd + "</large>"));
                reminderBody = "";
                reminderBody = "<b>" + firstHeading + "</b>" + "<br>" + "<large>" + firstStart + "<br />" + firstEnd + "</large>";
                Log.e("sub_Heading", "===>" + reminderBody);
            }
        }
        if (remindId.equals("6")) {
            Log.e("Remind_id", "===>" + remindId);
            String nakshatra = dayData.get(0).nakshatra();
            if (nakshatra.contains("|")) {
                StringTokenizer temp = new StringTokenizer(nakshatra, "|");
                String firstName = temp.nextToken().trim();
                String secondName = temp.nextToken().trim().substring(1).substring(1);
                StringTokenizer t1 = new StringTokenizer(firstName, "=");
                String firstHeading = t1.nextToken().trim();
                StringTokenizer t3 = new StringTokenizer(t1.nextToken().trim(), "-");
                String firstStart = t3.nextToken().trim();
                String firstEnd = t3.nextToken().trim();

                StringTokenizer t2 = new StringTokenizer(secondName, "=");
                String secondHeading = t2.nextToken().trim();
                StringTokenizer t4 = new StringTokenizer(t2.nextToken().trim(), "-");
                String secondStart = t4.nextToken().trim();
                String secondEnd = t4.nextToken().trim();
                remindMessageTv.setText(Html.fromHtml("<b>" + firstHeading + "</b>" + "<br>" + "<large>" + firstStart + "<br />" + firstEnd + "</large>" + "<br>" + "<b>" + secondHeading + "</b>" + "<br />" + "<large>" + secondStart + "<br />" + secondEnd + "</large>" + "<br>"));
                reminderBody = "";
                reminderBody = "<b>" + firstHeading + "</b>" + "<br>" + "<large>" + firstStart + "<br />" + firstEnd + "</large>" + "<br>" + "<b>" + secondHeading + "</b>" + "<br />" + "<large>" + secondStart + "<br />" + secondEnd + "</large>" + "<br>";
                Log.e("sub_Heading", "===>" + reminderBody);
            } else {
                StringTokenizer t1 = new StringTokenizer(nakshatra, "=");
                String firstHeading = t1.nextToken().trim();
                StringTokenizer t3 = new StringTokenizer(t1.nextToken().trim(), "-");
                String firstStart = t3.nextToken().trim();
                String firstEnd = t3.nextToken().trim();
                remindMessageTv.setText(Html.fromHtml("<b>" + firstHeading + "</b>" + "<br>" + "<large>" + firstStart + "<br />" + firstEnd + "</large>"));
                reminderBody = "";
                reminderBody = "<b>" + firstHeading + "</b>" + "<br>" + "<large>" + firstStart + "<br />" + firstEnd + "</large>";
                Log.e("sub_Heading", "===>" + reminderBody);
            }
        }
        if (remindId.equals("7")) {
            Log.e("Remind_id", "===>" + remindId);
            String karan = dayData.get(0).karan();
            int count = 0;
            for (int i = 0; i < karan.length(); i++) {
                if (karan.charAt(i) == ('|')) {
                    count++;
                }
            }
            // Exactly one '|' gives two blocks; any other count reads three '|' entries, as in
            // showPanchangDetails.
            if (count == 1) {
                StringTokenizer temp = new StringTokenizer(karan, "|");
                String firstName = temp.nextToken().trim();
                String secondName = temp.nextToken().trim().substring(1).substring(1);
                StringTokenizer t1 = new StringTokenizer(firstName, "=");
                String firstHeading = t1.nextToken().trim();
                StringTokenizer t3 = new StringTokenizer(t1.nextToken().trim(), "-");
                String firstStart = t3.nextToken().trim();
                String firstEnd = t3.nextToken().trim();

                StringTokenizer t2 = new StringTokenizer(secondName, "=");
                String secondHeading = t2.nextToken().trim();
                StringTokenizer t4 = new StringTokenizer(t2.nextToken().trim(), "-");
                String secondStart = t4.nextToken().trim();
                String secondEnd = t4.nextToken().trim();
                remindMessageTv.setText(Html.fromHtml("<b>" + firstHeading + "</b>" + "<br>" + "<large>" + firstStart + "<br />" + firstEnd + "</large>" + "<br>" + "<b>" + secondHeading + "</b>" + "<br />" + "<large>" + secondStart + "<br />" + secondEnd + "</large>" + "<br>"));
                reminderBody = "";
                reminderBody = "<b>" + firstHeading + "</b>" + "<br>" + "<large>" + firstStart + "<br />" + firstEnd + "</large>" + "<br>" + "<b>" + secondHeading + "</b>" + "<br />" + "<large>" + secondStart + "<br />" + secondEnd + "</large>" + "<br>";
                Log.e("sub_Heading", "===>" + reminderBody);
            } else {
                StringTokenizer temp = new StringTokenizer(karan, "|");
                String firstName = temp.nextToken().trim();
                String secondName = temp.nextToken().trim();
                String thirdName = temp.nextToken().trim();
                String secondName1 = secondName.substring(1).substring(1);
                String thirdName1 = thirdName.substring(1).substring(1);
                StringTokenizer t1 = new StringTokenizer(firstName, "=");
                String firstHeading = t1.nextToken().trim();
                StringTokenizer t3 = new StringTokenizer(t1.nextToken().trim(), "-");
                String firstStart = t3.nextToken().trim();
                String firstEnd = t3.nextToken().trim();
                StringTokenizer t5 = new StringTokenizer(secondName1, "=");
                String secondHeading = t5.nextToken().trim();
                StringTokenizer t6 = new StringTokenizer(t5.nextToken().trim(), "-");
                String secondStart = t6.nextToken().trim();
                String secondEnd = t6.nextToken().trim();
                StringTokenizer t7 = new StringTokenizer(thirdName1, "=");
                String thirdHeading = t7.nextToken().trim();
                StringTokenizer t8 = new StringTokenizer(t7.nextToken().trim(), "-");
                String thirdStart = t8.nextToken().trim();
                String thirdEnd = t8.nextToken().trim();
                remindMessageTv.setText(Html.fromHtml("<b>" + firstHeading + "</b>" + "<br>" + "<large>" + firstStart + "<br />" + firstEnd + "</large>" + "<br>" + "<b>" + secondHeading + "</b>" + "<br />" + "<large>" + secondStart + "<br />" + secondEnd + "</large>" + "<br>" + "<b>" + thirdHeading + "</b>" + "<br />" + "<large>" + thirdStart + "<br />" + thirdEnd + "</large>" + "<br>"));
                reminderBody = "";
                reminderBody = "<b>" + firstHeading + "</b>" + "<br>" + "<large>" + firstStart + "<br />" + firstEnd + "</large>" + "<br>" + "<b>" + secondHeading + "</b>" + "<br />" + "<large>" + secondStart + "<br />" + secondEnd + "</large>" + "<br>" + "<b>" + thirdHeading + "</b>" + "<br />" + "<large>" + thirdStart + "<br />" + thirdEnd + "</large>" + "<br>";
                Log.e("sub_Heading", "===>" + reminderBody);
            }
        }
        if (remindId.equals("8")) {
            Log.e("Remind_id", "===>" + remindId);
            String yogam = dayData.get(0).yogam();
            if (yogam.contains("|")) {
                StringTokenizer temp = new StringTokenizer(yogam, "|");
                String firstName = temp.nextToken().trim();
                String secondName = temp.nextToken().trim();
                if (secondName.length() < 5) {
                    StringTokenizer t1 = new StringTokenizer(firstName, "=");
                    String firstHeading = t1.nextToken().trim();
                    StringTokenizer t3 = new StringTokenizer(t1.nextToken().trim(), "-");
                    String firstStart = t3.nextToken().trim();
                    String firstEnd = t3.nextToken().trim();
                    remindMessageTv.setText(Html.fromHtml("<b>" + firstHeading + "</b>" + "<br>" + "<large>" + firstStart + "<br />" + firstEnd + "</large>"));
                    reminderBody = "";
                    reminderBody = "<b>" + firstHeading + "</b>" + "<br>" + "<large>" + firstStart + "<br />" + firstEnd + "</large>";
                    Log.e("sub_Heading", "===>" + reminderBody);
                } else {
                    String secondName1 = secondName.substring(1).substring(1);
                    StringTokenizer t1 = new StringTokenizer(firstName, "=");
                    String firstHeading = t1.nextToken().trim();
                    StringTokenizer t3 = new StringTokenizer(t1.nextToken().trim(), "-");
                    String firstStart = t3.nextToken().trim();
                    String firstEnd = t3.nextToken().trim();

                    StringTokenizer t2 = new StringTokenizer(secondName1, "=");
                    String secondHeading = t2.nextToken().trim();
                    StringTokenizer t4 = new StringTokenizer(t2.nextToken().trim(), "-");
                    String secondStart = t4.nextToken().trim();
                    // As in onClick, the literal backslash-n text is removed from the second end
                    // time before the preview and body are built.
                    String secondEnd = t4.nextToken().trim().replaceAll("\\\\n", "");
                    remindMessageTv.setText(Html.fromHtml("<b>" + firstHeading + "</b>" + "<br>" + "<large>" + firstStart + "<br />" + firstEnd + "</large>" + "<br>" + "<b>" + secondHeading + "</b>" + "<br />" + "<large>" + secondStart + "<br />" + secondEnd + "</large>"));
                    reminderBody = "";
                    reminderBody = "<b>" + firstHeading + "</b>" + "<br>" + "<large>" + firstStart + "<br />" + firstEnd + "</large>" + "<br>" + "<b>" + secondHeading + "</b>" + "<br />" + "<large>" + secondStart + "<br />" + secondEnd + "</large>";
                    Log.e("sub_Heading", "===>" + reminderBody);
                }

            } else {
                StringTokenizer t1 = new StringTokenizer(yogam, "=");
                String firstHeading = t1.nextToken().trim();
                StringTokenizer t3 = new StringTokenizer(t1.nextToken().trim(), "-");
                String firstStart = t3.nextToken().trim();
                String firstEnd = t3.nextToken().trim();
                remindMessageTv.setText(Html.fromHtml("<b>" + firstHeading + "</b>" + "<br>" + "<large>" + firstStart + "<br />" + firstEnd + "</large>"));
                reminderBody = "";
                reminderBody = "<b>" + firstHeading + "</b>" + "<br>" + "<large>" + firstStart + "<br />" + firstEnd + "</large>";
                Log.e("sub_Heading", "===>" + reminderBody);
            }
        }
        if (remindId.equals("9")) {
            Log.e("Remind_id", "===>" + remindId);
            Panchang pan = dayData.get(0);
            remindMessageTv.setText(pan.anandiYoga().trim());
            reminderBody = "";
            reminderBody = remindMessageTv.getText().toString().trim();
            Log.e("sub_Heading", "===>" + reminderBody);
        }
        if (remindId.equals("10")) {
            Log.e("Remind_id", "===>" + remindId);
            Panchang pan = dayData.get(0);
            remindMessageTv.setText(pan.abhijeetMuhurth().trim());
            reminderBody = "";
            reminderBody = remindMessageTv.getText().toString().trim();
            Log.e("sub_Heading", "===>" + reminderBody);
        }
        if (remindId.equals("11")) {
            Log.e("Remind_id", "===>" + remindId);
            String amritKaal = dayData.get(0).amritKaal();
            if (amritKaal.contains("|")) {
                StringTokenizer temp = new StringTokenizer(amritKaal, "|");
                String firstName = temp.nextToken().trim();
                String secondName = temp.nextToken().trim();
                // The preview shows the two parts on separate lines; the body joins them with an
                // HTML break.
                remindMessageTv.setText(firstName + "\n" + secondName);
                reminderBody = "";
                reminderBody = firstName + "<br />" + secondName;
                Log.e("sub_Heading", "===>" + reminderBody);
            } else {
                remindMessageTv.setText(amritKaal);
                reminderBody = "";
                reminderBody = remindMessageTv.getText().toString().trim();
                Log.e("sub_Heading", "===>" + reminderBody);
            }


        }
        if (remindId.equals("12")) {
            Log.e("Remind_id", "===>" + remindId);
            Panchang pan = dayData.get(0);
            remindMessageTv.setText(pan.rahuKaal().trim());
            reminderBody = "";
            reminderBody = remindMessageTv.getText().toString().trim();
            Log.e("sub_Heading", "===>" + reminderBody);
        }
        if (remindId.equals("13")) {
            Log.e("Remind_id", "===>" + remindId);
            Panchang pan = dayData.get(0);
            remindMessageTv.setText(pan.yamaGandam().trim());
            reminderBody = "";
            reminderBody = remindMessageTv.getText().toString().trim();
            Log.e("sub_Heading", "===>" + reminderBody);
        }
        if (remindId.equals("14")) {
            Log.e("Remind_id", "===>" + remindId);
            Panchang pan = dayData.get(0);
            remindMessageTv.setText(pan.kulika().trim());
            reminderBody = "";
            reminderBody = remindMessageTv.getText().toString().trim();
            Log.e("sub_Heading", "===>" + reminderBody);
        }
        if (remindId.equals("15")) {
            Log.e("Remind_id", "===>" + remindId);
            String durmuhurth = dayData.get(0).durmuhurth();
            if (durmuhurth.contains("|")) {
                StringTokenizer temp = new StringTokenizer(durmuhurth, "|");
                String firstName = temp.nextToken().trim();
                String secondName = temp.nextToken().trim();
                remindMessageTv.setText(firstName + "\n" + secondName);
                reminderBody = "";
                reminderBody = firstName + "<br />" + secondName;
                Log.e("sub_Heading", "===>" + reminderBody);
            } else {
                remindMessageTv.setText(durmuhurth.trim());
                reminderBody = "";
                reminderBody = remindMessageTv.getText().toString().trim();
                Log.e("sub_Heading", "===>" + reminderBody);
            }

        }
        if (remindId.equals("16")) {
            Log.e("Remind_id", "===>" + remindId);
            Panchang pan = dayData.get(0);
            remindMessageTv.setText(pan.varjyam().trim());
            reminderBody = "";
            reminderBody = remindMessageTv.getText().toString().trim();
            Log.e("sub_Heading", "===>" + reminderBody);
        }

        // Opens a 24-hour time picker set to the current time; the chosen time is checked against
        // the date held in remindDateSlash.
        timeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar cldr = Calendar.getInstance();
                int hour = cldr.get(Calendar.HOUR_OF_DAY);
                int minutes = cldr.get(Calendar.MINUTE);
                // The last argument true requests a 24-hour picker, so hourOfDay arrives as 0 to
                // 23.
                TimePickerDialog picker = new TimePickerDialog(getContext(), new TimeSetListener(), hour, minutes, true);
                picker.setTitle("Select Time");
                picker.show();
            }

            class TimeSetListener implements TimePickerDialog.OnTimeSetListener {

                @Override
                public void onTimeSet(TimePicker view, int hourOfDay,
                                      int minute) {
                    String minutes = "";
                    // Pads minutes to two digits; hours stay unpadded, which numeric parsing
                    // accepts, so hour 9 and minute 5 give "9:05:00".
                    if (minute < 10) {
                        minutes = "0" + minute;
                    } else {
                        minutes = String.valueOf(minute);
                    }
                    String time = hourOfDay + ":" + minutes + ":" + "00";
                    // remindDateSlash, a space, then the time; with no date picked yet the text
                    // starts with a space, parsing throws, and calculatedMillis keeps its earlier
                    // value.
                    String pickedDateTime = remindDateSlash + " " + time + ":" + "00";

                    Date parseddate = null;
                    try {
                        // Formatting now and parsing it back drops the milliseconds, so
                        // currentMillis is whole seconds; for example 10:15:30.750 becomes
                        // 10:15:30.000.
                        parseddate = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").parse(new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    currentMillis = parseddate.getTime();
                    Date dt = null;
                    try {
                        dt = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").parse(pickedDateTime);
                        calculatedMillis = dt.getTime();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    // A time earlier than now on the picked date is refused with a toast, and
                    // remindTimeTv keeps its previous text.
                    if (currentMillis > calculatedMillis) {
                        Toast.makeText(getContext(), "Please choose upcoming time", Toast.LENGTH_SHORT).show();
                    } else {
                        String appropriateTime = "";
                        try {
                            final SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
                            final Date dateObj = sdf.parse(time);
                            // Converts to 12-hour text, and the replacements turn locale forms
                            // such as "a.m." or "pm" into AM and PM, so 14:05 becomes "02:05 PM";
                            // the date listener later parses this text with an English hh:mm a
                            // pattern that expects AM or PM.
                            appropriateTime = new SimpleDateFormat("hh:mm a").format(dateObj);
                            if (appropriateTime.contains("a.m.")) {
                                appropriateTime = appropriateTime.replace("a.m.", "AM");
                            } else {
                                appropriateTime = appropriateTime.replace("p.m.", "PM");
                            }
                            if (appropriateTime.contains("am")) {
                                appropriateTime = appropriateTime.replace("am", "AM");
                            } else {
                                appropriateTime = appropriateTime.replace("pm", "PM");
                            }
                            remindTimeTv.setText(appropriateTime);
                        } catch (final Exception e) {
                            e.printStackTrace();
                        }
                        // Only an accepted time sets the offset NotificationHelper receives as the
                        // delay, so a refused one leaves the offset of the time still shown.
                        remindOffsetMillis = calculatedMillis - currentMillis;
                    }

                }

            }
        });

        // Opens a date picker on today whose minimum is one second before now, so today stays
        // selectable while earlier days are blocked.
        dateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Process to get Current Date
                final Calendar c = Calendar.getInstance();
                pickYear = c.get(Calendar.YEAR);
                pickMonth = c.get(Calendar.MONTH);
                pickDay = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datepicker = new DatePickerDialog(getContext(), new DateSetListener(), pickYear, pickMonth, pickDay);
                datepicker.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
                datepicker.show();

            }

            class DateSetListener implements DatePickerDialog.OnDateSetListener {

                @Override
                public void onDateSet(DatePicker view, int year, int month,
                                      int dayOfMonth) {

                    // Format of Selected date
                    SimpleDateFormat inputFormat = new SimpleDateFormat(
                            "yyyy-MM-dd");

                    // Required Date format
                    SimpleDateFormat outputFormat = new SimpleDateFormat(
                            "dd-MM-yyyy");
                    SimpleDateFormat outputFormat_s = new SimpleDateFormat(
                            "yyyy/MM/dd");

                    // DatePicker months count from 0, so month + 1 is the calendar month; the
                    // unpadded text still parses with yyyy-MM-dd because numeric fields accept
                    // single digits.
                    String input = year + "-" + (month + 1) + "-" + dayOfMonth;
                    Date date = null;
                    try {
                        date = inputFormat.parse(input);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    /** To get Required Date into TextView */
                    remindDateSlash = "";
                    // The slash form is what the time listener combines with the time to compute
                    // the delay. A time already shown is measured again from the new date; save
                    // refuses it if it has passed.
                    remindDateSlash = outputFormat_s.format(date);
                    remindDateTv.setText(outputFormat.format(date));
                    try {
                        // Combines the new date with the time already shown, using an English
                        // hh:mm a pattern that reads the AM or PM written by the time listener;
                        // with no time shown yet this parse throws and the previous offset stays.
                        calculatedMillis = new SimpleDateFormat("yyyy/MM/dd hh:mm a", Locale.ENGLISH).parse(remindDateSlash + " " + remindTimeTv.getText()).getTime();
                        remindOffsetMillis = calculatedMillis - new Date().getTime();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // Save first advances reminderId through generateReminderId and then stores the row under
        // the new value, so with the counter at 9 the reminder is saved and scheduled as 10. The
        // counter advances even when a check below fails, so stored values can skip numbers.
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                generateReminderId();
                // Values are read back from the views, so the date is in dd-MM-yyyy and the time
                // is the 12-hour text written by the time listener.
                String title = remindTitleEt.getText().toString().trim();
                String date = remindDateTv.getText().toString().trim();
                String time = remindTimeTv.getText().toString().trim();

                String message = remindMessageTv.getText().toString().trim();
                String dayDate = dayDateTv.getText().toString().trim();

                // The checks run in order: title, date, time, upcoming time, then message. Only the
                // first failing field is reported.
                if (title.length() == 0) {
                    remindTitleEt.requestFocus();
                    remindTitleEt.setError("Please enter remind title");
                } else if (date.length() == 0) {
                    Toast.makeText(getContext(), "Please select remind date", Toast.LENGTH_SHORT).show();
                } else if (time.length() == 0) {
                    Toast.makeText(getContext(), "Please select remind time", Toast.LENGTH_SHORT).show();
                } else if (remindOffsetMillis < 0) {
                    Toast.makeText(getContext(), "Please choose upcoming time", Toast.LENGTH_SHORT).show();
                } else if (message.length() == 0) {
                    Toast.makeText(getContext(), "Your reminder is empty", Toast.LENGTH_SHORT).show();
                } else {
                    // The stored body and heading come from reminderBody and categoryTitle rather
                    // than from the preview view.
                    reminderDb.addItem(String.valueOf(reminderId), title, date, time, reminderBody, categoryTitle, dayDate, "", "", "", "");
                    remindDialog.dismiss();
                    Toast.makeText(getContext(), "Reminder Added Successfully", Toast.LENGTH_SHORT).show();
                    // Scheduled under the same reminderId value as the stored row.
                    NotificationHelper.showNotification(getContext(), remindOffsetMillis, reminderId, title, date, time, reminderBody, categoryTitle, dayDate);
                }
            }
        });

        // Cancel only dismisses; the values the pickers wrote stay in their fields for the next
        // dialog.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                remindDialog.dismiss();
            }
        });

        remindDialog.show();
    }

    /**
     * This opens the same dialog layout, prefilled from the static fields of
     * Galdetec_Activity_Calender, to edit an existing reminder.
     */
    public void showEditRemindDialog() {
        // Builds the same layout as showRemindDialog, but renames save to Update and cancel to Ok
        // and prefills the title, date, time and message from the activity's static fields. The
        // date text must be in dd-MM-yyyy, because the time listener parses it that way.
        final Dialog remindDialog = new Dialog(getContext());
        remindDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        remindDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        remindDialog.setContentView(R.layout.remind_dialog);

        SimpleDateFormat sdf = new SimpleDateFormat("EEEE dd-MMMM-yyyy");
        String currentDate = sdf.format(new Date());
        remindTimeTv = (TextView) remindDialog.findViewById(R.id.remind_time);
        remindDateTv = (TextView) remindDialog.findViewById(R.id.remind_date);
        remindTitleEt = (EditText) remindDialog.findViewById(R.id.remind_title);
        remindMessageTv = (TextView) remindDialog.findViewById(R.id.remind_message_heading);
        headTv = (TextView) remindDialog.findViewById(R.id.head);
        dayDateTv = (TextView) remindDialog.findViewById(R.id.day_date);
        dayDateTv.setVisibility(View.VISIBLE);
        saveButton = (Button) remindDialog.findViewById(R.id.remind_save);
        cancelButton = (Button) remindDialog.findViewById(R.id.remind_cancel);
        saveButton.setText("Update");
        cancelButton.setText("Ok");
        timeImageBtn = (ImageButton) remindDialog.findViewById(R.id.time_image);
        dateImageBtn = (ImageButton) remindDialog.findViewById(R.id.date_image);
        LinearLayout timeLayout = (LinearLayout) remindDialog.findViewById(R.id.time_ly);
        LinearLayout dateLayout = (LinearLayout) remindDialog.findViewById(R.id.date_ly);
        LinearLayout editLayout = (LinearLayout) remindDialog.findViewById(R.id.edit_ly);
        headTv.setText(Galdetec_Activity_Calender.heading);
        headTv.setTypeface(null, Typeface.BOLD);
        dayDateTv.setText(Galdetec_Activity_Calender.dayDateStr);
        dayDateTv.setTypeface(null, Typeface.BOLD);
        remindTitleEt.setText(Galdetec_Activity_Calender.title);
        remindDateTv.setText(Galdetec_Activity_Calender.date);
        remindTimeTv.setText(Galdetec_Activity_Calender.time);
        // The stored message is HTML and is rendered for the preview; the update keeps the
        // original HTML and heading from the static fields rather than reading these views.
        remindMessageTv.setText(Html.fromHtml(Galdetec_Activity_Calender.message));

        remindTitleEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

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
                // Same picker as in the create dialog; here the result is checked against the date
                // currently shown in remindDateTv.
                final Calendar cldr = Calendar.getInstance();
                int hour = cldr.get(Calendar.HOUR_OF_DAY);
                int minutes = cldr.get(Calendar.MINUTE);
                TimePickerDialog picker = new TimePickerDialog(getContext(), new TimeSetListener(), hour, minutes, true);
                picker.setTitle("Select Time");
                picker.show();
            }

            class TimeSetListener implements TimePickerDialog.OnTimeSetListener {

                @Override
                public void onTimeSet(TimePicker view, int hourOfDay,
                                      int minute) {
                    String minutes = "";
                    if (minute < 10) {
                        minutes = "0" + minute;
                    } else {
                        minutes = String.valueOf(minute);
                    }
                    String time = hourOfDay + ":" + minutes + ":" + "00";
                    remindDateSlash = "";
                    // remindDateTv must hold a dd-MM-yyyy date here, as both the prefill and this
                    // dialog's date listener write it; it is rewritten as yyyy/MM/dd so it can be
                    // joined with the time.
                    remindDateSlash = remindDateTv.getText().toString().trim();
                    Date date = null;
                    try {
                        date = new SimpleDateFormat("dd-MM-yyyy").parse(remindDateSlash);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    SimpleDateFormat sd = new SimpleDateFormat("yyyy/MM/dd");
                    String format = sd.format(date);
                    // The time is appended once, giving yyyy/MM/dd H:mm:ss text for the parse
                    // below.
                    String pickedDateTime = format + " " + time;
                    Log.e("format", "===>" + format);
                    Log.e("Date_time", "===>" + pickedDateTime);

                    Date parseddate = null;
                    try {
                        // Cuts now to whole seconds, as in the create dialog.
                        parseddate = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").parse(new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    currentMillis = parseddate.getTime();
                    Date dt = null;
                    try {
                        dt = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").parse(pickedDateTime);
                        calculatedMillis = dt.getTime();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }


                    // A refused time leaves the shown time unchanged.
                    if (currentMillis > calculatedMillis) {
                        Toast.makeText(getContext(), "Please choose upcoming time", Toast.LENGTH_SHORT).show();
                    } else {
                        String appropriateTime = "";
                        try {
                            final SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
                            final Date dateObj = sdf.parse(time);
                            // Same 12-hour conversion and AM and PM replacements as in the create
                            // dialog.
                            appropriateTime = new SimpleDateFormat("hh:mm a").format(dateObj);
                            if (appropriateTime.contains("a.m.")) {
                                appropriateTime = appropriateTime.replace("a.m.", "AM");
                            } else {
                                appropriateTime = appropriateTime.replace("p.m.", "PM");
                            }
                            if (appropriateTime.contains("am")) {
                                appropriateTime = appropriateTime.replace("am", "AM");
                            } else {
                                appropriateTime = appropriateTime.replace("pm", "PM");
                            }
                            remindTimeTv.setText(appropriateTime);
                        } catch (final Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Stored after either branch, so a refused past time still sets a negative
                    // offset.
                    remindOffsetMillis = calculatedMillis - currentMillis;

                }

            }
        });


        dateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Process to get Current Date
                final Calendar c = Calendar.getInstance();
                pickYear = c.get(Calendar.YEAR);
                pickMonth = c.get(Calendar.MONTH);
                pickDay = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datepicker = new DatePickerDialog(getContext(), new DateSetListener(), pickYear, pickMonth, pickDay);
                // Same minimum date as in the create dialog.
                datepicker.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
                datepicker.show();

            }

            class DateSetListener implements DatePickerDialog.OnDateSetListener {

                @Override
                public void onDateSet(DatePicker view, int year, int month,
                                      int dayOfMonth) {

                    // Format of Selected date
                    SimpleDateFormat inputFormat = new SimpleDateFormat(
                            "yyyy-MM-dd");

                    // Required Date format
                    SimpleDateFormat outputFormat = new SimpleDateFormat(
                            "dd-MM-yyyy");
                    SimpleDateFormat outputFormat_s = new SimpleDateFormat(
                            "yyyy/MM/dd");

                    String input = year + "-" + (month + 1) + "-" + dayOfMonth;
                    Date date = null;
                    try {
                        date = inputFormat.parse(input);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    /** To get Required Date into TextView */
                    remindDateSlash = "";
                    remindDateSlash = outputFormat_s.format(date);
                    // Only the shown date and remindDateSlash change; the offset is recalculated
                    // only when a time is picked afterwards.
                    remindDateTv.setText(outputFormat.format(date));
                }
            }
        });

        // Update checks the title, the date, whether any time pick has set currentMillis, and the
        // message, in that order, reporting only the first failure. It then rewrites the row keyed
        // by the activity's notificationId and reschedules with remindOffsetMillis.
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title = remindTitleEt.getText().toString().trim();
                String date = remindDateTv.getText().toString().trim();
                String time = remindTimeTv.getText().toString().trim();
                String message = remindMessageTv.getText().toString().trim();
                String dayDate = dayDateTv.getText().toString().trim();

                Log.e("currentmillis", "===>" + currentMillis);
                Log.e("calculated", "===>" + calculatedMillis);
                if (title.length() == 0) {
                    remindTitleEt.requestFocus();
                    remindTitleEt.setError("Please enter remind title");
                } else if (date.length() == 0) {
                    Toast.makeText(getContext(), "Please select remind date", Toast.LENGTH_SHORT).show();
                } else if (currentMillis == 0) {
                    Toast.makeText(getContext(), "Please choose upcoming time", Toast.LENGTH_SHORT).show();
                } else if (message.length() == 0) {
                    Toast.makeText(getContext(), "Your reminder is empty", Toast.LENGTH_SHORT).show();
                } else {
                    // Message and heading come from the static fields, so the original section
                    // text is kept, while the title, date, time and day line come from the dialog.
                    reminderDb.updateItem(Galdetec_Activity_Calender.notificationId, title, date, time, Galdetec_Activity_Calender.message, Galdetec_Activity_Calender.heading, dayDate, "", "", "");
                    remindDialog.dismiss();
                    Toast.makeText(getContext(), "Reminder Updated Successfully", Toast.LENGTH_SHORT).show();

                    // notificationId must be an integer string, or Integer.parseInt throws here
                    // after the row has already been updated.
                    NotificationHelper.showNotification(getContext(), remindOffsetMillis, Integer.parseInt(Galdetec_Activity_Calender.notificationId), title, date, time, Galdetec_Activity_Calender.message, Galdetec_Activity_Calender.heading, dayDate);
                }
            }
        });

        // Labelled Ok in this dialog; it closes without updating.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                remindDialog.dismiss();
            }
        });

        remindDialog.show();
    }

    /**
     * Returns the current counter as "Reminder-" plus its value and then increments it, so a
     * counter of 9 returns "Reminder-9" and leaves 10. Being static and synchronized, two calls to
     * this method never return the same value.
     */
    public synchronized static String generateReminderId() {
        String id = "Reminder-" + reminderId;
        reminderId++;
        return id;
    }

    /**
     * Handles the reminder-list button: sets clickAction to 1, then shows the first ready ad,
     * checking fbInterstitialAd before interstitialAd, and the list opens from that ad's close
     * callback. With no ad ready it opens the list at once and may show a StartApp ad.
     */
    class ReminderClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            clickAction = 1;
            // c() is reached only after the null check and only when b() returns true.
            if (fbInterstitialAd != null && fbInterstitialAd.b()) {
                fbInterstitialAd.c();
            } else if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                startActivity(new Intent(getContext(), Galdetec_Reminder_NotificationActivity.class));
                if (AdConfig.startAppId != "") {
                    StartAppAd.showAd(MyApplication.getInstance());
                }
            }
        }
    }

    /**
     * Reacts to the calendar: a day click loads that day, after an ad if one is ready, and a month
     * scroll loads the first day of the new month.
     */
    class CalendarDayListener implements CompactCalendarView.CompactCalendarViewListener {
        @Override
        public void onDayClick(Date dateClicked) {
            // clickAction and selectedDate are set before any ad is shown, because the ad close
            // callbacks read them to finish this click. Here interstitialAd is tried before
            // fbInterstitialAd, the reverse of the order used by the reminder button.
            clickAction = 0;
            selectedDate = dateClicked;
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else if (fbInterstitialAd != null && fbInterstitialAd.b()) {
                fbInterstitialAd.c();
            } else {
                // No ad is ready, so the day is loaded directly with the same parsing as the ad
                // callbacks, and a StartApp ad may follow.
                Log.d("", "Day was clicked: " + dateClicked + " with events " + calendarView.getEvents(dateClicked));
                try {
                    Date date = new SimpleDateFormat("E MMM dd HH:mm:ss Z yyyy", Locale.ENGLISH).parse(String.valueOf(dateClicked));
                    System.out.println(date);
                    Calendar now = Calendar.getInstance();
                    now.setTime(date);
                    int year = now.get(Calendar.YEAR);
                    int month = now.get(Calendar.MONTH) + 1;
                    int day = now.get(Calendar.DATE);
                    String unpaddedDate = year + "-" + month + "-" + day;
                    selectedDateText = normalizeDate(unpaddedDate);
                    dayData = panchangDb.getPanchangsByDate(selectedDateText);
                    showPanchangDetails();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (AdConfig.startAppId != "") {
                    StartAppAd.showAd(MyApplication.getInstance());
                }
            }
        }

        @Override
        public void onMonthScroll(Date firstDayOfNewMonth) {
            // Updates the title for the new month, then loads and shows the panchang of its first
            // day, so a scroll also changes the detail panel and the day that the plus buttons
            // use.
            Log.d("", "Month was scrolled to: " + firstDayOfNewMonth);
            Galdetec_Activity_Calender ca = (Galdetec_Activity_Calender) NotificationHelper.getContext();
            monthTitleTv.setText(ca.getMonthName(ca.getMonth(firstDayOfNewMonth.getTime())) + " - " + ca.getYear(firstDayOfNewMonth.getTime()));
            long current = System.currentTimeMillis();
            // monthName and yearText are reset from the current time, not from the scrolled month;
            // the arrow handlers recompute both from the calendar before checking their bounds.
            monthName = String.valueOf(ca.getMonth(current));
            yearText = String.valueOf(ca.getYear(current));
            try {
                // If this parse throws, the title has already changed but the panel keeps the
                // previous day.
                Date date = new SimpleDateFormat("E MMM dd HH:mm:ss Z yyyy", Locale.ENGLISH).parse(String.valueOf(firstDayOfNewMonth));
                System.out.println(date);
                Calendar now = Calendar.getInstance();
                now.setTime(date);
                int year = now.get(Calendar.YEAR);
                int month = now.get(Calendar.MONTH) + 1;
                int day = now.get(Calendar.DATE);
                String unpaddedDate = year + "-" + month + "-" + day;
                selectedDateText = normalizeDate(unpaddedDate);
                dayData = panchangDb.getPanchangsByDate(selectedDateText);
                showPanchangDetails();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
