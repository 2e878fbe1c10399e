/*
 * Exercises the calendar screen against the app's panchang database. It covers the month title,
 * the event dots, the fields and entry lists shown for a tapped day, and month arrows bounded by
 * the data range. It also follows reminders from a field's plus button through to their
 * notification and the reminder list. Tests place data on dates near today with copyDay, which
 * clones a bundled day's rows onto another date, then start the activity and drive it by taps,
 * clicks and dialog buttons. Each action is followed by idling the main looper so posted work,
 * picker callbacks and scheduled reminders run before anything is read. Dialogs are fetched with
 * ShadowDialog.getLatestDialog, so every helper relies on the last dialog opened being the one it
 * wants.
 */
package galdetec.hindu.calendar.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.github.sundeepk.compactcalendarview.domain.Event;

import galdetec.hindu.calendar.R;
import galdetec.hindu.calendar.activities.Galdetec_Activity_Calender;
import galdetec.hindu.calendar.activities.Galdetec_Reminder_NotificationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.time.Duration;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.CalendarDbHelper;
import unnamed.ShoppingCartDbHelper;

@RunWith(RobolectricTestRunner.class)
public class PanchangTabTest {
    /**
     * Set by start() or by a test that builds its own instance; every view helper below reads from
     * it.
     */
    Galdetec_Activity_Calender activity;

    /** Copies a bundled March 2018 day to another date of the app's database copy. */
    static void copyDay(String from, Calendar to) {
        SQLiteDatabase db = new CalendarDbHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        // The temporary table holds the source day's rows so they can be changed before they go
        // back into panchangs.
        db.execSQL("CREATE TEMP TABLE t AS SELECT * FROM panchangs WHERE date = ?", new Object[]{from});
        // Ids are shifted by 1000 times the day of month plus the 0-based month, so the copies
        // never reuse their source ids; the offset is never zero because the day is at least 1.
        // For example, copying to the 4th of March adds 4000 + 2 = 4002. The date column gets the
        // target in yyyy-MM-dd form.
        db.execSQL("UPDATE t SET id = id + ?, date = ?", new Object[]{1000 * to.get(Calendar.DATE) + to.get(Calendar.MONTH), ymd(to)});
        db.execSQL("INSERT INTO panchangs SELECT * FROM t");
        // Dropping t lets a later copyDay in the same test create it again.
        db.execSQL("DROP TABLE t");
    }

    static String ymd(Calendar c) {
        // Uses the same yyyy-MM-dd form as the date column that copyDay matches and writes.
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    static Calendar day(int dayOfMonth) {
        // Keeps today's year, month and time of day; only the day changes.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DATE, dayOfMonth);
        return c;
    }

    void start() {
        // popup is static, so it is cleared before each build to keep a value from an earlier test
        // out of this activity.
        Galdetec_Activity_Calender.popup = null;
        activity = Robolectric.setupActivity(Galdetec_Activity_Calender.class);
        // Runs the work the activity posted during setup, so the calendar and lists are filled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    int rows(int id) {
        return ((ListView) activity.findViewById(id)).getAdapter().getCount();
    }

    List<Integer> colors(long millis) {
        List<Integer> colors = new ArrayList<>();
        // Returns the events the calendar holds for the day containing millis, in the order it
        // returns them.
        for (Event e : ((CompactCalendarView) activity.findViewById(R.id.compactcalendar_view)).getEvents(millis)) {
            colors.add(e.getColor());
        }
        return colors;
    }

    /** Taps a day of the shown month where the calendar draws it. */
    void tap(int dayOfMonth) {
        CompactCalendarView cv = (CompactCalendarView) activity.findViewById(R.id.compactcalendar_view);
        // Draws once onto a bitmap of the view's own size so the calendar is in a drawn state
        // before its day height is read.
        cv.draw(new Canvas(Bitmap.createBitmap(cv.getWidth(), cv.getHeight(), Bitmap.Config.ARGB_8888)));
        Calendar first = Calendar.getInstance();
        first.setTime(cv.getFirstDayOfCurrentMonth());
        // Gives the day's grid index with Sunday as column 0, so the 1st sits at its weekday's
        // offset. For example, a month starting on Thursday (DAY_OF_WEEK 5) puts day 3 at 5 - 1 +
        // 3 - 1 = 6, the last column of row 0.
        int cell = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY + dayOfMonth - 1;
        // width / 7 is integer division, so any remainder pixels are dropped from the cell width.
        float w = cv.getWidth() / 7, h = cv.getHeightPerDay();
        // Targets the centre of the cell; the 1 + places day row 0 one cell height below the top
        // of the view.
        float x = w * (cell % 7) + w / 2, y = h * (1 + cell / 7) + h / 2;
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, make a tap rather than a scroll.
        cv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        cv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Lets the day-selection handling fill the views before they are read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void opensOnTodayWithTheMonthTitleAndDots() throws Exception {
        // The source day has a festival, so today's row gets one too.
        copyDay("2018-03-02", Calendar.getInstance());
        start();
        Calendar now = Calendar.getInstance();
        // getMonthName takes a 1-based month, hence the + 1 on Calendar's 0-based MONTH.
        assertEquals(activity.getMonthName(now.get(Calendar.MONTH) + 1) + " - " + now.get(Calendar.YEAR), text(R.id.tv_month));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.festival_lay).getVisibility());
        ListView festivals = (ListView) activity.findViewById(R.id.festival_list);
        assertEquals("होली", ((TextView) festivals.getAdapter().getView(0, null, festivals)).getText().toString());
        // Formatting then parsing today drops the time of day, giving local midnight, the start of
        // the day.
        assertEquals(List.of(Color.GREEN, Color.LTGRAY), colors(new SimpleDateFormat("yyyy-MM-dd").parse(ymd(now)).getTime()));
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        // The bundled days keep their own dots, while the 3rd has none.
        assertEquals(List.of(Color.GREEN), colors(f.parse("2018-03-01").getTime()));
        assertEquals(List.of(Color.GREEN, Color.BLACK), colors(f.parse("2018-03-17").getTime()));
        assertEquals(List.of(Color.GREEN, Color.LTGRAY), colors(f.parse("2018-03-31").getTime()));
        assertEquals(List.of(), colors(f.parse("2018-03-03").getTime()));
    }

    @Test
    public void tappingADayShowsItsPanchang() {
        // Picks a day other than today (4 when today is the 3rd), so the tap moves the selection
        // instead of hitting the day already shown.
        int target = Calendar.getInstance().get(Calendar.DATE) == 3 ? 4 : 3;
        copyDay("2018-03-03", day(target));
        start();
        tap(target);
        assertEquals(View.GONE, activity.findViewById(R.id.festival_lay).getVisibility());
        // Each list has one row per entry in the tapped day's data.
        assertEquals(1, rows(R.id.tithi_list));
        assertEquals(3, rows(R.id.karan_list));
        assertEquals(2, rows(R.id.yogam_list));
        assertEquals("सूर्या राशी: कुम्भ", text(R.id.sun_rashi_tv));
        assertEquals("शनिवार", text(R.id.day_name_tv));
        // The fields are joined with | so one assertion shows every value. kaal_text_first holds a
        // line break of its own, and durmuhurth_tv holds two ranges on two lines.
        assertEquals("सूर्योदय 06:40 AM|सूर्यास्त 06:21 PM|चंद्रोदय 08:30 PM|चंद्रास्त 08:50 AM|चंद्र राशी: तुला"
                + "|चैत्र - कृष्ण पक्ष\nविक्रम संवत 2074|शक संवत 1939|प्रजापति योग|12:07 PM से 12:55 PM|02:51 PM से 04:21 PM"
                + "|09:00 AM से 10:30 AM|01:30 PM से 03:00 PM|06:30 AM से 08:00 AM|10:16 AM से 11:04 AM\n03:05 PM से 03:53 PM"
                + "|06:11 PM से 07:41 PM", String.join("|", text(R.id.sun_rise_time_tv), text(R.id.sun_down_time_tv),
                text(R.id.moon_rise_time_tv), text(R.id.moon_down_time_tv), text(R.id.moon_rashi_tv), text(R.id.kaal_text_first),
                text(R.id.kaal_text_second), text(R.id.anandi_yoga_tv), text(R.id.abhijeet_muhurth_tv), text(R.id.amrit_kaal_tv),
                text(R.id.rahu_kaal_tv), text(R.id.yama_gandam_tv), text(R.id.kulika_tv), text(R.id.durmuhurth_tv), text(R.id.varjyam_tv)));
    }

    @Test
    public void tappingADayShowsItsPanchangInAHindiLocaleToo() {
        int target = Calendar.getInstance().get(Calendar.DATE) == 3 ? 4 : 3;
        copyDay("2018-03-03", day(target));
        start();
        Locale locale = Locale.getDefault();
        // The default locale is switched only around the tap and restored in finally, so a failed
        // tap does not leave it for later tests.
        Locale.setDefault(new Locale("hi", "IN"));
        try {
            tap(target);
        } finally {
            Locale.setDefault(locale);
        }
        // The weekday reads the same as it does under the default locale in the previous test.
        assertEquals("शनिवार", text(R.id.day_name_tv));
    }

    @Test
    public void aPlusOnADayWithoutDataOpensNothing() {
        start(); // today has no row
        activity.findViewById(R.id.tithi_plus_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // No dialog was opened earlier in this test, so null means the plus click opened none.
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void entriesFollowTheText() {
        copyDay("2018-03-01", day(1));
        copyDay("2018-03-04", day(4));
        copyDay("2018-03-05", day(5));
        start();
        tap(1); // one tithi, nakshatra and yogam entry, two karan, a festival
        assertEquals(View.VISIBLE, activity.findViewById(R.id.festival_lay).getVisibility());
        assertEquals("1 1 2 1", counts());
        tap(4); // two tithi entries, no festival
        assertEquals(View.GONE, activity.findViewById(R.id.festival_lay).getVisibility());
        assertEquals("2 1 2 1", counts());
        tap(5); // two nakshatra entries; the yogam's short second part is not an entry
        assertEquals("1 2 2 1", counts());
        ListView list = (ListView) activity.findViewById(R.id.nakshtra_list);
        // Builds the second nakshatra row straight from the adapter. Its start shows the day, the
        // month name and the time.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("स्वाति", ((TextView) row.findViewById(R.id.item_name)).getText().toString());
        assertEquals("05 मार्च 12:40 PM", ((TextView) row.findViewById(R.id.item_start)).getText().toString());
    }

    void click(int id, int times) {
        // All clicks run before a single idle, so the work they post runs together afterwards.
        for (int i = 0; i < times; i++) {
            activity.findViewById(id).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    int background(int id) {
        // Returns the resource id the background was created from, which tells the normal arrow
        // from its grey form.
        return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
    }

    @Test
    public void arrowsChangeTheMonthWithinTheDataRange() {
        // Uses the 1st of last month, the day the screen shows after one step back, as the weekday
        // check below relies on.
        Calendar previous = day(1);
        previous.add(Calendar.MONTH, -1);
        copyDay("2018-03-10", previous);
        start();
        click(R.id.ib_left_arrow_custom, 1);
        assertEquals(activity.getMonthName(previous.get(Calendar.MONTH) + 1) + " - " + previous.get(Calendar.YEAR), text(R.id.tv_month));
        // The label shows the weekday of the copied row's source day, whatever weekday the target
        // date falls on.
        assertEquals("शनिवार", text(R.id.day_name_tv));
        PrintStream err = System.err;
        System.setErr(new PrintStream(new ByteArrayOutputStream())); // months without data log their lookup error
        // Steps back until the earliest month with data is shown; the extra click after the loop
        // must leave the title unchanged.
        while (!text(R.id.tv_month).equals("जनवरी - 2017")) {
            click(R.id.ib_left_arrow_custom, 1);
        }
        click(R.id.ib_left_arrow_custom, 1);
        System.setErr(err);
        assertEquals("जनवरी - 2017", text(R.id.tv_month));
        // At the lower bound the left arrow switches to its grey drawable.
        assertEquals(R.drawable.left_arrowgrey, background(R.id.ib_left_arrow));
        // Fourteen steps from January reach March of the next year: 12 months to the next January,
        // plus 2.
        click(R.id.b_right_arrow_custom, 14);
        assertEquals("मार्च - 2018", text(R.id.tv_month));
        assertEquals(R.mipmap.left_arrow, background(R.id.ib_left_arrow));
        // The 1st of that month is shown, a bundled day that has a festival.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.festival_lay).getVisibility());
        assertEquals("गुरुवार", text(R.id.day_name_tv));
        System.setErr(new PrintStream(new ByteArrayOutputStream()));
        // March plus nine months is December, the last month with data. The tenth click is
        // refused, so the title stops there and the right arrow turns grey.
        click(R.id.b_right_arrow_custom, 10);
        System.setErr(err);
        assertEquals("दिसंबर - 2018", text(R.id.tv_month));
        assertEquals(R.drawable.right_arrowgrey, background(R.id.ib_right_arrow));
    }

    static Calendar tomorrow() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, 1);
        return c;
    }

    void pickDate(Dialog dialog) {
        // Defaults to tomorrow, a day that is always in the future.
        pickDate(dialog, tomorrow());
    }

    void pickDate(Dialog dialog, Calendar c) {
        dialog.findViewById(R.id.date_ly).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar.MONTH is 0-based, as DatePickerDialog.updateDate expects.
        picker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE));
        // Pressing OK hands the date to the reminder dialog's listener, and the idle runs anything
        // it posts.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    void pickTime(Dialog dialog) {
        // Defaults to 10:30, which the dialog shows as 10:30 AM.
        pickTime(dialog, 10, 30);
    }

    void pickTime(Dialog dialog, int hour, int minute) {
        dialog.findViewById(R.id.time_ly).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    Dialog save(Dialog dialog) {
        dialog.findViewById(R.id.remind_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the dialog so a check can chain onto it.
        return dialog;
    }

    @Test
    public void plusButtonSavesAReminder() {
        copyDay("2018-03-04", Calendar.getInstance());
        SQLiteDatabase db = new CalendarDbHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        // Today gets the 4th's data but with an empty varjyam, to see saving refuse a reminder
        // whose field has no text.
        db.execSQL("UPDATE panchangs SET varjyam = '' WHERE date = ?", new Object[]{ymd(Calendar.getInstance())});
        start();
        activity.findViewById(R.id.varjyam_plus_btn).performClick();
        // The plus button first opens a chooser dialog; its remind_ly item opens the reminder
        // form, which then becomes the latest dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.remind_ly).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.remind_title)).setText("x");
        pickDate(dialog);
        pickTime(dialog);
        save(dialog);
        // Every form field is filled, yet the empty varjyam text makes the reminder empty.
        assertEquals("Your reminder is empty", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.tithi_plus_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.remind_ly).performClick();
        dialog = ShadowDialog.getLatestDialog();
        Calendar now = Calendar.getInstance();
        assertEquals("तिथि", text(dialog, R.id.head));
        // day_date is built from the activity's own helpers: weekday, two-digit day, month name
        // and year.
        assertEquals("पंचांग - " + activity.getHindiWeekday(new SimpleDateFormat("EEEE").format(now.getTime())) + " "
                + new SimpleDateFormat("dd").format(now.getTime()) + "-" + activity.getMonthName(now.get(Calendar.MONTH) + 1)
                + "-" + now.get(Calendar.YEAR), text(dialog, R.id.day_date));
        // The message lists each tithi entry of the day as name, start and end on separate lines;
        // trim drops the surrounding whitespace.
        assertEquals("द्वितीया\n03 मार्च 10:28 AM\n04 मार्च 10:28 AM\nतृतीया\n04 मार्च 10:28 AM\n05 मार्च 09:28 AM",
                text(dialog, R.id.remind_message_heading).trim());
        // Saving checks fields in a fixed order: the title first, as an error on the field, then
        // the date and then the time, each reported by a toast.
        assertEquals("Please enter remind title", ((EditText) save(dialog).findViewById(R.id.remind_title)).getError().toString());
        ((EditText) dialog.findViewById(R.id.remind_title)).setText("तिथि देखें");
        save(dialog);
        assertEquals("Please select remind date", ShadowToast.getTextOfLatestToast());
        pickDate(dialog);
        save(dialog);
        assertEquals("Please select remind time", ShadowToast.getTextOfLatestToast());
        pickTime(dialog);
        assertEquals("10:30 AM", text(dialog, R.id.remind_time));
        save(dialog);
        assertEquals("Reminder Added Successfully", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofDays(2)); // past the reminder's time
        NotificationManager nm = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
        activity.findViewById(R.id.ib_reminder).performClick(); // the reminder icon opens the list, which shows it
        Activity list = Robolectric.buildActivity(Galdetec_Reminder_NotificationActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        ListView rows = (ListView) list.findViewById(R.id.list_notification);
        View row = rows.getAdapter().getView(0, null, rows);
        // The row shows the title, the date as dd-MM-yyyy, the time, and the field heading as its
        // message.
        assertEquals("तिथि देखें " + new SimpleDateFormat("dd-MM-yyyy").format(tomorrow().getTime()) + " 10:30 AM तिथि",
                ((TextView) row.findViewById(R.id.title)).getText() + " " + ((TextView) row.findViewById(R.id.date)).getText() + " "
                + ((TextView) row.findViewById(R.id.time)).getText() + " " + ((TextView) row.findViewById(R.id.message)).getText());
    }

    @Test
    public void theNotificationComesAtTheShownDateAndTime() {
        Calendar now = Calendar.getInstance();
        // Skips from 23:58 on, because the first reminder is set for 23:59 today and must still
        // lie ahead.
        assumeTrue(now.get(Calendar.HOUR_OF_DAY) < 23 || now.get(Calendar.MINUTE) < 58);
        copyDay("2018-03-04", now);
        start();
        NotificationManager nm = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        for (int i = 0; i < 2; i++) {
            activity.findViewById(R.id.tithi_plus_btn).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.remind_ly).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.remind_title)).setText("x");
            if (i == 0) {
                // The first reminder is today at 23:59, followed by an attempt at 00:00 today,
                // which has already passed.
                pickDate(dialog, now);
                pickTime(dialog, 23, 59);
                pickTime(dialog, 0, 0); // refused: the shown time stays 11:59 PM
            } else {
                // The second reminder is tomorrow at 10:30, then moved to the day after while it
                // keeps 10:30.
                pickDate(dialog);
                pickTime(dialog);
                Calendar later = tomorrow();
                later.add(Calendar.DATE, 1);
                pickDate(dialog, later); // the time stays, on the later date
            }
            save(dialog);
            assertEquals("Reminder Added Successfully", ShadowToast.getTextOfLatestToast());
            // No notification appears at saving, since both reminders lie in the future.
            assertEquals(0, shadowOf(nm).size());
        }
        Calendar at = tomorrow();
        at.set(Calendar.HOUR_OF_DAY, 10);
        at.set(Calendar.MINUTE, 31);
        // Idling to tomorrow at 10:31 passes 23:59 today but stays a day short of the second
        // reminder, so exactly one notification is out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(at.getTimeInMillis() - new Date().getTime()));
        assertEquals(1, shadowOf(nm).size());
        // One more day passes 10:30 on the day after tomorrow and fires the second reminder.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofDays(1));
        assertEquals(2, shadowOf(nm).size());
    }

    @Test
    public void notificationOpensTheEditDialog() {
        String date = new SimpleDateFormat("dd-MM-yyyy").format(tomorrow().getTime());
        // Stores a reminder with id 5, the same value as the notificationId extra below, so the
        // dialog edits that row.
        new ShoppingCartDbHelper(RuntimeEnvironment.getApplication()).addItem("5", "पुराना", date, "09:00 AM", "<b>तृतीया</b>", "तिथि", "पंचांग - x", "", "", "", "");
        // popup set to 1 makes the activity open the reminder dialog at start, filled from the
        // other extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Galdetec_Activity_Calender.class)
                .putExtra("popup", "1").putExtra("heading", "तिथि").putExtra("day__date_str", "पंचांग - x")
                .putExtra("title", "पुराना").putExtra("date", date).putExtra("time", "09:00 AM")
                .putExtra("message", "<b>तृतीया</b>").putExtra("notificationId", "5");
        activity = Robolectric.buildActivity(Galdetec_Activity_Calender.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The message shows the text without the <b> tags, and the save button reads Update for an
        // existing reminder.
        assertEquals("तिथि|पंचांग - x|पुराना|" + date + "|09:00 AM|तृतीया|Update", text(dialog, R.id.head) + "|"
                + text(dialog, R.id.day_date) + "|" + text(dialog, R.id.remind_title) + "|" + text(dialog, R.id.remind_date)
                + "|" + text(dialog, R.id.remind_time) + "|" + text(dialog, R.id.remind_message_heading) + "|" + text(dialog, R.id.remind_save));
        ((EditText) dialog.findViewById(R.id.remind_title)).setText("नया");
        pickTime(dialog);
        save(dialog);
        assertEquals("Reminder Updated Successfully", ShadowToast.getTextOfLatestToast());
        Cursor c = new ShoppingCartDbHelper(activity).getItems();
        c.moveToFirst();
        // Reads columns 0, 1 and 3 of the only stored row: id, title and time. The id is still 5,
        // so the row was updated in place.
        assertEquals("5 नया 10:30 AM", c.getString(0) + " " + c.getString(1) + " " + c.getString(3));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofDays(2)); // past the reminder's time
        NotificationManager nm = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
    }

    String counts() {
        // Row counts of the tithi, nakshatra, karan and yogam lists, in that order, separated by
        // spaces.
        return rows(R.id.tithi_list) + " " + rows(R.id.nakshtra_list) + " " + rows(R.id.karan_list) + " " + rows(R.id.yogam_list);
    }
}
