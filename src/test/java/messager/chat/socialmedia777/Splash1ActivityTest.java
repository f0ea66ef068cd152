/*
 * Tests Splash1Activity's startup. It fetches remote config from the file named by the
 * remoteconfig.file property, stores notification settings in PREFS, and stores ad ids in Constant
 * and in the "Advertise" preferences. It shows the splash1 interstitials its flags allow, and when
 * reminders are enabled it records lastRun and starts CheckRecentRun. It then opens SecondActivity
 * exactly once and finishes. Without the property the fetch fails and saved ids are used; without
 * a network a dialog is shown instead.
 */
package messager.chat.socialmedia777;

import static messager.chat.socialmedia777.TestSupport.idle;
import static messager.chat.socialmedia777.TestSupport.remoteConfig;
import static messager.chat.socialmedia777.TestSupport.shownAds;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import java.util.Arrays;
import java.util.Collections;

import messager.chat.socialmedia777.activity.SecondActivity;
import messager.chat.socialmedia777.activity.Splash1Activity;
import messager.chat.socialmedia777.common.Constant;
import messager.chat.socialmedia777.notific.CheckRecentRun;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class Splash1ActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // With the property cleared the fetch fails, so only tests that call remoteConfig() take
        // the success path.
        System.clearProperty("remoteconfig.file");
        // Reset for each test, since the splash sets these static flags from remote config.
        Constant.isAdmobSplash1 = true;
        Constant.isFaceSplash1 = true;
    }

    private Splash1Activity launch() {
        Splash1Activity activity = Robolectric.buildActivity(Splash1Activity.class).setup().get();
        idle();
        return activity;
    }

    /**
     * The first started activity must be SecondActivity and there must be no second, even when ads
     * fail.
     */
    private void assertSecondActivityOpenedOnce(Splash1Activity activity) {
        assertEquals(SecondActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void onlineLaunchStoresRemoteConfigShowsBothAdsAndOpensSecondActivity() throws Exception {
        // No overrides: the example values are used as they are.
        remoteConfig();
        Splash1Activity activity = launch();

        SharedPreferences prefs = context.getSharedPreferences(Splash1Activity.PREFS, Context.MODE_PRIVATE);
        assertEquals("WhatsApp Guide", prefs.getString("title", null));
        assertEquals("New WhatsApp tricks are waiting for you.", prefs.getString("content", null));
        assertEquals("WhatsApp tricks", prefs.getString("ticker", null));
        // days comes from config as 3; the stored default in this check is 0.
        assertEquals(3, prefs.getInt("days", 0));
        assertEquals("admob-inter", Constant.admobinter);
        assertEquals("face-splash2", Constant.facesplash2);
        assertEquals("face-banner", Constant.facebanner);
        // The splash1 id is also saved under "Advertise", which a later failed fetch falls back
        // to.
        assertEquals("admob-splash1",
                context.getSharedPreferences("Advertise", Context.MODE_PRIVATE).getString("admobsplash1", null));
        assertEquals(Arrays.asList("shown admob-splash1", "shown face-splash1"), shownAds());
        assertSecondActivityOpenedOnce(activity);
    }

    @Test
    public void splashAdsFollowTheirFlags() throws Exception {
        // admob_Splash1=false leaves only the Facebook splash1 ad, and face_splash2=false clears
        // Constant.isFaceSplash2 for SecondActivity.
        remoteConfig("admob_Splash1", "false", "face_splash2", "false");
        Splash1Activity activity = launch();

        assertFalse(Constant.isFaceSplash2);
        assertEquals(Collections.singletonList("shown face-splash1"), shownAds());
        assertSecondActivityOpenedOnce(activity);
    }

    @Test
    public void failedFetchUsesTheSavedIds() {
        // Ids saved by an earlier run. With no config file the fetch fails, and these ids are
        // loaded into Constant and shown.
        context.getSharedPreferences("Advertise", Context.MODE_PRIVATE).edit()
                .putString("admobsplash1", "saved-admob").putString("facesplash1", "saved-face")
                .putString("faceinter", "saved-inter").commit();
        Splash1Activity activity = launch();

        assertEquals("saved-inter", Constant.faceinter);
        assertEquals(Arrays.asList("shown saved-admob", "shown saved-face"), shownAds());
        assertSecondActivityOpenedOnce(activity);
    }

    @Test
    public void blankAdIdsFailAndStillOpenSecondActivityOnce() {
        // No saved ids and no config: admobsplash1 is the empty string, both loads fail, and
        // SecondActivity still opens once.
        Splash1Activity activity = launch();

        assertEquals("", Constant.admobsplash1);
        assertTrue(shownAds().isEmpty());
        assertSecondActivityOpenedOnce(activity);
    }

    @Test
    public void enabledReminderRecordsTheRunAndStartsCheckRecentRun() throws Exception {
        remoteConfig();
        Splash1Activity activity = launch();

        SharedPreferences prefs = context.getSharedPreferences(Splash1Activity.PREFS, Context.MODE_PRIVATE);
        assertTrue(prefs.getBoolean("enabled", false));
        long firstRun = prefs.getLong("lastRun", 0);
        // lastRun must be within one minute of now.
        assertTrue(System.currentTimeMillis() - firstRun < 60000);
        Intent service = shadowOf(activity).getNextStartedService();
        assertEquals(CheckRecentRun.class.getName(), service.getComponent().getClassName());

        // Setting lastRun to 1 and relaunching shows that each launch rewrites it to the current
        // time, at or after firstRun.
        prefs.edit().putLong("lastRun", 1L).commit();
        launch();
        assertTrue(prefs.getLong("lastRun", 0) >= firstRun);
    }

    @Test
    public void disabledReminderTurnsNotificationsOff() throws Exception {
        // Notific_Enable=false stores enabled=false and starts no service.
        remoteConfig("Notific_Enable", "false");
        Splash1Activity activity = launch();

        assertFalse(context.getSharedPreferences(Splash1Activity.PREFS, Context.MODE_PRIVATE).getBoolean("enabled", true));
        assertNull(shadowOf(activity).getNextStartedService());
    }

    @Test
    public void reminderDaysThatAreNotANumberKeepTheStoredDays() throws Exception {
        SharedPreferences prefs = context.getSharedPreferences(Splash1Activity.PREFS, Context.MODE_PRIVATE);
        prefs.edit().putInt("days", 5).commit();
        // An empty Notific_Days is not a number, so the stored 5 is kept and the rest of startup
        // goes on as usual.
        remoteConfig("Notific_Days", "");
        Splash1Activity activity = launch();

        assertEquals(5, prefs.getInt("days", 0));
        assertEquals(Arrays.asList("shown admob-splash1", "shown face-splash1"), shownAds());
        assertSecondActivityOpenedOnce(activity);
    }

    @Test
    public void offlineShowsTheDialogAndOkFinishes() {
        ConnectivityManager connectivity =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the splash treat the device as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Splash1Activity activity = launch();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No Internet Connection available.", shadowOf(dialog).getMessage().toString());
        // The dialog waits for the user, and the activity stays open until OK.
        assertFalse(activity.isFinishing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
        // Offline, OK finishes the activity without opening SecondActivity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
