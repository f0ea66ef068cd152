/*
 * Runs the splash screen's two interstitials in turn and then opens MainActivity. The AdMob
 * listener decides when AdMob's turn ends (closed, failed, or loaded while Constant.isAdmobSplash2
 * is off) and then calls showFaceAd. The Facebook listener records that its ad has answered,
 * whether it loaded or failed. showFaceAd goes on only once both flags are set, so whichever of
 * the two events comes last either shows the Facebook ad or opens MainActivity.
 */
package messager.chat.socialmedia777.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;

import messager.chat.socialmedia777.R;
import messager.chat.socialmedia777.common.AdHelper;
import messager.chat.socialmedia777.common.Constant;

public class SecondActivity extends AppCompatActivity {
    private AdHelper adHelper;

    /**
     * isadmobDone means AdMob's turn is over. isfaceAdLoaded means the Facebook ad has answered,
     * which it also does on an error, so it does not mean the ad loaded.
     */
    private Boolean isadmobDone = false;
    private Boolean isfaceAdLoaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        adHelper = new AdHelper();
        adHelper.initsplash2(this);
        adMobListner();
        facebookAdsListner();
    }

    private void adMobListner() {
        adHelper.getSecondAdmobAd().setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                showFaceAd();
            }

            @Override
            public void onAdFailedToLoad(int error) {
                System.out.println("ADMOB_ERROR_2::" + error);
                showFaceAd();
            }

            @Override
            public void onAdLoaded() {
                // With isAdmobSplash2 off, a loaded AdMob ad is skipped and the chain goes
                // straight on to Facebook.
                if (Constant.isAdmobSplash2) {
                    // Showing does not end AdMob's turn; onAdClosed continues the chain once the
                    // user closes the ad.
                    adHelper.getSecondAdmobAd().show();
                } else {
                    showFaceAd();
                }
            }
        });
    }

    private void facebookAdsListner() {
        adHelper.getSecondFaceAd().setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Dismissing the Facebook ad is the last step of the shown-ad path and leads to
                // MainActivity.
                startNextActivity();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                System.out.println("FACE_ERROR_2::" + adError.getErrorMessage());
                // An error still counts as an answer, so the chain cannot stall. For example,
                // AdMob fails, then Facebook errors: showFaceAd finds isAdLoaded() false and opens
                // MainActivity.
                isfaceAdLoaded = true;
                // If AdMob is still running, nothing happens here. The later AdMob callback calls
                // showFaceAd, which now sees this flag set.
                if (isadmobDone) {
                    showFaceAd();
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                isfaceAdLoaded = true;
                if (isadmobDone) {
                    showFaceAd();
                }
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
    }

    // called once the AdMob ad is closed, failed or switched off; waits for the Facebook ad to report
    private void showFaceAd() {
        // This flag is set before the early return, so a Facebook callback that arrives later
        // knows AdMob has finished.
        isadmobDone = true;
        if (!isfaceAdLoaded) {
            return;
        }
        // isAdLoaded() is checked again because isfaceAdLoaded is true after an error as well.
        if (Constant.isFaceSplash2 && adHelper.getSecondFaceAd().isAdLoaded()) {
            adHelper.getSecondFaceAd().show();
        } else {
            startNextActivity();
        }
    }

    private void startNextActivity() {
        Intent start = new Intent(SecondActivity.this, MainActivity.class);
        startActivity(start);
        // finish() takes the splash off the back stack, so Back from MainActivity does not return
        // here.
        finish();
    }
}
