/*
 * Checks a stored last-run time when the service starts and posts a reminder notification if it is
 * older than a configured number of days. onCreate loads the notification text and day count from
 * the "PrefsFile" preferences, decides whether to notify, then schedules an alarm that starts this
 * service again after the same delay and stops itself. Each start thus performs one check and
 * arranges the next.
 */
package messager.chat.socialmedia777.notific;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

import messager.chat.socialmedia777.R;
import messager.chat.socialmedia777.activity.Splash1Activity;

public class CheckRecentRun extends Service {
	private static final String TAG = "CheckRecentPlay";
	private static Long MILLISECS_PER_DAY = 86400000L;
	private static Long MILLISECS_PER_MIN = 60000L;

	/**
	 * Static, so it is shared across instances, and onCreate overwrites it before setAlarm reads
	 * it.
	 */
	private static long delay = MILLISECS_PER_DAY * 3;

	private String content;
	private String ticker;
	private String title;
	private int days = 1;

	@Override
	public void onCreate() {
		super.onCreate();
		SharedPreferences settings = getSharedPreferences("PrefsFile",
				Context.MODE_PRIVATE);

		content = settings.getString("content", "");
		ticker = settings.getString("ticker", "");
		title = settings.getString("title", "");
		days = settings.getInt("days", 3);
		// Example: days = 3 gives 3 × 86400000 = 259200000 ms.
		delay = MILLISECS_PER_DAY * days;

		boolean enabled = settings.getBoolean("enabled", true);
		if (enabled) {
			// With no stored lastRun the default Long.MAX_VALUE never passes the age test, so no
			// notification is sent.
			Long lastRun = settings.getLong("lastRun", Long.MAX_VALUE);
			if (lastRun < (System.currentTimeMillis() - delay)) {
				sendNotification();
			}
		}
		// Runs whether or not notifications are enabled, so the periodic check keeps rescheduling.
		setAlarm();
		stopSelf();

	}

	public void setAlarm() {
		Intent serviceIntent = new Intent(this, CheckRecentRun.class);
		// FLAG_CANCEL_CURRENT replaces any pending intent with request code 131313, so repeated
		// starts leave one scheduled alarm.
		PendingIntent pi = PendingIntent.getService(this, 131313,
				serviceIntent, PendingIntent.FLAG_CANCEL_CURRENT);
		AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

		// RTC_WAKEUP wakes the device when the alarm fires.
		// RTC does not wake the device up.
		am.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + delay, pi);

	}

	public void sendNotification() {
		Intent mainIntent = new Intent(this, Splash1Activity.class);
		@SuppressWarnings("deprecation")
		android.app.Notification.Builder builder = new android.app.Notification.Builder(
				this)
				.setAutoCancel(true)
				.setContentIntent(
						PendingIntent.getActivity(this, 131314, mainIntent,
								PendingIntent.FLAG_UPDATE_CURRENT))
				.setContentTitle(title).setContentText(content).setDefaults(Notification.DEFAULT_ALL)
				.setSmallIcon(R.mipmap.ic_launcher).setTicker(ticker)
				.setWhen(System.currentTimeMillis());

		@SuppressWarnings("deprecation")
		Notification notification = builder.getNotification();
		NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		// Sets an ID for the notification, so it can be updated
		int notifyID = 131315;
		// A fixed ID means a new reminder replaces the previous one instead of stacking.
		notificationManager.notify(notifyID, notification);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
