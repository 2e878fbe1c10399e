/*
 * Robolectric tests for the muhurat tab of Galdetec_Activity_Calender. Rows are written into the
 * muhurths table, then the tab and its four type labels are tapped. The tests check the month
 * title, label colours, listed rows, arrow backgrounds, the reminder dialog, the saved reminder
 * and the notifications. The activity is built before each test and rows are added afterwards,
 * which works because the list is queried when the tab is tapped. Picker dialogs are reached
 * through ShadowDialog.getLatestDialog, so each picker has to be confirmed before another dialog
 * opens.
 */
package galdetec.hindu.calendar;

import static org.junit.Assert.assertEquals;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import unnamed.CalendarDbHelper;
import unnamed.ShoppingCartDbHelper;

@RunWith(RobolectricTestRunner.class)
public class MuhuratTabTest {
    private static final String VIVAH = "विवाह मुहूर्त";
    /**
     * Fully opaque text colours: the selected type label is white and the others grey.
     */
    private static final int WHITE = 0xFFFFFFFF, GREY = 0xFFA2A2A2;
    private Galdetec_Activity_Calender activity;
    /**
     * Current month name and year text as the activity itself computes them, so titles and
     * inserted rows match its own formatting.
     */
    private String month, year;

    @Before
    public void start() {
        activity = Robolectric.setupActivity(Galdetec_Activity_Calender.class);
        long now = System.currentTimeMillis();
        // getMonth returns the value getMonthName takes, unlike a Calendar.MONTH index, which
        // needs + 1.
        month = activity.getMonthName(activity.getMonth(now));
        year = activity.getYear(now);
    }

    private void addRow(String type, String month, String year, String dateDay, String first, String second) {
        SQLiteDatabase db = new CalendarDbHelper(activity).getWritableDatabase();
        // The first NULL lets the id column fill itself. Type, month name and year are what the
        // tab filters on, the date-day is the row heading, and the next two values are the text
        // lines below it.
        db.execSQL("INSERT INTO muhurths VALUES (NULL, ?, ?, ?, ?, ?, ?, 'detail', NULL, NULL, NULL)",
                new Object[]{type, month, year, dateDay, first, second});
    }

    private void click(View v) {
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        click(activity.findViewById(id));
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private int color(int id) {
        return ((TextView) activity.findViewById(id)).getCurrentTextColor();
    }

    private ListView list() {
        return activity.findViewById(R.id.list_muhurat);
    }

    /** The date-day of each row shown, joined with "|". */
    private String rows() {
        ListView list = list();
        StringBuilder s = new StringBuilder();
        // Reads the laid-out children rather than asking the adapter for views, so only rows the
        // ListView actually shows are counted.
        for (int i = 0; i < list.getChildCount(); i++) {
            s.append(i == 0 ? "" : "|").append(text(list.getChildAt(i), R.id.date_day_tv_muhurat));
        }
        // Guards against a row left off screen; without this check a missing row would just
        // shorten the joined string.
        assertEquals(list.getAdapter().getCount(), list.getChildCount());
        return s.toString();
    }

    private int background(int id) {
        // Resource id the background drawable was loaded from, comparable with R ids.
        return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
    }

    @Test
    public void openingTheTabShowsTheMonthsVivahRows() {
        addRow(VIVAH, month, year, "04 " + month + ", शुक्रवार", "07:10 से 11:45", "07:10 से 11:45");
        addRow(VIVAH, month, year, "09 " + month + ", बुधवार", "10:00 से 12:00", "15:00 से 18:00");
        // A row of another type and a row of another year; neither may appear.
        addRow("वाहन मुहूर्त", month, year, "05 " + month, "a", "a");
        addRow(VIVAH, month, "2017", "old", "a", "a");
        click(R.id.tab_muhurat);

        assertEquals(month + " - " + year, text(R.id.tv_month));
        // Vivah is the selected type when the tab opens.
        assertEquals(WHITE, color(R.id.tv_vivah_mahurat));
        assertEquals(GREY, color(R.id.tv_namkaran_mahurat));
        assertEquals("04 " + month + ", शुक्रवार|09 " + month + ", बुधवार", rows());
    }

    @Test
    public void eachTypeTabHighlightsItselfAndListsItsOwnRows() {
        int[] tabs = {R.id.tv_vivah_mahurat, R.id.tv_namkaran_mahurat, R.id.tv_grahpravesh, R.id.tv_vahan_mahurat};
        String[] types = {VIVAH, "नामकरण मुहूर्त", "गृहप्रवेश मुहूर्त", "वाहन मुहूर्त"};
        for (String type : types) {
            // Each row's date-day is its own type name, so rows() shows which type's rows are
            // listed.
            addRow(type, month, year, type, "x", "x");
        }
        click(R.id.tab_muhurat);
        // Starts with index 3 rather than the default 0, so every tap changes the selection, and
        // ends back on vivah.
        for (int t : new int[]{3, 1, 2, 0}) {
            click(tabs[t]);
            for (int i = 0; i < tabs.length; i++) {
                assertEquals(i == t ? WHITE : GREY, color(tabs[i]));
            }
            assertEquals(types[t], rows());
        }
    }

    @Test
    public void arrowsMoveMonthByMonthForTheSelectedType() {
        Calendar next = Calendar.getInstance();
        next.add(Calendar.MONTH, 1);
        // Calendar.MONTH is 0-based and getMonthName 1-based, hence the + 1.
        String nextMonth = activity.getMonthName(next.get(Calendar.MONTH) + 1);
        String nextYear = String.valueOf(next.get(Calendar.YEAR));
        addRow("वाहन मुहूर्त", nextMonth, nextYear, "next", "x", "x");
        // Same next month but of type vivah; it must not show, since the vahan label stays
        // selected across arrow taps.
        addRow(VIVAH, nextMonth, nextYear, "vivah next", "x", "x");
        addRow("वाहन मुहूर्त", month, year, "this", "x", "x");
        click(R.id.tab_muhurat);
        click(R.id.tv_vahan_mahurat);

        click(R.id.b_right_arrow_custom);
        assertEquals(nextMonth + " - " + nextYear, text(R.id.tv_month));
        assertEquals("next", rows());
        click(R.id.ib_left_arrow_custom);
        assertEquals(month + " - " + year, text(R.id.tv_month));
        assertEquals("this", rows());
    }

    @Test
    public void arrowsStopAtJanuary2017AndDecember2018WithTheGreyArrow() {
        addRow(VIVAH, "जनवरी", "2017", "first", "x", "x");
        addRow(VIVAH, "दिसंबर", "2018", "last", "x", "x");
        click(R.id.tab_muhurat);
        Calendar now = Calendar.getInstance();
        // Left taps needed to reach January 2017, counted in months since then: for example, a
        // current year of 2020 with month index 2 gives 3 * 12 + 2 = 38.
        int back = (now.get(Calendar.YEAR) - 2017) * 12 + now.get(Calendar.MONTH);
        for (int i = 0; i < back; i++) {
            click(R.id.ib_left_arrow_custom);
        }
        assertEquals("जनवरी - 2017", text(R.id.tv_month));
        // Reaching January 2017 leaves the arrow normal; only the refused tap below turns it grey.
        assertEquals(R.mipmap.left_arrow, background(R.id.ib_left_arrow));
        click(R.id.ib_left_arrow_custom);
        assertEquals("जनवरी - 2017", text(R.id.tv_month));
        assertEquals("first", rows());
        assertEquals(R.drawable.left_arrowgrey, background(R.id.ib_left_arrow));

        // 14 taps from January 2017 reach March 2018, whose vivah rows come from data the app
        // ships.
        for (int i = 0; i < 14; i++) {
            click(R.id.b_right_arrow_custom);
        }
        assertEquals("मार्च - 2018", text(R.id.tv_month));
        assertEquals("04 मार्च, रविवार|05 मार्च, सोमवार|10 मार्च, शनिवार|12 मार्च, सोमवार", rows());
        // 9 more taps reach December 2018.
        for (int i = 0; i < 9; i++) {
            click(R.id.b_right_arrow_custom);
        }
        assertEquals("दिसंबर - 2018", text(R.id.tv_month));
        assertEquals(R.mipmap.left_arrow, background(R.id.ib_left_arrow));
        // A refused tap: the title is kept, the right arrow turns grey, and the list still holds
        // only the added row.
        click(R.id.b_right_arrow_custom);
        assertEquals("दिसंबर - 2018", text(R.id.tv_month));
        assertEquals("last", rows());
        assertEquals(R.drawable.right_arrowgrey, background(R.id.ib_right_arrow));
        click(R.id.ib_left_arrow_custom);
        // Moving back restores the normal right arrow.
        assertEquals(R.mipmap.right_arrow, background(R.id.ib_right_arrow));
    }

    /** Taps the row's "+" and the share dialog's remind row; returns the reminder dialog. */
    private Dialog openReminder(int row) {
        click(list().getChildAt(row).findViewById(R.id.plus_sign_muhurat));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.remind_ly));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void plusOpensTheReminderDialogAndSaveStoresAndNotifies() {
        addRow(VIVAH, month, year, "04 " + month + ", शुक्रवार", "07:10 से 11:45", "07:10 से 11:45");
        click(R.id.tab_muhurat);
        Dialog dialog = openReminder(0);
        // The dialog heading is the row's date-day and its second line is type - month-year; the
        // message is the first text alone, because both texts are equal.
        assertEquals("04 " + month + ", शुक्रवार", text(dialog.getWindow().getDecorView(), R.id.head));
        assertEquals(VIVAH + " - " + month + "-" + year, text(dialog.getWindow().getDecorView(), R.id.day_date));
        assertEquals("07:10 से 11:45", text(dialog.getWindow().getDecorView(), R.id.remind_message_heading));

        EditText title = dialog.findViewById(R.id.remind_title);
        click(dialog.findViewById(R.id.remind_save));
        // Saving with an empty title sets an error on the field before any date or time check.
        assertEquals("Please enter remind title", title.getError().toString());
        title.setText("Shaadi");

        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, 1);
        click(dialog.findViewById(R.id.date_ly));
        DatePickerDialog datePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        datePicker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        click(datePicker.getButton(DialogInterface.BUTTON_POSITIVE));
        click(dialog.findViewById(R.id.time_ly));
        TimePickerDialog timePicker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 18:05 in 24-hour form is shown as 06:05 PM, with the hour padded to two digits.
        timePicker.updateTime(18, 5);
        click(timePicker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("06:05 PM", text(dialog.getWindow().getDecorView(), R.id.remind_time));

        click(dialog.findViewById(R.id.remind_save));
        assertEquals("Reminder Added Successfully", ShadowToast.getTextOfLatestToast());
        // Columns 5 and 6 of the saved reminder repeat the dialog's heading and second line.
        Cursor c = new ShoppingCartDbHelper(activity).getItems();
        assertEquals(1, c.getCount());
        assertEquals("Shaadi", c.getString(1));
        assertEquals("04 " + month + ", शुक्रवार", c.getString(5));
        assertEquals(VIVAH + " - " + month + "-" + year, c.getString(6));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofDays(2)); // past the reminder's time
        NotificationManager nm = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
    }

    private void pick(Dialog dialog, Calendar day, int hour, int minute) {
        click(dialog.findViewById(R.id.date_ly));
        DatePickerDialog datePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        datePicker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        click(datePicker.getButton(DialogInterface.BUTTON_POSITIVE));
        // A negative hour skips the time picker, so only the date changes and the time already
        // chosen is kept.
        if (hour >= 0) {
            click(dialog.findViewById(R.id.time_ly));
            TimePickerDialog timePicker = (TimePickerDialog) ShadowDialog.getLatestDialog();
            timePicker.updateTime(hour, minute);
            click(timePicker.getButton(DialogInterface.BUTTON_POSITIVE));
        }
    }

    @Test
    public void theNotificationComesAtTheShownDateAndTime() {
        Calendar now = Calendar.getInstance();
        // Skipped from 23:58 on, because 23:59 today must still be upcoming when it is picked.
        assumeTrue(now.get(Calendar.HOUR_OF_DAY) < 23 || now.get(Calendar.MINUTE) < 58);
        addRow(VIVAH, month, year, "one", "x", "x");
        click(R.id.tab_muhurat);
        // Both reminders come from row 0, the only row.
        Dialog first = openReminder(0);
        ((EditText) first.findViewById(R.id.remind_title)).setText("a");
        pick(first, now, 23, 59);
        click(first.findViewById(R.id.time_ly));
        TimePickerDialog timePicker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        timePicker.updateTime(0, 0); // refused: the shown time stays 11:59 PM
        click(timePicker.getButton(DialogInterface.BUTTON_POSITIVE));
        // Saved for 23:59 today; nothing is posted at save time.
        click(first.findViewById(R.id.remind_save));
        NotificationManager nm = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(nm).size());

        Dialog second = openReminder(0);
        ((EditText) second.findViewById(R.id.remind_title)).setText("b");
        Calendar at = (Calendar) now.clone();
        at.add(Calendar.DATE, 1);
        pick(second, at, 10, 30);
        at.add(Calendar.DATE, 1);
        pick(second, at, -1, 0); // the time stays, on the later date
        click(second.findViewById(R.id.remind_save));
        // at becomes tomorrow at 10:31: the first reminder (today 23:59) has fired and the second
        // (the later date, 10:30) has not, so the count is one. A day later both have fired.
        at.add(Calendar.DATE, -1);
        at.set(Calendar.HOUR_OF_DAY, 10);
        at.set(Calendar.MINUTE, 31);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(at.getTimeInMillis() - new Date().getTime()));
        assertEquals(1, shadowOf(nm).size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofDays(1));
        assertEquals(2, shadowOf(nm).size());
    }

    @Test
    public void secondLineOnlyWhenTheTextsDiffer() {
        addRow(VIVAH, month, year, "one", "07:10 से 11:45", "07:10 से 11:45");
        addRow(VIVAH, month, year, "two", "10:00 से 12:00", "15:00 से 18:00");
        click(R.id.tab_muhurat);
        View one = list().getChildAt(0), two = list().getChildAt(1);
        assertEquals("07:10 से 11:45", text(one, R.id.below_date_day_tv_muhurat));
        // With equal texts the second line stays empty; the dialog message below joins two
        // differing texts with a line break.
        assertEquals("", text(one, R.id.below_date_day_tv_muhurat_another));
        assertEquals("10:00 से 12:00", text(two, R.id.below_date_day_tv_muhurat));
        assertEquals("15:00 से 18:00", text(two, R.id.below_date_day_tv_muhurat_another));
        Dialog dialog = openReminder(1);
        assertEquals("10:00 से 12:00\n15:00 से 18:00", text(dialog.getWindow().getDecorView(), R.id.remind_message_heading));
    }

    @Test
    public void reminderIconOpensTheReminderList() {
        click(R.id.tab_muhurat);
        click(R.id.ib_reminder);
        // Robolectric records the started intent, and it must name the reminder list activity.
        assertEquals(Galdetec_Reminder_NotificationActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
