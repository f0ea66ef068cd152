/*
 * Tests that SecondActivity shows its splash2 interstitials and then opens MainActivity and
 * finishes. The same holds when both ads show, when empty ids make both loads fail, and when the
 * isAdmobSplash2/isFaceSplash2 flags switch them off. The shown ads are read from the Ads log.
 */
package messager.chat.socialmedia777;

import static messager.chat.socialmedia777.TestSupport.idle;
import static messager.chat.socialmedia777.TestSupport.shownAds;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.Arrays;

import messager.chat.socialmedia777.activity.MainActivity;
import messager.chat.socialmedia777.activity.SecondActivity;
import messager.chat.socialmedia777.common.Constant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SecondActivityTest {
    @Before
    public void setUp() {
        // Each test starts from both ids set and both flags on, then changes only what it tests.
        Constant.admobsplash2 = "admob-splash2";
        Constant.facesplash2 = "face-splash2";
        Constant.isAdmobSplash2 = true;
        Constant.isFaceSplash2 = true;
    }

    private void assertOpensMainActivity() {
        SecondActivity activity = Robolectric.buildActivity(SecondActivity.class).setup().get();
        // idle() lets the load, show and close callbacks run before MainActivity's launch is
        // checked.
        idle();
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void showsBothSplash2AdsThenOpensMainActivity() {
        assertOpensMainActivity();
        // The AdMob ad shows before the Facebook one.
        assertEquals(Arrays.asList("shown admob-splash2", "shown face-splash2"), shownAds());
    }

    @Test
    public void passesOverFailedAds() {
        // Empty ids make both loads report failure, so nothing is shown.
        Constant.admobsplash2 = "";
        Constant.facesplash2 = "";
        assertOpensMainActivity();
        assertTrue(shownAds().isEmpty());
    }

    @Test
    public void passesOverSwitchedOffAds() {
        // With both flags off, neither ad is shown even though the ids are set.
        Constant.isAdmobSplash2 = false;
        Constant.isFaceSplash2 = false;
        assertOpensMainActivity();
        assertTrue(shownAds().isEmpty());
    }
}
