/*
 * Hosts the three tabs and owns the two interstitial ads that other code reaches through the
 * public getters. onCreate sets up both ads, starts loading the Facebook one and shows the guide
 * tab first. Each tab click swaps a new fragment into R.id.container. adsMob() and facebookAds()
 * load another ad into the same objects, since a shown interstitial has to be loaded again before
 * it can show.
 */
package messager.chat.socialmedia777.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import messager.chat.socialmedia777.R;
import messager.chat.socialmedia777.common.AdHelper;
import messager.chat.socialmedia777.common.Constant;
import messager.chat.socialmedia777.fragment.GuideFragment;
import messager.chat.socialmedia777.fragment.TutorialsFragment;
import messager.chat.socialmedia777.fragment.VideoFragment;

public class MainActivity extends AppCompatActivity {
    private InterstitialAd mInterstitialAd;
    private com.facebook.ads.InterstitialAd mFacebookInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        AdHelper adHelper = new AdHelper();
        // The AdMob interstitial comes from the helper after initinters(this). Within this class
        // it is loaded only by adsMob().
        adHelper.initinters(this);
        mInterstitialAd = adHelper.getIntersAdmobAd();
        mFacebookInterstitialAd = new com.facebook.ads.InterstitialAd(this, Constant.faceinter);
        // The Facebook ad starts loading at once. facebookAds() can be called again to load a
        // fresh one after it has been shown.
        facebookAds();

        // The guide tab is the first screen. It is also the fallback for any view id in onTabClick
        // that is not tips or videos.
        showFragment(new GuideFragment());
    }

    // the tab buttons of activity_main; each shows a new fragment, as the fragments fill their lists in onCreateView
    public void onTabClick(View v) {
        if (v.getId() == R.id.tab_tips) {
            showFragment(new TutorialsFragment());
        } else if (v.getId() == R.id.tab_videos) {
            showFragment(new VideoFragment());
        } else {
            showFragment(new GuideFragment());
        }
    }

    private void showFragment(Fragment fragment) {
        // replace() drops the fragment the container held, so only one tab fragment is alive at a
        // time. Nothing is added to the back stack, so Back leaves the activity instead of
        // returning to the previous tab.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    public InterstitialAd getmInterstitialAd() {
        return mInterstitialAd;
    }

    public void adsMob() {
        // Each call builds a fresh AdRequest. The outcome goes to whatever AdListener has been set
        // on the ad.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public com.facebook.ads.InterstitialAd getmFacebookInterstitialAd() {
        return mFacebookInterstitialAd;
    }

    public void facebookAds() {
        mFacebookInterstitialAd.loadAd();
    }
}
