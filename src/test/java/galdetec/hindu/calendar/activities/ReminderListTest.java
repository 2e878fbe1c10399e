/*
 * Tests the reminder list activity over rows in ShoppingCartDbHelper: listing order and status
 * text, the empty state, delete with confirmation, and editing with validation and rescheduling.
 * It also covers NotificationHelper's delayed posting and what tapping a posted notification
 * opens. Rows are saved before open() builds the activity, and row() makes the ListView create its
 * item views so that they can be inspected. Notification timing is checked by advancing the main
 * looper clock and looking the notification up by its id, which is the row id.
 */
package galdetec.hindu.calendar.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import galdetec.hindu.calendar.R;
import unnamed.NotificationHelper;
import unnamed.ShoppingCartDbHelper;

@RunWith(RobolectricTestRunner.class)
public class ReminderListTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Saves a reminder the way the calendar tabs do. */
    private void save(String id, String title, String date, String time) {
        // Arguments in order: id, title, date (dd-MM-yyyy), time (hh:mm AM/PM), message with HTML
        // markup, heading "तिथि " + id, the day-date line, then four empty fields. The id also
        // serves as the notification id, as getNotification(4) and getNotification(2) show later.
        new ShoppingCartDbHelper(context).addItem(id, title, date, time, "<b>तिथि</b> षष्ठी",
                "तिथि " + id, "पंचांग - सोमवार 05-मार्च-2018", "", "", "", "");
    }

    private Galdetec_Reminder_NotificationActivity open() {
        return Robolectric.buildActivity(Galdetec_Reminder_NotificationActivity.class).setup().get();
    }

    /**
     * populateItems makes the ListView create its child views without a layout pass, so
     * getChildAt(i) returns the row at position i.
     */
    private static View row(Galdetec_Reminder_NotificationActivity activity, int i) {
        ListView list = activity.findViewById(R.id.list_notification);
        shadowOf(list).populateItems();
        return list.getChildAt(i);
    }

    /**
     * Idling after the click lets work posted by the dialog's button handler run before the next
     * assertion.
     */
    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void listShowsRemindersNewestFirstWithTheirStatus() {
        // The older reminder is saved first, yet the 2099 one must come out at position 0.
        save("1", "Old", "05-03-2018", "08:30 PM");
        save("2", "New", "05-03-2099", "07:05 AM");
        Galdetec_Reminder_NotificationActivity activity = open();

        assertEquals(View.GONE, activity.findViewById(R.id.no_item).getVisibility());
        View first = row(activity, 0);
        assertEquals("New", text(first, R.id.title));
        assertEquals("तिथि 2", text(first, R.id.message));
        // The message is rendered as HTML, so the bold tags do not appear in the text.
        assertEquals("तिथि षष्ठी", text(first, R.id.discription));
        assertEquals("05-03-2099", text(first, R.id.date));
        assertEquals("07:05 AM", text(first, R.id.time));
        assertEquals("पंचांग - सोमवार 05-मार्च-2018", text(first, R.id.day_date));
        TextView set = first.findViewById(R.id.reminder_expired);
        // A reminder in the future reads "Reminder Set on" plus its date and time, in the fixed
        // ARGB color asserted below.
        assertEquals("Reminder Set on 05-03-2099 07:05 AM", set.getText().toString());
        assertEquals(0xFF007065, set.getCurrentTextColor());

        TextView ended = row(activity, 1).findViewById(R.id.reminder_expired);
        // A reminder whose time has passed reads "Reminder End on" and uses the red color
        // resource.
        assertEquals("Reminder End on 05-03-2018 08:30 PM", ended.getText().toString());
        assertEquals(context.getResources().getColor(R.color.red), ended.getCurrentTextColor());
    }

    @Test
    public void emptyListShowsTheNoItemText() {
        Galdetec_Reminder_NotificationActivity activity = open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_item).getVisibility());
        // With no rows, the empty text replaces the list.
        assertEquals(View.GONE, activity.findViewById(R.id.list_notification).getVisibility());
    }

    @Test
    public void deleteAsksThenRemovesTheRowAndShowsTheEmptyTextAfterTheLast() {
        save("1", "First", "05-03-2099", "08:30 PM");
        save("2", "Second", "06-03-2099", "08:30 PM");
        Galdetec_Reminder_NotificationActivity activity = open();
        ShoppingCartDbHelper db = new ShoppingCartDbHelper(context);

        // Position 0 is "Second", the later date, so deleting it leaves "First".
        row(activity, 0).findViewById(R.id.delete).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to delete this record?", shadowOf(ask).getMessage().toString());
        // The negative button closes the question and leaves both rows in the database.
        press(ask, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, db.getCartCount());

        row(activity, 0).findViewById(R.id.delete).performClick();
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, db.getCartCount());
        assertEquals("First", text(row(activity, 0), R.id.title));
        // After a delete, the adapter holds one item less, as well as the database.
        assertEquals(1, ((ListView) activity.findViewById(R.id.list_notification)).getAdapter().getCount());

        // Deleting the last row switches the screen to the empty text.
        row(activity, 0).findViewById(R.id.delete).performClick();
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, db.getCartCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_item).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.list_notification).getVisibility());
    }

    @Test
    public void editChecksTheFieldsThenUpdatesTheRowAndPostsTheNotification() {
        save("4", "Old title", "05-03-2018", "08:30 PM");
        Galdetec_Reminder_NotificationActivity activity = open();
        row(activity, 0).findViewById(R.id.edit).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText title = dialog.findViewById(R.id.remind_title);
        View update = dialog.findViewById(R.id.remind_save);
        // The edit dialog reuses the reminder layout with its buttons relabelled Update and Ok.
        assertEquals("Update", text(dialog.getWindow().getDecorView(), R.id.remind_save));
        assertEquals("Ok", text(dialog.getWindow().getDecorView(), R.id.remind_cancel));
        assertEquals("Old title", title.getText().toString());

        title.setText("");
        update.performClick();
        assertEquals("Please enter remind title", title.getError().toString());

        title.setText("New title");
        // The row's date is in 2018, so any time picked for it is refused at once with a toast.
        dialog.findViewById(R.id.time_ly).performClick();
        TimePickerDialog timePicker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        timePicker.updateTime(9, 15);
        press(timePicker, DialogInterface.BUTTON_POSITIVE);
        assertEquals("Please choose upcoming time", ShadowToast.getTextOfLatestToast());
        // Update on the past date is refused with the same toast.
        update.performClick();
        assertEquals("Please choose upcoming time", ShadowToast.getTextOfLatestToast());

        int nextYear = Calendar.getInstance().get(Calendar.YEAR) + 1;
        dialog.findViewById(R.id.date_ly).performClick();
        DatePickerDialog datePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are 0-based, so 0 and 2 mean 2 January of next year, stored as
        // "02-01-" + year.
        datePicker.updateDate(nextYear, 0, 2);
        press(datePicker, DialogInterface.BUTTON_POSITIVE);
        dialog.findViewById(R.id.time_ly).performClick();
        timePicker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        timePicker.updateTime(9, 15);
        press(timePicker, DialogInterface.BUTTON_POSITIVE);
        assertEquals("09:15 AM", text(dialog.getWindow().getDecorView(), R.id.remind_time));
        update.performClick();
        // 2 January of next year is at most about 367 days away, so 400 days of looper time always
        // pass it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofDays(400)); // past the reminder's time

        assertEquals("Reminder Updated Successfully", ShadowToast.getTextOfLatestToast());
        Cursor c = new ShoppingCartDbHelper(context).getItems();
        // Columns 0 to 5 are id, title, date, time, message and heading; the edit changes title,
        // date and time and keeps message and heading.
        assertEquals("4|New title|02-01-" + nextYear + "|09:15 AM|<b>तिथि</b> षष्ठी|तिथि 4",
                c.getString(0) + "|" + c.getString(1) + "|" + c.getString(2) + "|" + c.getString(3) + "|" + c.getString(4) + "|" + c.getString(5));
        c.close();
        View first = row(activity, 0);
        assertEquals("New title", text(first, R.id.title));
        assertTrue(text(first, R.id.reminder_expired).startsWith("Reminder Set on"));
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is posted under id 4, the id of the edited row.
        assertNotNull(shadowOf(manager).getNotification(4));
    }

    @Test
    public void updateChecksAndSchedulesWithTheEditedRowsOwnTime() {
        // Two days ahead, cut to whole minutes because the stored time keeps only hours and
        // minutes.
        Calendar at = Calendar.getInstance();
        at.add(Calendar.DATE, 2);
        at.set(Calendar.SECOND, 0);
        at.set(Calendar.MILLISECOND, 0);
        save("1", "Past", "21-08-2017", "10:30 AM");
        save("2", "Future", new SimpleDateFormat("dd-MM-yyyy").format(at.getTime()),
                new SimpleDateFormat("hh:mm aa", Locale.ENGLISH).format(at.getTime()));
        Galdetec_Reminder_NotificationActivity activity = open();
        row(activity, 0).findViewById(R.id.edit).performClick(); // the past row is drawn after this one
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.remind_title)).setText("Changed");
        // Only the title changes, so the save is accepted because the row's own stored date and
        // time are still ahead.
        dialog.findViewById(R.id.remind_save).performClick();
        assertEquals("Reminder Updated Successfully", ShadowToast.getTextOfLatestToast());

        long delay = at.getTimeInMillis() - new Date().getTime();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Two seconds before the stored time nothing is posted, and two seconds after it the
        // notification is present. This pins the schedule to the row's time within ±2 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(delay - 2000));
        assertNull(shadowOf(manager).getNotification(2));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        assertNotNull(shadowOf(manager).getNotification(2));
    }

    @Test
    public void anEditedDateMovesTheNotificationWithIt() {
        Calendar at = Calendar.getInstance();
        at.add(Calendar.DATE, 1);
        save("3", "Tomorrow", new SimpleDateFormat("dd-MM-yyyy").format(at.getTime()), "10:30 AM");
        Galdetec_Reminder_NotificationActivity activity = open();
        row(activity, 0).findViewById(R.id.edit).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.date_ly).performClick();
        DatePickerDialog datePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Moves the date one day later; the time stays 10:30 AM.
        datePicker.updateDate(at.get(Calendar.YEAR), at.get(Calendar.MONTH), at.get(Calendar.DAY_OF_MONTH) + 1);
        press(datePicker, DialogInterface.BUTTON_POSITIVE);
        dialog.findViewById(R.id.remind_save).performClick();
        assertEquals("Reminder Updated Successfully", ShadowToast.getTextOfLatestToast());

        // 10:31 on the original day is past the old time, so an absent notification shows nothing
        // was left scheduled there.
        at.set(Calendar.HOUR_OF_DAY, 10);
        at.set(Calendar.MINUTE, 31);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(at.getTimeInMillis() - new Date().getTime()));
        assertNull(shadowOf(manager).getNotification(3));
        // One more day passes 10:30 on the new date.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofDays(1));
        assertNotNull(shadowOf(manager).getNotification(3));
    }

    @Test
    public void theNotificationIsPostedAtTheReminderTimeNotBefore() {
        // The second argument is the delay in milliseconds and the third the notification id.
        NotificationHelper.showNotification(context, 60000, 9, "Title", "05-03-2099", "08:30 PM", "", "तिथि", "");
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // At 59 999 ms nothing is posted and at 60 000 ms the notification appears, so the delay
        // is kept to the millisecond.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(59999));
        assertNull(shadowOf(manager).getNotification(9));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertNotNull(shadowOf(manager).getNotification(9));
    }

    @Test
    public void backAndCalendarCloseTheScreen() {
        Galdetec_Reminder_NotificationActivity activity = open();
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
        // A fresh activity is built because the first one is already finishing.
        activity = open();
        activity.findViewById(R.id.calandar).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tappingTheNotificationOpensTheCalendarWithTheReminder() {
        NotificationHelper.showNotification(context, 0, 9, "Title", "05-03-2099", "08:30 PM",
                "<b>तिथि</b> षष्ठी", "तिथि", "पंचांग - सोमवार 05-मार्च-2018");
        // Even with a zero delay, the notification only appears after the main looper runs.
        ShadowLooper.idleMainLooper();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(9);
        // The big text holds title, heading, date, time and the message with its markup removed,
        // one per line.
        assertEquals("Title\nतिथि\n05-03-2099\n08:30 PM\nतिथि षष्ठी",
                notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());

        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Galdetec_Activity_Calender.class.getName(), tap.getComponent().getClassName());
        assertEquals("1", tap.getStringExtra("popup"));
        // create() alone is enough for the activity to copy the intent's extras into its static
        // fields.
        Robolectric.buildActivity(Galdetec_Activity_Calender.class, tap).create();
        // The notification id comes back as the string "9", alongside the other extras from the
        // tapped notification.
        assertEquals("9|Title|तिथि|05-03-2099|08:30 PM|<b>तिथि</b> षष्ठी|पंचांग - सोमवार 05-मार्च-2018",
                Galdetec_Activity_Calender.notificationId + "|" + Galdetec_Activity_Calender.title + "|"
                        + Galdetec_Activity_Calender.heading + "|" + Galdetec_Activity_Calender.date + "|"
                        + Galdetec_Activity_Calender.time + "|" + Galdetec_Activity_Calender.message + "|"
                        + Galdetec_Activity_Calender.dayDateStr);
    }
}
