/*
 * Exercises the rashi tab of the calendar activity under Robolectric. Each test writes rows for
 * the current month into the rashis table, builds the activity, taps the rashi tab and then drives
 * the screen with clicks. It reads back text, text colors and the resource ids that images and
 * backgrounds were created from. Every click goes through tap, which idles the main looper so that
 * work posted by the click has run before the next assertion. The reminder tests go on from the
 * tab's plus button into the reminder dialog and its pickers, check the rows saved by
 * ShoppingCartDbHelper, and advance the looper clock until the notifications arrive.
 */
package galdetec.hindu.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assume.assumeTrue;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import galdetec.hindu.calendar.activities.Galdetec_Activity_Calender;
import galdetec.hindu.calendar.activities.Galdetec_Reminder_NotificationActivity;
import java.time.Duration;
import java.util.Calendar;
import java.util.Date;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import unnamed.CalendarDbHelper;
import unnamed.ShoppingCartDbHelper;

/** The rashi tab of the calendar screen, on rows added for the current month. */
@RunWith(RobolectricTestRunner.class)
public class RashiTabTest {
    /**
     * ARGB text colors expected on the rashi labels: WHITE on the selected label and GREY on one
     * that is not selected.
     */
    private static final int WHITE = 0xFFFFFFFF, GREY = 0xFFBDBABA;
    /**
     * Captured once per test instance, so every month, year and time the tests build refers to the
     * same moment.
     */
    private final Calendar today = Calendar.getInstance();
    private Galdetec_Activity_Calender activity;

    /**
     * Calendar.MONTH is 0-based while getMonthName takes 1-based months, hence the +1; for March,
     * MONTH is 2 and 3 is passed. A plain instance is enough because only this lookup is used.
     */
    private String monthName(Calendar c) {
        return new Galdetec_Activity_Calender().getMonthName(c.get(Calendar.MONTH) + 1);
    }

    /**
     * Each row holds the given rashi, income and detail, with expense 5, respect 3 and disrespect
     * 6 fixed. Those fixed values are what the "व्यय - 5", "आदर - 3" and "अनादर - 6" assertions
     * check. Tests call this before openTab, so the row already exists when the activity loads.
     */
    private void addRashi(String rashi, String income, String detail) {
        Context context = RuntimeEnvironment.getApplication();
        SQLiteDatabase db = new CalendarDbHelper(context).getWritableDatabase();
        // Month is stored as the same name the screen shows and year as a string, so the row
        // matches the month the tab opens on.
        db.execSQL("INSERT INTO rashis (rashi, month, year, income, expense, respect, disrespect, detail) VALUES (?,?,?,?,?,?,?,?)",
                new Object[]{rashi, monthName(today), String.valueOf(today.get(Calendar.YEAR)), income, "5", "3", "6", detail});
        db.close();
    }

    /**
     * setup() runs the activity through create, start and resume before the tab is tapped. The
     * activity field it sets is used by every other helper.
     */
    private void openTab() {
        activity = Robolectric.buildActivity(Galdetec_Activity_Calender.class).setup().get();
        click(R.id.tab_rashi);
    }

    private void click(int id) {
        tap(activity.findViewById(id));
    }

    /**
     * Without the idle, work the click posts to the main thread would not yet be reflected in the
     * views.
     */
    private void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Returns the resource id the drawable was created from, so it can be compared with R.mipmap
     * ids.
     */
    private int image(int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private int background(int id) {
        return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
    }

    @Test
    public void openingTheTabShowsMeshForThisMonth() {
        addRashi("मेष", "11", "मेष का फल");
        openTab();
        // The header joins the month name and the year with " - ".
        assertEquals(monthName(today) + " - " + today.get(Calendar.YEAR), text(R.id.tv_month));
        // The first rashi label is shown as selected right after the tab opens, before any rashi
        // is tapped.
        assertEquals(WHITE, ((TextView) activity.findViewById(R.id.mesh_rashi)).getCurrentTextColor());
        assertEquals(R.mipmap.mesh_raashi, image(R.id.rashi_img));
        assertEquals("मेष", text(R.id.rashi_name_tv));
        // Each figure is shown as a Hindi label, " - " and the stored value.
        assertEquals("आमदनी - 11", text(R.id.aamdani_tv));
        assertEquals("व्यय - 5", text(R.id.viyay_tv));
        assertEquals("आदर - 3", text(R.id.aadar_tv));
        assertEquals("अनादर - 6", text(R.id.another_tv));
        assertEquals("मेष का फल", text(R.id.detail_tv));
    }

    @Test
    public void tappingARashiShowsItsPrediction() {
        // The stored name carries the word "राशि" and is shown exactly as stored in rashi_name_tv.
        addRashi("वृश्चिक राशि", "7", "वृश्चिक का फल");
        openTab();
        click(R.id.virshichk_rashi);
        assertEquals(WHITE, ((TextView) activity.findViewById(R.id.virshichk_rashi)).getCurrentTextColor());
        // Selecting another rashi turns the default label grey.
        assertEquals(GREY, ((TextView) activity.findViewById(R.id.mesh_rashi)).getCurrentTextColor());
        assertEquals(R.mipmap.vrishik_raashi, image(R.id.rashi_img));
        assertEquals("वृश्चिक राशि", text(R.id.rashi_name_tv));
        assertEquals("आमदनी - 7", text(R.id.aamdani_tv));
        assertEquals("वृश्चिक का फल", text(R.id.detail_tv));
    }

    @Test
    public void aMonthWithoutRowsShowsComingSoonAndBackRefills() {
        addRashi("मेष", "11", "मेष का फल");
        openTab();
        // When the current month is December 2018, the last month the right arrow reaches,
        // stepping right would not move. The test then steps left first and comes back right.
        boolean lastBound = monthName(today).equals("दिसंबर") && today.get(Calendar.YEAR) == 2018;
        int away = lastBound ? R.id.ib_left_arrow_custom : R.id.b_right_arrow_custom;
        int back = lastBound ? R.id.b_right_arrow_custom : R.id.ib_left_arrow_custom;
        // The neighbouring month has no rows, because addRashi writes only the current month.
        click(away);
        assertEquals("", text(R.id.rashi_name_tv));
        assertEquals("", text(R.id.aamdani_tv));
        // An empty month shows the coming-soon layout and hides the image and the divider.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.comming_soon_lay).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rashi_img).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.divider_view).getVisibility());
        // Coming back reloads the current month's row and undoes the empty-month layout.
        click(back);
        assertEquals(monthName(today) + " - " + today.get(Calendar.YEAR), text(R.id.tv_month));
        assertEquals("आमदनी - 11", text(R.id.aamdani_tv));
        assertEquals(View.GONE, activity.findViewById(R.id.comming_soon_lay).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rashi_img).getVisibility());
    }

    @Test
    public void theArrowsStopAtJanuary2017AndDecember2018() {
        openTab();
        // Clicks left until the header reads January 2017. The 2000 bound stops the loop if the
        // header never gets there.
        for (int i = 0; i < 2000 && !text(R.id.tv_month).equals("जनवरी - 2017"); i++) {
            click(R.id.ib_left_arrow_custom);
        }
        // One click beyond the lower bound must leave the month unchanged and grey out the left
        // arrow. The click targets (*_custom) and the arrow images (ib_left_arrow, ib_right_arrow)
        // are separate views.
        click(R.id.ib_left_arrow_custom);
        assertEquals("जनवरी - 2017", text(R.id.tv_month));
        assertEquals(R.drawable.left_arrowgrey, background(R.id.ib_left_arrow));
        // January 2017 plus 23 steps is December 2018.
        for (int i = 0; i < 23; i++) {
            click(R.id.b_right_arrow_custom);
        }
        assertEquals(R.mipmap.left_arrow, background(R.id.ib_left_arrow));
        assertEquals("दिसंबर - 2018", text(R.id.tv_month));
        // A right click at December 2018 leaves the month where it is and greys out the right
        // arrow; one step back restores it.
        click(R.id.b_right_arrow_custom);
        assertEquals("दिसंबर - 2018", text(R.id.tv_month));
        assertEquals(R.drawable.right_arrowgrey, background(R.id.ib_right_arrow));
        click(R.id.ib_left_arrow_custom);
        assertEquals("नवंबर - 2018", text(R.id.tv_month));
        assertEquals(R.mipmap.right_arrow, background(R.id.ib_right_arrow));
    }

    @Test
    public void plusSavesAReminderAndPostsTheNotification() {
        addRashi("मेष", "11", "मेष का फल");
        openTab();
        // The plus button opens a first dialog; tapping its remind_ly opens the reminder dialog,
        // which then becomes the latest dialog.
        click(R.id.plus_sign);
        ShadowDialog.getLatestDialog().findViewById(R.id.remind_ly).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("मेष", ((TextView) dialog.findViewById(R.id.head)).getText().toString());
        // The heading line joins month and year with a bare "-", unlike the " - " of the month
        // header.
        assertEquals("राशीफल - " + monthName(today) + "-" + today.get(Calendar.YEAR),
                ((TextView) dialog.findViewById(R.id.day_date)).getText().toString());
        assertEquals("आमदनी - 11\nव्यय - 5\nआदर - 3\nअनादर - 6\nमेष का फल",
                ((TextView) dialog.findViewById(R.id.remind_message_heading)).getText().toString());
        // Validation runs in the order title, date, time. A missing title sets an error on the
        // field, while a missing date or time shows a toast.
        dialog.findViewById(R.id.remind_save).performClick();
        assertEquals("Please enter remind title", ((EditText) dialog.findViewById(R.id.remind_title)).getError().toString());
        ((EditText) dialog.findViewById(R.id.remind_title)).setText("फल पढ़ें");
        dialog.findViewById(R.id.remind_save).performClick();
        assertEquals("Please select remind date", ShadowToast.getTextOfLatestToast());

        // Tomorrow's date keeps the reminder in the future whatever the current time.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        dialog.findViewById(R.id.date_ly).performClick();
        DatePickerDialog datePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        datePicker.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        tap(datePicker.getButton(DatePickerDialog.BUTTON_POSITIVE));
        dialog.findViewById(R.id.remind_save).performClick();
        assertEquals("Please select remind time", ShadowToast.getTextOfLatestToast());
        dialog.findViewById(R.id.time_ly).performClick();
        TimePickerDialog timePicker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        timePicker.updateTime(9, 5);
        tap(timePicker.getButton(TimePickerDialog.BUTTON_POSITIVE));
        // The chosen 9:05 is shown as 12-hour time with a leading zero and AM.
        assertEquals("09:05 AM", ((TextView) dialog.findViewById(R.id.remind_time)).getText().toString());
        dialog.findViewById(R.id.remind_save).performClick();

        assertEquals("Reminder Added Successfully", ShadowToast.getTextOfLatestToast());
        // Column 1 holds the title, column 5 the rashi name and column 6 the heading line shown in
        // the dialog.
        Cursor rows = new ShoppingCartDbHelper(activity).getItems();
        assertEquals(1, rows.getCount());
        assertEquals("फल पढ़ें", rows.getString(1));
        assertEquals("मेष", rows.getString(5));
        assertEquals("राशीफल - " + monthName(today) + "-" + today.get(Calendar.YEAR), rows.getString(6));
        rows.close();
        // The reminder is tomorrow at 09:05, so two days of looper time always reaches it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofDays(2)); // past the reminder's time
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).size());
    }

    /**
     * Selects the rashi, opens the reminder dialog from the plus button and fills in the title, so
     * that only date and time remain to be picked.
     */
    private Dialog openReminder(int rashi) {
        click(rashi);
        click(R.id.plus_sign);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.remind_ly));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.remind_title)).setText("फल");
        return dialog;
    }

    /**
     * A negative hour skips the time picker, so the time picked earlier in the same dialog stays.
     */
    private void pick(Dialog dialog, Calendar day, int hour, int minute) {
        tap(dialog.findViewById(R.id.date_ly));
        DatePickerDialog datePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        datePicker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        tap(datePicker.getButton(DatePickerDialog.BUTTON_POSITIVE));
        if (hour >= 0) {
            tap(dialog.findViewById(R.id.time_ly));
            TimePickerDialog timePicker = (TimePickerDialog) ShadowDialog.getLatestDialog();
            timePicker.updateTime(hour, minute);
            tap(timePicker.getButton(TimePickerDialog.BUTTON_POSITIVE));
        }
    }

    @Test
    public void theNotificationComesAtTheShownDateAndTime() {
        // Skipped from 23:58 on, so that the 23:59 picked below is still at least a minute ahead
        // of now.
        assumeTrue(today.get(Calendar.HOUR_OF_DAY) < 23 || today.get(Calendar.MINUTE) < 58);
        addRashi("मेष", "11", "मेष का फल");
        addRashi("वृष राशि", "12", "वृष का फल");
        openTab();
        Dialog first = openReminder(R.id.mesh_rashi);
        // The first reminder is for today at 23:59.
        pick(first, today, 23, 59);
        tap(first.findViewById(R.id.time_ly));
        TimePickerDialog timePicker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        timePicker.updateTime(0, 0); // refused: the shown time stays 11:59 PM
        tap(timePicker.getButton(TimePickerDialog.BUTTON_POSITIVE));
        // No looper time has passed since saving, so the 23:59 reminder cannot have fired yet.
        tap(first.findViewById(R.id.remind_save));
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(manager).size());

        Dialog second = openReminder(R.id.vrisha_rashi);
        // A clone, so the shared today field is not moved by the date arithmetic below.
        Calendar at = (Calendar) today.clone();
        at.add(Calendar.DATE, 1);
        // The second reminder gets tomorrow at 10:30 and then has only its date moved to the day
        // after.
        pick(second, at, 10, 30);
        at.add(Calendar.DATE, 1);
        pick(second, at, -1, 0); // the time stays, on the later date
        tap(second.findViewById(R.id.remind_save));
        at.add(Calendar.DATE, -1);
        at.set(Calendar.HOUR_OF_DAY, 10);
        at.set(Calendar.MINUTE, 31);
        // Time runs until tomorrow 10:31. Today's 23:59 reminder is due by then, but the second,
        // now on the day after tomorrow, is not, hence one notification.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(at.getTimeInMillis() - new Date().getTime()));
        assertEquals(1, shadowOf(manager).size());
        // One more day passes the day after tomorrow at 10:30, so the second reminder is posted
        // too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofDays(1));
        assertEquals(2, shadowOf(manager).size());
    }

    @Test
    public void theReminderIconOpensTheReminderList() {
        openTab();
        click(R.id.ib_reminder);
        // The started activity is read from the intent the calendar activity recorded, not from a
        // running screen.
        assertEquals(Galdetec_Reminder_NotificationActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
