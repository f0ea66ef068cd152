/*
 * Holds the AdMob and Facebook interstitial ads for two splash slots and one general slot, each
 * built and loaded by its own init method from unit IDs read from Constant. Callers run an init
 * with a Context, then fetch the ad objects through the getters. A getter returns null until its
 * init has run, and calling an init again replaces the earlier ad objects with fresh ones.
 */
package messager.chat.socialmedia777.common;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdHelper {
    /**
     * General-slot AdMob ad, set only by initinters.
     */
    private InterstitialAd mInterstitialAd;
    private InterstitialAd mFirstInterstitialAd;
    private InterstitialAd mSecondInterstitialAd;

    private com.facebook.ads.InterstitialAd mFacebookInterstitialAd;
    private com.facebook.ads.InterstitialAd mSecondFacebookInterstitialAd;
    private Context context;
    public AdHelper instance;

    public void initSplash1(Context context) {
        if (instance == null) {
            instance = new AdHelper();
        }
        instance.context = context;

        // First Splash Screen
        mFacebookInterstitialAd = new com.facebook.ads.InterstitialAd(instance.context, Constant.facesplash1);
        mFirstInterstitialAd = new InterstitialAd(context);
        mFirstInterstitialAd.setAdUnitId(Constant.admobsplash1);
        // Loading starts here, so the ad may already be ready by the time a caller reads it
        // through getFirstAdmobAd.
        requestFirstInterstitial();
        mFacebookInterstitialAd.loadAd();
    }

    public void initsplash2(Context context) {
        if (instance == null) {
            instance = new AdHelper();
        }
        instance.context = context;

        mSecondFacebookInterstitialAd = new com.facebook.ads.InterstitialAd(instance.context, Constant.facesplash2);
        mSecondInterstitialAd = new InterstitialAd(context);
        // The unit ID comes from Constant.admobsplash2, so that field must be set before this
        // call.
        mSecondInterstitialAd.setAdUnitId(Constant.admobsplash2);
        mSecondFacebookInterstitialAd.loadAd();
        requestSecondInterstitial();
    }

    public void initinters(Context context) {
        if (instance == null) {
            instance = new AdHelper();
        }
        instance.context = context;
        mInterstitialAd = new InterstitialAd(context);
        mInterstitialAd.setAdUnitId(Constant.admobinter);
        requestInterstitial();
    }


    private void requestInterstitial() {
        // Each request method builds a default AdRequest with no targeting and assumes its ad
        // field was already created by the matching init.
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

    private void requestFirstInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mFirstInterstitialAd.loadAd(adRequest);
    }

    private void requestSecondInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mSecondInterstitialAd.loadAd(adRequest);
    }

    public InterstitialAd getFirstAdmobAd() {
        return mFirstInterstitialAd;
    }

    public com.facebook.ads.InterstitialAd getFirstFaceAd() {
        return mFacebookInterstitialAd;
    }

    public com.facebook.ads.InterstitialAd getSecondFaceAd() {
        return mSecondFacebookInterstitialAd;
    }

    public InterstitialAd getSecondAdmobAd() {
        return mSecondInterstitialAd;
    }

    public InterstitialAd getIntersAdmobAd() {
        return mInterstitialAd;
    }

}
