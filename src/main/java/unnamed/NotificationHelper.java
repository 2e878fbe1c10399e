/*
 * Keeps an application-wide Context and builds and posts notifications that open
 * Galdetec_Activity_Calender with the notification's texts as extras. install must run first: it
 * stores the context that getContext returns and sets a CrashHandler as the process's default
 * handler for uncaught exceptions. showNotification builds the notification immediately, so its
 * content is fixed at call time, then posts it after a delay on the main thread.
 */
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

public class NotificationHelper {
    /**
     * Null until install runs; getContext returns it unchanged.
     */
    private static Context appContext;
    public static String pendingText = "";

    /**
     * Replaces any previously set default uncaught-exception handler, for every thread in the
     * process.
     */
    public static void install(Context context) {
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(context));
        appContext = context;
    }

    public static Context getContext() {
        return appContext;
    }

    /**
     * The notification text joins title, heading, date and time with newlines, then the
     * HTML-rendered message.
     */
    public static void showNotification(Context context, long when, int requestCode, String title, String date, String time, String message, String heading, String dayDateStr) {
        // The large-icon cast requires the launcher mipmap to load as a BitmapDrawable; any other
        // drawable type throws ClassCastException here.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context).setContentTitle(context.getString(R.string.app_name)).setStyle(new NotificationCompat.BigTextStyle().bigText(title + "\n" + heading + "\n" + date + "\n" + time + "\n" + Html.fromHtml(message))).setAutoCancel(true).setSmallIcon(R.mipmap.ic_launcher).setLargeIcon(((BitmapDrawable) context.getResources().getDrawable(R.mipmap.ic_launcher)).getBitmap()).setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        String notification_id = String.valueOf(requestCode);

        Intent resultIntent = new Intent(context, Galdetec_Activity_Calender.class);
        // Every text shown in the notification is also put in the intent, along with
        // notificationId as text and popup as "1", for the activity opened on tap.
        resultIntent.putExtra("notificationId", notification_id);
        resultIntent.putExtra("title", title);
        resultIntent.putExtra("heading", heading);
        resultIntent.putExtra("date", date);
        resultIntent.putExtra("time", time);
        resultIntent.putExtra("message", message);
        resultIntent.putExtra("day__date_str", dayDateStr);
        resultIntent.putExtra("popup", "1");
        // requestCode serves as both the request code and the notificationId extra.
        // Notifications that reuse a code share one PendingIntent slot.
        mBuilder.setContentIntent(PendingIntent.getActivity(context, requestCode, resultIntent, PendingIntent.FLAG_CANCEL_CURRENT));
        // Posted on the main looper `when` milliseconds from now; 0 or less posts at once.
        final android.app.Notification notification = mBuilder.build();
        final NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // Notifying with an ID that is already showing replaces that notification, so
                // calls sharing a requestCode show only the latest one.
                manager.notify(requestCode, notification);
            }
        }, when);
    }
}
