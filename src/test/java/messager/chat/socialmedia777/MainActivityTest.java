/*
 * Robolectric tests of MainActivity's three tabs, each showing a guidelistview list inside the
 * fragment that fills R.id.container. They also test the screens that tapped rows open and the
 * interstitials shown on taps. setUp fixes the ad ids and type, then builds the activity. The
 * helpers list, showTab, rowText and tap always act on whichever fragment is current. Every click
 * is followed by idle() so that fragment transactions and ad callbacks finish before the checks.
 */
package messager.chat.socialmedia777;

import static messager.chat.socialmedia777.TestSupport.idle;
import static messager.chat.socialmedia777.TestSupport.shownAds;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;

import messager.chat.socialmedia777.activity.DetailActivity;
import messager.chat.socialmedia777.activity.MainActivity;
import messager.chat.socialmedia777.activity.VideoPlayerActivity;
import messager.chat.socialmedia777.common.Constant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        // Set before the activity is built; the tap tests expect exactly these ids in the Ads log.
        Constant.admobinter = "admob-inter";
        Constant.faceinter = "face-inter";
        Constant.adstype = "admob";
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    /**
     * Looked up afresh on each call, so it follows tab switches and rebuilt fragment views.
     */
    private ListView list() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container)
                .getView().findViewById(R.id.guidelistview);
    }

    private void showTab(int tab) {
        activity.findViewById(tab).performClick();
        idle();
    }

    private String rowText(int position) {
        // Builds a new row view from the adapter with no convertView and casts it, so each row
        // view must be a TextView.
        return ((TextView) list().getAdapter().getView(position, null, list())).getText().toString();
    }

    /** Taps the row and returns the screen it opened. */
    private Intent tap(int position) {
        // Clicking the adapter's view opens a screen only because the click listener sits on the
        // row view itself.
        list().getAdapter().getView(position, null, list()).performClick();
        idle();
        // Gives null when the tap started no activity.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsOneListAtATime() {
        // The guide tab shows first with 15 rows. Tips has 14 (so index 13 is the last) and videos
        // 9.
        assertEquals(15, list().getCount());
        assertEquals(activity.getString(R.string.edit), rowText(0));
        showTab(R.id.tab_tips);
        assertEquals(14, list().getCount());
        assertEquals(activity.getString(R.string.send), rowText(13));
        showTab(R.id.tab_videos);
        assertEquals(9, list().getCount());
        assertEquals("Top 12 whatsapp tricks 2017", rowText(2));
        showTab(R.id.tab_guide);
        assertEquals(15, list().getCount());
    }

    @Test
    public void listsKeepTheirLengthWhenTheirViewIsRebuilt() {
        int[] tabs = {R.id.tab_guide, R.id.tab_tips, R.id.tab_videos};
        int[] counts = {15, 14, 9};
        FragmentManager fragments = activity.getSupportFragmentManager();
        for (int i = 0; i < tabs.length; i++) {
            showTab(tabs[i]);
            Fragment fragment = fragments.findFragmentById(R.id.container);
            // Detach then attach rebuilds the fragment's view, and the count must stay 15, 14 or
            // 9, not grow or shrink with each rebuild.
            fragments.beginTransaction().detach(fragment).commit();
            idle();
            fragments.beginTransaction().attach(fragment).commit();
            idle();
            assertEquals(counts[i], list().getCount());
        }
    }

    @Test
    public void itemTapsShowAdMobThenFacebookThenNoInterstitial() {
        // Every tap opens DetailActivity whether or not an ad shows.
        for (int position = 0; position < 3; position++) {
            assertEquals(DetailActivity.class.getName(), tap(position).getComponent().getClassName());
        }
        // Three taps showed two ads: the first tap AdMob, the second Facebook, the third none.
        assertEquals(Arrays.asList("shown admob-inter", "shown face-inter"), shownAds());
        tap(3);
        // The fourth tap shows AdMob again, so the pattern repeats every three taps.
        assertEquals(Arrays.asList("shown admob-inter", "shown face-inter", "shown admob-inter"), shownAds());
    }

    @Test
    public void tappedTipShowsItsTitleAndText() {
        showTab(R.id.tab_tips);
        // The tap's Intent is used to build DetailActivity, so its extras decide the screen: tips
        // row 2 gives R.string.giant and giant1.
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, tap(2)).setup().get();

        assertEquals(activity.getString(R.string.giant),
                ((TextView) detail.findViewById(R.id.title)).getText().toString());
        assertEquals(activity.getString(R.string.giant1),
                ((TextView) detail.findViewById(R.id.content)).getText().toString());
    }

    @Test
    public void tappedVideosPlayTheirOwnAddresses() {
        showTab(R.id.tab_videos);
        // Positions 0 and 8 are the first and last of the 9 video rows, and each must load its own
        // address in the player's WebView.
        for (int position : new int[] {0, 8}) {
            VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, tap(position)).setup().get();
            assertEquals(position == 0 ? "https://www.youtube.com/watch?v=uKiEZ_yynAs"
                            : "https://www.youtube.com/watch?v=-T6txwHmXfE",
                    shadowOf((WebView) player.findViewById(R.id.webview)).getLastLoadedUrl());
        }
    }
}
