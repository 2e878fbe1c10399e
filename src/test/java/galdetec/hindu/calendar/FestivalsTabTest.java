/*
 * Robolectric tests for the festivals tab of the calendar screen. Each test writes festival rows
 * straight into the app's SQLite database through CalendarDbHelper. It then starts
 * Galdetec_Activity_Calender, taps the festival tab, and reads the month title, list rows, arrow
 * backgrounds, reminder dialogs and toasts. Rows have to be inserted before openTab, because the
 * tab runs its query when it opens. Every tap goes through click, which drains the main looper so
 * that dialogs and list refreshes exist before the next lookup; reminder tests then read the saved
 * row back and advance the looper clock to see the notification.
 */
package galdetec.hindu.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import galdetec.hindu.calendar.activities.Galdetec_Activity_Calender;
import galdetec.hindu.calendar.activities.Galdetec_Reminder_NotificationActivity;
import java.time.Duration;
import java.util.Calendar;
import java.util.Date;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import unnamed.CalendarDbHelper;
import unnamed.ShoppingCartDbHelper;

/** The festivals tab (ReminderFragment) of the calendar screen, on rows added to the app's database. */
@RunWith(RobolectricTestRunner.class)
public class FestivalsTabTest {
    /**
     * Application context from Robolectric; both database helpers are opened on it, so the rows
     * written here are the ones the activity reads.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private Galdetec_Activity_Calender activity;
    /**
     * Taken once per test in setUp; tests clone it rather than change it, so every derived date
     * starts from the same instant.
     */
    private Calendar now;
    private String ym;

    @Before
    public void setUp() {
        now = Calendar.getInstance();
        // Four-digit year, a dash, then the two-digit month: the prefix of the stored festival
        // dates, so appending "-01" gives the first day in the same text form the rows hold.
        ym = String.format("%tY-%<tm", now);
    }

    private void addFestival(int id, String date, String day, String text) {
        // A new helper for each insert; the connection is closed afterwards so the activity's own
        // helper opens a database that already holds the row.
        SQLiteDatabase db = new CalendarDbHelper(app).getWritableDatabase();
        // The ten placeholders fill every column by position, so this breaks if the table gains or
        // loses a column; the last six columns get empty strings.
        db.execSQL("INSERT INTO festivals VALUES (?,?,?,?,?,?,?,?,?,?)",
                new Object[]{id, date, day, text, "", "", "", "", "", ""});
        db.close();
    }

    private void openTab() {
        // setupActivity runs create, start and resume, so the activity is on screen before the tab
        // is tapped.
        activity = Robolectric.setupActivity(Galdetec_Activity_Calender.class);
        click(activity.findViewById(R.id.tab_festival));
    }

    private void click(View view) {
        // performClick returns true only when a click listener ran, so a view with no handler
        // fails here instead of silently doing nothing.
        assertTrue(view.performClick());
        // Runs everything posted to the main looper, such as showing a dialog or refreshing the
        // list, before the caller looks for it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private String dialogText(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private String title(Calendar month) {
        // getMonthName takes a 1-based month while Calendar.MONTH is 0-based, hence the + 1: index
        // 0 is asked for as month 1.
        return activity.getMonthName(month.get(Calendar.MONTH) + 1) + " - " + month.get(Calendar.YEAR);
    }

    /** Each row as "date, day | description". */
    private String rows() {
        ListView list = activity.findViewById(R.id.listview_festivals);
        StringBuilder out = new StringBuilder();
        // Builds each row from the adapter with no recycled view, so every row is read even when
        // the ListView has not laid it out.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            out.append(((TextView) row.findViewById(R.id.date_day_tv)).getText()).append(" | ")
                    .append(((TextView) row.findViewById(R.id.below_date_day_tv)).getText()).append('\n');
        }
        return out.toString();
    }

    private View plusOfRow(int index) {
        ListView list = activity.findViewById(R.id.listview_festivals);
        // A ListView only creates child views during layout; the 4000-pixel height lets the rows
        // the tests use become children, and getChildAt counts from the first visible row, which
        // is row 0 here.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list.getChildAt(index).findViewById(R.id.plus_sign);
    }

    private void pick(Dialog picker) {
        // Date and time pickers are AlertDialogs; tapping the positive button delivers the picked
        // value to the listener the app set.
        click(((android.app.AlertDialog) picker).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private void pickDate(Dialog reminder, Calendar day) {
        click(reminder.findViewById(R.id.date_ly));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are 0-based like Calendar.MONTH, so the Calendar fields pass
        // straight through.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        pick(picker);
    }

    private void pickTime(Dialog reminder, int hour, int minute) {
        click(reminder.findViewById(R.id.time_ly));
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Hour in 24-hour form; the reminder dialog shows it as 12-hour text, so 10 and 5 become
        // 10:05 AM.
        picker.updateTime(hour, minute);
        pick(picker);
    }

    private Dialog openReminderDialog(int row) {
        // The plus sign opens a first dialog, and that dialog's remind row opens the reminder
        // dialog, which is then the latest one shown.
        click(plusOfRow(row));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.remind_ly));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void openingTheTabListsTheMonthsFestivalsInDateOrder() {
        // Last day of the current month from getActualMaximum, for example 30 for a 30-day month,
        // joined to the year-month prefix.
        String last = ym + "-" + now.getActualMaximum(Calendar.DAY_OF_MONTH);
        Calendar next = (Calendar) now.clone();
        next.add(Calendar.MONTH, 1);
        // Inserted before the first-day row, so the expected order can only come from the tab
        // sorting by date; the row dated in the next month must not appear at all.
        addFestival(9001, last, "सोमवार", "अंतिम पर्व");
        addFestival(9002, ym + "-01", "रविवार", "पहला पर्व");
        addFestival(9003, String.format("%tY-%<tm-01", next), "मंगलवार", "अगले माह");
        openTab();
        assertEquals(title(now), text(R.id.tv_month));
        assertEquals(ym + "-01, रविवार | पहला पर्व\n" + last + ", सोमवार | अंतिम पर्व\n", rows());
    }

    @Test
    public void arrowsMoveOneMonthAndRequery() {
        Calendar next = (Calendar) now.clone();
        next.set(Calendar.DAY_OF_MONTH, 1);
        next.add(Calendar.MONTH, 1);
        String nextDate = String.format("%tY-%<tm-05", next);
        addFestival(9001, ym + "-02", "रविवार", "इस माह");
        addFestival(9002, nextDate, "शुक्रवार", "अगले माह");
        openTab();
        click(activity.findViewById(R.id.b_right_arrow_custom));
        assertEquals(title(next), text(R.id.tv_month));
        assertEquals(nextDate + ", शुक्रवार | अगले माह\n", rows());
        click(activity.findViewById(R.id.ib_left_arrow_custom));
        assertEquals(title(now), text(R.id.tv_month));
        assertEquals(ym + "-02, रविवार | इस माह\n", rows());
    }

    @Test
    public void arrowsStopInJanuary2017AndDecember2018() {
        openTab();
        String bundled = "";
        // No rows are added in this test, so the March 2018 rows checked below come from data the
        // app ships. The loop walks left one month at a time and keeps the rows shown while the
        // title reads March 2018.
        while (!text(R.id.tv_month).equals("जनवरी - 2017")) {
            click(activity.findViewById(R.id.ib_left_arrow_custom));
            bundled += text(R.id.tv_month).equals("मार्च - 2018") ? rows() : "";
        }
        assertTrue(bundled, bundled.startsWith("2018-03-01, गुरुवार | होलिका दहन\n2018-03-02, शुक्रवार | होली\n"));
        assertTrue(bundled, bundled.endsWith("2018-03-31, शनिवार | हनुमान जयंती\n"));
        // One more left tap at January 2017 is refused: the title stays and the left arrow turns
        // grey.
        click(activity.findViewById(R.id.ib_left_arrow_custom));
        assertEquals("जनवरी - 2017", text(R.id.tv_month));
        assertEquals(R.drawable.left_arrowgrey, backgroundRes(R.id.ib_left_arrow));
        // From January 2017, 23 taps reach December 2018 and the 24th is refused there, so the
        // title ends on December 2018.
        for (int i = 0; i < 24; i++) {
            click(activity.findViewById(R.id.b_right_arrow_custom));
        }
        assertEquals(R.mipmap.left_arrow, backgroundRes(R.id.ib_left_arrow));
        assertEquals("दिसंबर - 2018", text(R.id.tv_month));
        click(activity.findViewById(R.id.b_right_arrow_custom));
        assertEquals("दिसंबर - 2018", text(R.id.tv_month));
        assertEquals(R.drawable.right_arrowgrey, backgroundRes(R.id.ib_right_arrow));
    }

    private int backgroundRes(int id) {
        // The shadow records which resource id the drawable was loaded from, so backgrounds can be
        // compared against R ids.
        return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
    }

    @Test
    public void reminderDialogValidatesSavesAndNotifies() {
        // Row 0 has an empty description and row 1 a filled one; the empty one passes every other
        // check and is still not saved.
        addFestival(9001, ym + "-01", "रविवार", "");
        addFestival(9002, ym + "-02", "सोमवार", "पर्व का विवरण");
        openTab();

        Dialog empty = openReminderDialog(0);
        // Validation runs in the order title, date, time, then message, and each save below fails
        // on the first missing item.
        click(empty.findViewById(R.id.remind_save));
        EditText title = empty.findViewById(R.id.remind_title);
        assertEquals("Please enter remind title", String.valueOf(title.getError()));
        title.setText("पूजा");
        click(empty.findViewById(R.id.remind_save));
        assertEquals("Please select remind date", ShadowToast.getTextOfLatestToast());
        // Today at 00:00 is already past, so the picked time is refused with a toast and no time
        // is set, which the next save reports.
        pickDate(empty, now);
        pickTime(empty, 0, 0);
        assertEquals("Please choose upcoming time", ShadowToast.getTextOfLatestToast());
        click(empty.findViewById(R.id.remind_save));
        assertEquals("Please select remind time", ShadowToast.getTextOfLatestToast());
        Calendar tomorrow = (Calendar) now.clone();
        tomorrow.add(Calendar.DATE, 1);
        pickDate(empty, tomorrow);
        pickTime(empty, 10, 5);
        click(empty.findViewById(R.id.remind_save));
        // Title, date and time are all valid here, so this toast can only come from the festival's
        // empty description.
        assertEquals("Your reminder is empty", ShadowToast.getTextOfLatestToast());
        click(empty.findViewById(R.id.remind_cancel));
        assertFalse(empty.isShowing());

        Dialog reminder = openReminderDialog(1);
        String heading = ym + "-02, सोमवार";
        // The dialog's second line is a fixed prefix followed by the month name and the year, with
        // the month again passed 1-based to getMonthName.
        String dayDate = "त्यौहार - " + activity.getMonthName(now.get(Calendar.MONTH) + 1) + "-" + now.get(Calendar.YEAR);
        assertEquals(heading, dialogText(reminder, R.id.head));
        assertEquals(dayDate, dialogText(reminder, R.id.day_date));
        assertEquals("पर्व का विवरण", dialogText(reminder, R.id.remind_message_heading));
        ((EditText) reminder.findViewById(R.id.remind_title)).setText("पूजा");
        pickDate(reminder, tomorrow);
        pickTime(reminder, 10, 5);
        // The dialog shows the date as day-month-year with a two-digit day and month.
        String date = String.format("%td-%<tm-%<tY", tomorrow);
        assertEquals(date, dialogText(reminder, R.id.remind_date));
        assertEquals("10:05 AM", dialogText(reminder, R.id.remind_time));
        click(reminder.findViewById(R.id.remind_save));
        assertEquals("Reminder Added Successfully", ShadowToast.getTextOfLatestToast());
        assertFalse(reminder.isShowing());

        Cursor saved = new ShoppingCartDbHelper(app).getItems();
        assertEquals(1, saved.getCount());
        // Columns 1 to 6 of the saved reminder hold the title, date, time, message, heading and
        // day line in that order; column 0 is its id.
        assertEquals("पूजा|" + date + "|10:05 AM|पर्व का विवरण|" + heading + "|" + dayDate, saved.getString(1) + "|"
                + saved.getString(2) + "|" + saved.getString(3) + "|" + saved.getString(4) + "|" + saved.getString(5)
                + "|" + saved.getString(6));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofDays(2)); // past the reminder's time
        // Advancing two days runs the work scheduled for tomorrow at 10:05: exactly one
        // notification follows, posted under the id from column 0.
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        assertTrue(shadowOf(manager).getNotification(Integer.parseInt(saved.getString(0))) != null);
    }

    @Test
    public void aFestivalWithAReminderIsNotAddedAgainAndOthersStillAre() {
        addFestival(8001, ym + "-03", "मंगलवार", "पर्व");
        addFestival(9001, ym + "-04", "बुधवार", "पर्व");
        // A reminder stored directly with id 8001, the same number as festival 8001 below; the
        // last check shows that this alone does not mark that festival as reminded.
        new ShoppingCartDbHelper(app).addItem("8001", "पूजा", "01-01-2030", "10:00 AM", "", "", "", "", "", "", "");
        openTab();
        Dialog reminder = openReminderDialog(1);
        ((EditText) reminder.findViewById(R.id.remind_title)).setText("पूजा");
        Calendar tomorrow = (Calendar) now.clone();
        tomorrow.add(Calendar.DATE, 1);
        pickDate(reminder, tomorrow);
        pickTime(reminder, 10, 5);
        click(reminder.findViewById(R.id.remind_save)); // saved as reminder 8002
        // Row 1 is festival 9001, which now has a saved reminder.
        click(plusOfRow(1));
        Dialog share = ShadowDialog.getLatestDialog();
        click(share.findViewById(R.id.remind_ly));
        assertEquals("This Reminder is already added by you", ShadowToast.getTextOfLatestToast());
        // The share dialog closes and no reminder dialog opens, since the latest dialog is still
        // the share one.
        assertFalse(share.isShowing());
        assertEquals(share, ShadowDialog.getLatestDialog());
        // festival 8001 shares only its number with reminder 8001
        assertEquals(ym + "-03, मंगलवार", dialogText(openReminderDialog(0), R.id.head));
    }

    @Test
    public void theNotificationComesAtTheShownDateAndTime() {
        // Skipped from 23:58 on, because 23:59 today must still be upcoming when it is picked.
        assumeTrue(now.get(Calendar.HOUR_OF_DAY) < 23 || now.get(Calendar.MINUTE) < 58);
        addFestival(9001, ym + "-01", "रविवार", "पर्व");
        addFestival(9002, ym + "-02", "सोमवार", "पर्व");
        openTab();
        Dialog first = openReminderDialog(0);
        ((EditText) first.findViewById(R.id.remind_title)).setText("a");
        pickDate(first, now);
        pickTime(first, 23, 59);
        pickTime(first, 0, 0); // refused: the shown time stays 11:59 PM
        // Saved for 23:59 today; nothing is posted at save time.
        click(first.findViewById(R.id.remind_save));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(manager).size());

        Dialog second = openReminderDialog(1);
        ((EditText) second.findViewById(R.id.remind_title)).setText("b");
        // Second reminder: 10:30 tomorrow, then the date moves to the day after while the picked
        // time is kept.
        Calendar at = (Calendar) now.clone();
        at.add(Calendar.DATE, 1);
        pickDate(second, at);
        pickTime(second, 10, 30);
        at.add(Calendar.DATE, 1);
        pickDate(second, at); // the time stays, on the later date
        click(second.findViewById(R.id.remind_save));
        // at becomes tomorrow at 10:31. By then the first reminder (today 23:59) has fired and the
        // second (the later date, 10:30) has not, which gives one notification. One more day
        // passes 10:30 on the later date, which gives two.
        at.add(Calendar.DATE, -1);
        at.set(Calendar.HOUR_OF_DAY, 10);
        at.set(Calendar.MINUTE, 31);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(at.getTimeInMillis() - new Date().getTime()));
        assertEquals(1, shadowOf(manager).size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofDays(1));
        assertEquals(2, shadowOf(manager).size());
    }

    @Test
    public void reminderIconOpensTheReminderList() {
        openTab();
        click(activity.findViewById(R.id.ib_reminder));
        // Robolectric records started intents instead of launching them; the icon must start the
        // reminder list activity.
        assertEquals(Galdetec_Reminder_NotificationActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
