/*
 * Hosts the calendar screen: onCreate copies a launching notification's extras into the public
 * statics, inflates the layout, wires the four tab views and opens the first tab. showTab
 * recolours the tab row and puts the fragment that createTab builds for that index into
 * fragment_container, so tabIds and createTab's cases must keep the same order. The other public
 * methods turn epoch millis, month numbers and English weekday names into display strings.
 */
package galdetec.hindu.calendar.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import galdetec.hindu.calendar.R;
import galdetec.hindu.calendar.fragments.Frag_Panchang;
import unnamed.MuhuratFragment;
import unnamed.NotificationHelper;
import unnamed.RashiFragment;
import unnamed.ReminderFragment;

/**
 * The calendar screen: a row of four tabs over one container. A tapped reminder notification
 * opens it with the reminder's extras, which it keeps in its statics for the tabs to read.
 */
public class Galdetec_Activity_Calender extends AppCompatActivity {
    /**
     * Static, so these outlive the activity and are visible to any code in the process; they are
     * overwritten only when a launch carries extras, so a launch without extras keeps the previous
     * notification's values.
     */
    public static String popup, heading, dayDateStr, title, date, time, message, notificationId;

    /**
     * Indexed by month minus one, so getMonthName(1) reads element 0.
     */
    private static final String[] MONTH_NAMES = {"जनवरी", "फ़रवरी", "मार्च", "अप्रैल", "मई", "जून",
            "जुलाई", "अगस्त", "सितंबर", "अक्टूबर", "नवंबर", "दिसंबर"};
    /**
     * Parallel to HINDI_WEEKDAYS: the English name at index i maps to the Hindi name at the same
     * index.
     */
    private static final String[] WEEKDAYS = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};
    private static final String[] HINDI_WEEKDAYS = {"रविवार", "सोमवार", "मंगलवार", "बुधवार", "गुरुवार", "शुक्रवार", "शनिवार"};

    private final int[] tabIds = {R.id.tab_panchang, R.id.tab_festival, R.id.tab_muhurat, R.id.tab_rashi};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NotificationHelper.install(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            popup = extras.getString("popup");
            heading = extras.getString("heading");
            dayDateStr = extras.getString("day__date_str");
            title = extras.getString("title");
            date = extras.getString("date");
            time = extras.getString("time");
            message = extras.getString("message");
            notificationId = extras.getString("notificationId");
        }
        setContentView(R.layout.activity_calender);
        for (int i = 0; i < tabIds.length; i++) {
            final int tab = i;
            findViewById(tabIds[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTab(tab);
                }
            });
        }
        // Runs on every create, including recreation, so the first tab is shown again and replaces
        // any restored fragment.
        showTab(0);
    }

    /**
     * An index outside 0 to 3 still gives every tab the unselected colour but leaves the fragment
     * unchanged.
     */
    private void showTab(int tab) {
        for (int i = 0; i < tabIds.length; i++) {
            ((TextView) findViewById(tabIds[i])).setTextColor(i == tab ? 0xFFFFFFFF : 0xFFFFCC80);
        }
        Fragment fragment = createTab(tab);
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
        }
    }

    private Fragment createTab(int tab) {
        switch (tab) {
            case 0:
                return new Frag_Panchang();
            case 1:
                return new ReminderFragment();
            case 2:
                return new MuhuratFragment();
            case 3:
                return new RashiFragment();
            default:
                return null;
        }
    }

    /**
     * Calendar.MONTH counts from 0 in the default time zone, so a March timestamp gives 2 + 1 = 3.
     */
    public int getMonth(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar.get(Calendar.MONTH) + 1;
    }

    public String getYear(long millis) {
        return new SimpleDateFormat("yyyy").format(new Date(millis));
    }

    /**
     * Expects 1 to 12; 0 or 13 throws ArrayIndexOutOfBoundsException.
     */
    public String getMonthName(int month) {
        return MONTH_NAMES[month - 1];
    }

    /**
     * Matching ignores case, so "monday" gives सोमवार; an unknown name, or null, comes back
     * unchanged.
     */
    public String getHindiWeekday(String weekday) {
        for (int i = 0; i < WEEKDAYS.length; i++) {
            if (WEEKDAYS[i].equalsIgnoreCase(weekday)) {
                return HINDI_WEEKDAYS[i];
            }
        }
        return weekday;
    }

    /**
     * Pads to two digits: 3 gives "03", 12 stays "12", and 123 is not cut.
     */
    public String formatMonthNumber(int month) {
        return String.format("%02d", month);
    }
}
