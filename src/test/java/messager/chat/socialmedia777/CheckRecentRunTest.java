/*
 * Robolectric tests of the CheckRecentRun service, which reads the preferences file named by
 * Splash1Activity.PREFS. The first test launches Splash1Activity so remote config fills those
 * preferences, and takes the service Intent the splash started. It then backdates lastRun and
 * creates the service. Finally it checks the posted notification, the next alarm and that the
 * service stopped itself. The second test writes the preferences directly and checks that a recent
 * run, or enabled=false, posts nothing.
 */
package messager.chat.socialmedia777;

import static messager.chat.socialmedia777.TestSupport.idle;
import static messager.chat.socialmedia777.TestSupport.remoteConfig;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import messager.chat.socialmedia777.activity.Splash1Activity;
import messager.chat.socialmedia777.notific.CheckRecentRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CheckRecentRunTest {
    /**
     * Milliseconds in a day: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private static final long DAY = 86400000L;
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = context.getSharedPreferences(Splash1Activity.PREFS, Context.MODE_PRIVATE);
    private final NotificationManager manager =
            (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    private final AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

    /**
     * Only create() is driven and the tests assert right after it with no idle(), so the work they
     * check happens inside onCreate.
     */
    private CheckRecentRun run(Intent intent) {
        return Robolectric.buildService(CheckRecentRun.class, intent).create().get();
    }

    @Test
    public void remindsTheUserAfterDaysWithoutARun() throws Exception {
        // Overrides only the title in the config file the splash reads, so the title check shows
        // the value came from remote config.
        remoteConfig("Notific_Title", "Come back");
        // Launching stores the notification texts and days=3 from remote config, and the following
        // idle() lets the fetch callbacks run.
        Splash1Activity activity = Robolectric.buildActivity(Splash1Activity.class).setup().get();
        idle();
        // The splash's own service Intent is reused, so the service starts the way the app starts
        // it.
        Intent started = shadowOf(activity).getNextStartedService();
        // Backdated after launch because launch records the current time as lastRun; 4 days since
        // the last run exceeds the stored 3.
        prefs.edit().putLong("lastRun", System.currentTimeMillis() - 4 * DAY).commit();

        CheckRecentRun service = run(started);

        Notification notification = shadowOf(manager).getNotification(131315);
        assertEquals("Come back", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("New WhatsApp tricks are waiting for you.", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("WhatsApp tricks", notification.tickerText.toString());
        assertEquals(Splash1Activity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        // The next alarm must lie about 3 days (the stored days) ahead, and 60,000 ms of slack
        // covers the time the test itself takes.
        long ahead = shadowOf(alarms).getNextScheduledAlarm().triggerAtTime - System.currentTimeMillis();
        assertTrue(Math.abs(ahead - 3 * DAY) < 60000);
        // The service stops itself after its work instead of staying alive.
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void postsNothingAfterARecentRunOrWhenDisabled() {
        // lastRun is now, so 0 days have passed, fewer than 3, and nothing is posted.
        prefs.edit().putInt("days", 3).putLong("lastRun", System.currentTimeMillis()).commit();
        run(null);
        assertEquals(0, shadowOf(manager).getAllNotifications().size());

        // Four days overdue, but enabled is false, so still nothing may be posted.
        prefs.edit().putLong("lastRun", System.currentTimeMillis() - 4 * DAY).putBoolean("enabled", false).commit();
        run(null);
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
        // At least one of the two runs scheduled an alarm even though nothing was posted.
        assertNotNull(shadowOf(alarms).getNextScheduledAlarm());
    }
}
