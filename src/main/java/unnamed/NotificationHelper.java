package unnamed;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.RingtoneManager;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;
import android.text.Html;

import galdetec.hindu.calendar.R;
import galdetec.hindu.calendar.activities.Galdetec_Activity_Calender;

/**
 * Process-wide static holder. install() must run first, or getContext() returns null.
 */
public class NotificationHelper {
    private static Context appContext;
    public static String pendingText = "";

    public static void install(Context context) {
        // Replaces the default handler for every thread in the process.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(context));
        appContext = context;
    }

    public static Context getContext() {
        return appContext;
    }

    /**
     * The notification text joins x, festival, tithi and time with newlines, then the
     * HTML-rendered type.
     */
    public static void showNotification(Context context, long when, int REQUEST_CODE1, String x, String tithi, String time, String type, String festival, String day_dateStr) {
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context).setContentTitle(context.getString(R.string.app_name)).setStyle(new NotificationCompat.BigTextStyle().bigText(x + "\n" + festival + "\n" + tithi + "\n" + time + "\n" + Html.fromHtml(type))).setAutoCancel(true).setSmallIcon(R.mipmap.ic_launcher).setLargeIcon(((BitmapDrawable) context.getResources().getDrawable(R.mipmap.ic_launcher)).getBitmap()).setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        String notification_id = String.valueOf(REQUEST_CODE1);

        // These extras carry the same fields to the calendar screen when the notification is
        // tapped.
        Intent resultIntent = new Intent(context, Galdetec_Activity_Calender.class);
        resultIntent.putExtra("notificationId", notification_id);
        resultIntent.putExtra("title", x);
        resultIntent.putExtra("heading", festival);
        resultIntent.putExtra("date", tithi);
        resultIntent.putExtra("time", time);
        resultIntent.putExtra("message", type);
        resultIntent.putExtra("day__date_str", day_dateStr);
        resultIntent.putExtra("popup", "1");
        // REQUEST_CODE1 serves as both the request code and the notificationId extra.
        // Notifications that reuse a code share one PendingIntent slot.
        mBuilder.setContentIntent(PendingIntent.getActivity(context, REQUEST_CODE1, resultIntent, PendingIntent.FLAG_CANCEL_CURRENT));
        // Posted on the main looper `when` milliseconds from now; 0 or less posts at once.
        final android.app.Notification notification = mBuilder.build();
        final NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                manager.notify(REQUEST_CODE1, notification);
            }
        }, when);
    }
}
