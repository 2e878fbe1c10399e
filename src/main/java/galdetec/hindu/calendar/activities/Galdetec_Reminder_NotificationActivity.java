/*
 * Lists stored reminders from a database helper and lets the user delete or edit each one.
 * onCreate reads every row through a cursor into the reminders list, reverses it and hands it to
 * NotificationAdapter. The adapter renders each row, marks it as ended or pending by comparing its
 * date and time with the current moment, and wires delete and edit actions. Edit copies the row's
 * fields and timing into activity fields; showEditDialog then opens a form whose time and date
 * pickers recompute currentTime, reminderTime and passedMillis, which Update checks before writing
 * the row, calling NotificationHelper and reloading the list.
 */
package galdetec.hindu.calendar.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import galdetec.hindu.calendar.R;
import android.support.v7.app.AppCompatActivity;
import unnamed.ReminderItem;
import unnamed.ShoppingCartDbHelper;
import unnamed.NotificationHelper;

/**
 * Activity fields double as shared state between the adapter, the edit dialog and the picker
 * listeners, so a value set in one place is read in another.
 */
public class Galdetec_Reminder_NotificationActivity extends AppCompatActivity {
    ImageButton backButton;
   
    /**
     * Set by the pickers from the current calendar each time one opens; they seed the date
     * picker's initial selection.
     */
    private int year;
    private int month;
    private int dayOfMonth;
    /**
     * database serves reads, counts and deletes; editDatabase, built on the activity context
     * rather than the application context, is used only for the update write.
     */
    ShoppingCartDbHelper database, editDatabase;
    private List<ReminderItem> reminders;
   

    /**
     * Never assigned in this class, so each ReminderItem built here receives their default values,
     * with extraInfo as an empty string.
     */
    String category, subCategory, festival, language;
    String repeatValue, repeatType, extraInfo = "", sourceName;
   
    TextView remindMessageHeading, noItemView;
    TextView headView, timeView, dateView, dayDateView;
   
    /**
     * Filled by a row's edit listener from that row's item, then read by showEditDialog to prefill
     * the form; headText and messageText are also written back unchanged on Update.
     */
    String headText="", dateText = "", dayDateText = "", timeText = "", titleText = "", reminderId = "", messageText = "";

    NotificationAdapter adapter;
    ListView notificationList;
    /**
     * formattedDate and formattedTime hold the last successfully converted values, so a failed
     * parse in getView or the time picker reuses the previous result.
     */
    String formattedDate= "", pickedDate= "", formattedTime= "";
    /**
     * currentTime and reminderTime are epoch milliseconds; passedMillis is reminderTime minus
     * currentTime, positive when the reminder lies in the future.
     */
    long currentTime, reminderTime, passedMillis;

    EditText titleEdit;
    Button saveButton, cancelButton;
    ImageButton timeButton, dateButton;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reminder_notification);

        // Two helpers are opened on the same store, one per context, and both live as long as the
        // activity.
        editDatabase = new ShoppingCartDbHelper(Galdetec_Reminder_NotificationActivity.this);
        database = new ShoppingCartDbHelper(getApplicationContext());
        notificationList = (ListView) findViewById(R.id.list_notification);
        reminders = new ArrayList<ReminderItem>();
        noItemView = (TextView) findViewById(R.id.no_item);

        backButton = (ImageButton) findViewById(R.id.back);
        TextView calandarButton = (TextView) findViewById(R.id.calandar);





       // The empty message and the list are toggled from the row count before any rows are loaded,
       // so an empty store shows only the message.
       if (database.getCartCount() == 0) {
            noItemView.setVisibility(View.VISIBLE);
            notificationList.setVisibility(View.GONE);
        } else {
            noItemView.setVisibility(View.GONE);
            notificationList.setVisibility(View.VISIBLE);
        }

        adapter = new NotificationAdapter(Galdetec_Reminder_NotificationActivity.this, reminders);

        notificationList.setAdapter(adapter);
        // Cursor columns are read by position: 0 id, 1 title, 2 date, 3 time, 4 description, 5
        // message, 6 day date. The same mapping is repeated in deleteReminder and the Update
        // handler, so a column change must be made in all three.
        Cursor cursor = database.getItems();
        if (cursor != null) {
            // moveToFirst is needed before the first getString; the loop then advances exactly
            // getCount times, so an empty cursor adds nothing.
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                ReminderItem item = new ReminderItem(category, subCategory, festival, language, repeatValue, repeatType, extraInfo, sourceName);

                item.setId(cursor.getString(0));
                item.setTitle(cursor.getString(1));
                item.setDate(cursor.getString(2));
                item.setTime(cursor.getString(3));
                item.setDescription(cursor.getString(4));
                item.setMessage(cursor.getString(5));
                item.setDayDate(cursor.getString(6));

                reminders.add(item);
                cursor.moveToNext();

            }
            cursor.close();
            // The list is shown in the reverse of the cursor's order; the delete and update
            // reloads reverse it too, so the order stays the same after either.
            Collections.reverse(reminders);
            adapter.notifyDataSetChanged();
        }

        backButton.setOnClickListener(new BackButtonListener());
        calandarButton.setOnClickListener(new CalendarButtonListener());
    }

    /**
     * Holds a reference to the activity's reminders list, so clearing and refilling that list
     * followed by notifyDataSetChanged is enough to refresh the rows.
     */
    public class NotificationAdapter extends BaseAdapter {

        private Activity activity;
        private LayoutInflater inflater;
        public List<ReminderItem> reminders;


        public NotificationAdapter(Activity activity, List<ReminderItem> reminders) {
            this.activity = activity;
            this.reminders = reminders;
        }

        @Override
        public int getCount() {
            return reminders.size();
        }

        @Override
        public Object getItem(int position) {
            return reminders.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Returns the index of the first element equal to this item, which matches position
            // unless an equal item sits earlier in the list.
            return reminders.indexOf(getItem(position));
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // A fresh holder and a newly inflated row are created on every call; convertView is
            // not reused and the holder is not attached to the view.
            final ViewHolder holder = new ViewHolder();
            if (inflater == null)
                inflater = (LayoutInflater) activity
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.notification_list_item, null);

            final ReminderItem item = reminders.get(position);

            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.message = (TextView) convertView.findViewById(R.id.message);
            holder.time = (TextView) convertView.findViewById(R.id.time);
            holder.date = (TextView) convertView.findViewById(R.id.date);
            holder.delete = (TextView) convertView.findViewById(R.id.delete);
            holder.edit = (TextView) convertView.findViewById(R.id.edit);
            holder.description = (TextView) convertView.findViewById(R.id.discription);
            holder.dayDate = (TextView) convertView.findViewById(R.id.day_date);
            holder.reminderExpired = (TextView) convertView.findViewById(R.id.reminder_expired);
            holder.mainLayout = (LinearLayout) convertView.findViewById(R.id.main_ly);

            holder.title.setText(item.getTitle());
            holder.message.setText(item.getMessage());
            holder.time.setText(item.getTime());
            holder.date.setText(item.getDate());
            // The description is stored as HTML markup and rendered as styled text here and in the
            // edit dialog.
            holder.description.setText(Html.fromHtml(item.getDescription()));
            holder.dayDate.setText(item.getDayDate());

          // The stored date is dd-MM-yyyy and is turned into yyyy/MM/dd so it can be joined with
          // the time, e.g. "05-03-2024" becomes "2024/03/05". If parsing fails, date
          // stays null, format throws, and formattedDate keeps the value from the previous row.
          Date date = null;
            try {
                date = new SimpleDateFormat("dd-MM-yyyy").parse(item.getDate());
            } catch (ParseException e) {
                e.printStackTrace();
            }

            SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");
            try {
                formattedDate = formatter.format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }




            // The stored time is 12-hour text such as "09:05 PM", which the two formats below turn
            // into "21:05:00"; if parsing fails, formattedTime keeps the previous row's value.
            String timestring = item.getTime();
            Log.e("timeee","====>"+timestring);
            SimpleDateFormat simpleTimeFormat =new SimpleDateFormat("hh:mm aa", Locale.ENGLISH);
            SimpleDateFormat outTime =new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
            Date simpleTime;
            try {
                simpleTime = simpleTimeFormat.parse(timestring);
                formattedTime = outTime.format(simpleTime);
                Log.e("outtime","====>"+formattedTime);

            } catch (ParseException e)
            {
                Log.e("ParseException","====>"+e);
            }


            String dateTime = formattedDate +" "+formattedTime;
            Log.e("Date_time","====>"+dateTime);

            // Formatting now to whole seconds and parsing it back drops the milliseconds, so a
            // read at 10:00:00.750 becomes 10:00:00.000, the same precision as the parsed reminder
            // time.
            Date currentDate = null;
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                String dateValue = sdf.format(new Date());
                currentDate  = new SimpleDateFormat(
                        "yyyy/MM/dd HH:mm:ss").parse(dateValue);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            currentTime = currentDate.getTime();

            Date reminderDate;
            try {
                // With the example above, "2024/03/05 21:05:00" parses to that moment's epoch
                // milliseconds; on a parse failure reminderTime keeps the previous row's value.
                reminderDate = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").parse(dateTime);
                reminderTime = reminderDate.getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // The label uses the stored date and time text as is, e.g. "05-03-2024 09:05 PM".
            String endTime = item.getDate() +" "+item.getTime();

            // Each row rendered overwrites currentTime, reminderTime and passedMillis; the row's
            // own values are kept for its edit listener below.
            passedMillis = reminderTime - currentTime;
            final long rowCurrentTime = currentTime, rowReminderTime = reminderTime, rowPassedMillis = passedMillis;
            Log.e("currentmillis", "===>" + currentTime);
            Log.e("calculated", "===>" + reminderTime);
            Log.e("passedMilis", "===>" + passedMillis);
            // A reminder whose moment equals the current second counts as pending, since only a
            // strictly later current time marks it as ended.
            if(currentTime > reminderTime) {
                holder.reminderExpired.setText("Reminder End on " + endTime);
                holder.reminderExpired.setTextColor(getResources().getColor(R.color.red));



            }else{
                holder.reminderExpired.setText("Reminder Set on "+ endTime);
                holder.reminderExpired.setTextColor(Color.parseColor("#007065"));
            }

            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletion waits for confirmation in a dialog rather than removing the row
                    // immediately.
                    confirmDelete(item.getId());

                }
            });


            holder.edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row's values go into activity fields because showEditDialog and the
                    // Update handler read them from there, not from the item.
                    reminderId = item.getId();
                    titleText = item.getTitle();
                    headText = item.getMessage();
                    dateText = item.getDate();
                    timeText = item.getTime();
                    messageText = item.getDescription();
                    dayDateText = item.getDayDate();
                    currentTime = rowCurrentTime;
                    reminderTime = rowReminderTime;
                    passedMillis = rowPassedMillis;

                    showEditDialog(reminderId);
                }
            });

            return convertView;
        }

        /**
         * The id is captured as final so the OK handler can pass it on when the dialog is
         * answered.
         */
        private void confirmDelete(final String id) {

            AlertDialog.Builder alertDialog = new AlertDialog.Builder(
                    Galdetec_Reminder_NotificationActivity.this);
            alertDialog.setTitle("Delete");
            alertDialog.setMessage("Do you want to delete this record?");
            alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    deleteReminder(id);
                }


            });

            alertDialog.setNegativeButton("Cancel",
                    new CancelDialogListener());
            alertDialog.show();
        }

        /**
         * The visibility check reads the count before removeItem runs, so a count of one means the
         * list becomes empty after this delete.
         */
        private void deleteReminder(String reminderId) {


            if (database.getCartCount() - 1 == 0) {
                noItemView.setVisibility(View.VISIBLE);
                notificationList.setVisibility(View.GONE);
            } else {
                noItemView.setVisibility(View.GONE);
                notificationList.setVisibility(View.VISIBLE);
            }
            database.removeItem(reminderId);

            // The list is cleared and rebuilt from a new cursor rather than removing one element,
            // so it mirrors the store after the delete.
            reminders.clear();
            Cursor c = database.getItems();

            // When no rows remain the cursor is closed and notifyDataSetChanged is not called
            // here; the empty message set above covers the cleared list.
            if (c.getCount() == 0) {
                c.close();
            } else if (c != null) {
                c.moveToFirst();
                for (int i = 0; i < c.getCount(); i++) {
                    ReminderItem item = new ReminderItem(category, subCategory, festival, language, reminderId, repeatType, extraInfo, sourceName);

                    item.setId(c.getString(0));
                    item.setTitle(c.getString(1));
                    item.setDate(c.getString(2));
                    item.setTime(c.getString(3));
                    item.setDescription(c.getString(4));
                    item.setMessage(c.getString(5));
                    item.setDayDate(c.getString(6));

                    reminders.add(item);
                    c.moveToNext();

                }
                c.close();
                Collections.reverse(reminders);
                adapter.notifyDataSetChanged();
            }

        }


        /**
         * Each call builds a new dialog and rebinds the activity's view fields to it, so those
         * fields always refer to the most recently opened dialog.
         */
        public void showEditDialog(final String reminderId) {
            final Dialog dialog = new Dialog(Galdetec_Reminder_NotificationActivity.this);

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCanceledOnTouchOutside(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.remind_dialog);

            timeView = (TextView) dialog.findViewById(R.id.remind_time);
            dateView = (TextView) dialog.findViewById(R.id.remind_date);
            dayDateView = (TextView) dialog.findViewById(R.id.day_date);
            dayDateView.setVisibility(View.VISIBLE);
            titleEdit = (EditText) dialog.findViewById(R.id.remind_title);
            remindMessageHeading = (TextView) dialog.findViewById(R.id.remind_message_heading);
            headView = (TextView) dialog.findViewById(R.id.head);
            saveButton = (Button) dialog.findViewById(R.id.remind_save);
            cancelButton = (Button) dialog.findViewById(R.id.remind_cancel);
            timeButton = (ImageButton) dialog.findViewById(R.id.time_image);
            dateButton = (ImageButton) dialog.findViewById(R.id.date_image);
            final LinearLayout timeLayout = (LinearLayout) dialog.findViewById(R.id.time_ly);
            final LinearLayout dateLayout = (LinearLayout) dialog.findViewById(R.id.date_ly);
            final LinearLayout editLayout = (LinearLayout) dialog.findViewById(R.id.edit_ly);
            // The shared layout is relabelled for editing: the save button becomes Update and
            // cancel becomes Ok.
            saveButton.setText("Update");
            cancelButton.setText("Ok");



            titleEdit.setText(titleText);
            headView.setText(headText);
            headView.setTypeface(null, Typeface.BOLD);
            remindMessageHeading.setText(Html.fromHtml(messageText));
            timeView.setText(timeText);
            dateView.setText(dateText);
            dayDateView.setText(dayDateText);
            dayDateView.setTypeface(null, Typeface.BOLD);



            titleEdit.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                    // Titles longer than 19 characters get a bordered background on the edit area;
                    // shorter ones clear it with resource 0.
                    if (s.length() > 19) {
                        editLayout.setBackgroundDrawable(getResources()
                                .getDrawable(R.drawable.edit_text_border));
                    } else {
                        editLayout.setBackgroundResource(0);
                    }

                }
            });

            // The pickers update the dialog's text views and the shared timing fields that the
            // Update check reads.
            timeLayout.setOnClickListener(new TimePickListener());
            dateLayout.setOnClickListener(new DatePickListener());



            saveButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // All values are read from the dialog's views at click time, so picker changes
                    // made after opening are included.
                    String titleValue = titleEdit.getText().toString().trim();
                    String dateValue = dateView.getText().toString().trim();
                    String timeValue = timeView.getText().toString().trim();
                    String messageValue = remindMessageHeading.getText().toString().trim();
                    String dayDateValue = dayDateView.getText().toString().trim();

                    // Checks run in order and only the first failing one is reported: empty title,
                    // empty date, a moment already past, then an empty message.
                    if (titleValue.length() == 0) {
                        titleEdit.requestFocus();
                        titleEdit.setError("Please enter remind title");
                    } else if (dateValue.length() == 0) {
                        Toast.makeText(getApplicationContext(), "Please select remind date", Toast.LENGTH_SHORT).show();
                    } else if (currentTime > reminderTime) {
                        Toast.makeText(getApplicationContext(), "Please choose upcoming time", Toast.LENGTH_SHORT).show();
                    } else if (messageValue.length() == 0) {
                        Toast.makeText(getApplicationContext(), "Your reminder is empty", Toast.LENGTH_SHORT).show();
                    }
                    else {
                        // Title, date, time and day date come from the dialog, while description
                        // and message are written from messageText and headText as loaded from the
                        // row; the last three arguments are empty strings.
                        editDatabase.updateItem(reminderId, titleValue, dateValue, timeValue, messageText,headText,dayDateValue,"","","");
                        dialog.dismiss();
                        Toast.makeText(getApplicationContext(), "Reminder Updated Successfully", Toast.LENGTH_SHORT).show();
                        // The reminder id is parsed as an int, so a non-numeric id throws
                        // NumberFormatException here; passedMillis is the millisecond gap from the
                        // last measurement to the chosen time.
                        NotificationHelper.showNotification(getApplicationContext(), passedMillis, Integer.parseInt(Galdetec_Reminder_NotificationActivity.this.reminderId),  titleValue,dateValue, timeValue, messageText,headText,dayDateValue);
                        if (database.getCartCount() == 0) {
                            noItemView.setVisibility(View.VISIBLE);
                            notificationList.setVisibility(View.GONE);
                        } else {
                            noItemView.setVisibility(View.GONE);
                            notificationList.setVisibility(View.VISIBLE);
                        }
                        reminders.clear();
                        Cursor c = database.getItems();
                        // An empty cursor leaves the cleared list as is and is not closed in this
                        // branch.
                        if (c.getCount() == 0) {

                        } else if (c != null) {
                            c.moveToFirst();
                            for (int i = 0; i < c.getCount(); i++) {
                                ReminderItem item = new ReminderItem(category, subCategory, festival, language, repeatValue, repeatType, extraInfo, sourceName);

                                item.setId(c.getString(0));
                                item.setTitle(c.getString(1));
                                item.setDate(c.getString(2));
                                item.setTime(c.getString(3));
                                item.setDescription(c.getString(4));
                                item.setMessage(c.getString(5));
                                item.setDayDate(c.getString(6));

                                reminders.add(item);
                                c.moveToNext();

                            }
                            c.close();
                            Collections.reverse(reminders);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            });

            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();

        }







        /**
         * Plain holder for the row's views; it is filled and used within one getView call.
         */
        class ViewHolder {
            TextView date, delete, description, edit, time, title, dayDate, reminderExpired, message;
            LinearLayout mainLayout;
        }

        class TimePickListener implements View.OnClickListener {

            @Override
            public void onClick(View v) {
                // The picker opens at the current hour and minute in 24-hour mode.
                Calendar calender = Calendar.getInstance();
                int hour = calender.get(Calendar.HOUR_OF_DAY);
                int min = calender.get(Calendar.MINUTE);

                month = calender.get(Calendar.MONTH);
                dayOfMonth = calender.get(Calendar.DAY_OF_MONTH);
                TimeSetListener listener = new TimeSetListener();
                TimePickerDialog timePicker = new TimePickerDialog(
                        Galdetec_Reminder_NotificationActivity.this, listener, hour, min, true);
                timePicker.setTitle("Select Time");
                timePicker.show();
            }

            class TimeSetListener implements TimePickerDialog.OnTimeSetListener {

                @Override
                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {

                    // Minutes are zero-padded but hours are not, so 21 and 5 give "21:05:00" and 9
                    // and 5 give "9:05:00"; the parses below accept both.
                    String setMinute, setSeconds = "00";
                    if (minute < 10) {
                        setMinute = "0" + minute;
                    } else {
                        setMinute = String.valueOf(minute);
                    }
                    String time = hourOfDay + ":" + setMinute + ":" + setSeconds;




                    pickedDate ="";
                    // The time is combined with whatever date the dialog currently shows, so
                    // picking a date first and then a time measures against that date.
                    pickedDate = dateView.getText().toString().trim();


                    Date date = null;
                    try {
                        date = new SimpleDateFormat("dd-MM-yyyy").parse(pickedDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }


                    SimpleDateFormat formatterDate = new SimpleDateFormat("yyyy/MM/dd");
                    try {
                        formattedDate = formatterDate.format(date);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    String dateTime = formattedDate + " " + time;


                    Date currentDate = null;
                    try {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                        String dateValue = sdf.format(new Date());
                        currentDate = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").parse(dateValue);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // currentTime is measured in whole seconds by the same format-and-parse step
                    // used in getView.
                    currentTime = 0;
                    currentTime = currentDate.getTime();


                    Date reminderDate;
                    try {
                        reminderDate = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").parse(dateTime);
                        reminderTime = 0;
                        reminderTime = reminderDate.getTime();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }


                    // A past time is rejected with a message and the shown time is left unchanged.
                    if (currentTime > reminderTime) {
                        Toast.makeText(getApplicationContext(), "Please choose upcoming time", Toast.LENGTH_SHORT).show();
                    } else {
                        try {
                            // Converts e.g. "21:05:00" into "09:05 PM", the same 12-hour form
                            // stored and parsed elsewhere.
                            SimpleDateFormat input = new SimpleDateFormat("HH:mm:ss");
                            SimpleDateFormat output = new SimpleDateFormat("hh:mm a");
                            String originalString = output.format(input.parse(time));
                            String amString;
                            // The default locale may render the marker as "a.m."/"p.m." or as
                            // lowercase; both are normalised to AM/PM so the text matches the
                            // Locale.ENGLISH "hh:mm aa" parses.
                            if (originalString.contains("a.m.")) {
                                amString = originalString.replace("a.m.", "AM");
                            } else {
                                amString = originalString.replace("p.m.", "PM");
                            }
                            String secondString;
                            if (amString.contains("am")) {
                                secondString = amString.replace("am", "AM");
                            } else {
                                secondString = amString.replace("pm", "PM");
                            }
                            timeView.setText(secondString);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // passedMillis is recomputed even for a rejected time, so it stays negative
                    // and the Update check keeps refusing until a future time is picked.
                    passedMillis = 0;
                    passedMillis = reminderTime - currentTime;
                }

            }

        }

        class DatePickListener implements View.OnClickListener {
            @SuppressWarnings("deprecation")
            @Override
            public void onClick(View v) {
                Calendar calender = Calendar.getInstance();
                year = calender.get(Calendar.YEAR);
                month = calender.get(Calendar.MONTH);
                dayOfMonth = calender.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog dpDialog = new DatePickerDialog(
                        Galdetec_Reminder_NotificationActivity.this,new DateSetListener() , year, month, dayOfMonth);
                // Days before today cannot be selected in the picker.
                dpDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);

                dpDialog.show();

            }

            class DateSetListener implements DatePickerDialog.OnDateSetListener {
                @SuppressWarnings("deprecation")
                @Override
                public void onDateSet(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth) {
                    DateFormat formatterNew = new SimpleDateFormat("yyyy-MM-dd");
                    DateFormat formatterOld = new SimpleDateFormat("dd-MM-yyyy");
                    DateFormat formatterDate = new SimpleDateFormat("yyyy/MM/dd");
                    String currDateString;
                    Date day = null;
                    try {
                        // monthOfYear is zero-based, hence the +1: 2024, 2, 5 gives "2024-3-5",
                        // which parses as 5 March 2024, formats as "2024/03/05" and is shown as
                        // "05-03-2024".
                        currDateString = year + "-" + (monthOfYear + 1) + "-"
                                + dayOfMonth;
                        day = formatterNew.parse(currDateString);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    pickedDate = formatterDate.format(day);
                    // The view shows dd-MM-yyyy, the same form stored in the database and parsed
                    // by getView and the time picker. The time shown is measured again from the
                    // new date, for the Update check and the notification delay.
                    dateView.setText(formatterOld.format(day));
                    try {
                        currentTime = new Date().getTime();
                        // The shown time is 12-hour text such as "09:05 PM", so it is parsed with
                        // hh:mm aa joined to the new date; unlike the time picker, currentTime
                        // here keeps milliseconds.
                        reminderTime = new SimpleDateFormat("yyyy/MM/dd hh:mm aa", Locale.ENGLISH).parse(pickedDate + " " + timeView.getText()).getTime();
                        passedMillis = reminderTime - currentTime;
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }
            }

        }

       /**
        * Cancel only closes the confirmation dialog; nothing is deleted.
        */
       class CancelDialogListener implements DialogInterface.OnClickListener {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        }
    }


    class BackButtonListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
           // Back just closes the activity, returning to the previous screen.
           finish();
        }
    }

    class CalendarButtonListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {

           // The calendar control behaves like back and closes this activity.
           finish();
        }
    }
}
