/*
 * Runs the splash screen. When the device is online it fetches Firebase Remote Config, saves the
 * notification settings and ad unit IDs, loads an AdMob and a Facebook interstitial through
 * AdHelper, and moves on to SecondActivity once the ad sequence ends. The AdMob callbacks decide
 * what happens next by reading flags that only the Facebook callbacks set, so the two listeners
 * share state through the four Boolean fields. When the device is offline, a dialog is shown and
 * the activity finishes when the user confirms.
 */
package messager.chat.socialmedia777.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import messager.chat.socialmedia777.R;
import messager.chat.socialmedia777.common.AdHelper;
import messager.chat.socialmedia777.common.Constant;
import messager.chat.socialmedia777.common.InternetDetector;
import messager.chat.socialmedia777.notific.CheckRecentRun;

public class Splash1Activity extends AppCompatActivity {
    /**
     * Name of the preferences file that holds the notification entries written in this class:
     * "content", "ticker", "title", "days", "lastRun" and "enabled".
     */
    public static final String PREFS = "PrefsFile";
    private AdHelper adHelper;
    Activity mActivity;

    /**
     * Preferences file "Advertise", which caches the ad unit IDs from the last successful fetch so
     * a failed fetch can restore them into Constant.
     */
    SharedPreferences pref;
    SharedPreferences.Editor edit;

    Context mContext;

    private FirebaseRemoteConfig mFirebaseRemoteConfig;

    /**
     * Stays null until a successful fetch assigns it. recordRunTime, enableNotification and
     * disableNotification write through editor, and they are only called from that success branch,
     * after the assignment.
     */
    private SharedPreferences settings = null;
    private Long days = 3L;
    private SharedPreferences.Editor editor = null;

    /**
     * The "Loaded" flags mean the load has settled, whether it succeeded or failed. The "failed"
     * flags tell the two outcomes apart. For example, a Facebook error sets both isfaceAdLoaded
     * and isFacefailed to true.
     */
    private Boolean isfaceAdLoaded = false;
    private Boolean isadmobAdLoaded = false;
    private Boolean isadmobFailed = false;
    private Boolean isFacefailed = false;
    public static final String PREFS_IDS = "Ids_PrefsFile";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, otherwise Android throws, so the
        // no-title and fullscreen setup comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_splash);
        pref = getSharedPreferences("Advertise", MODE_PRIVATE);
        edit = pref.edit();

        adHelper = new AdHelper();
        mActivity = this;


        // All remote config and ad loading happen only when connected. Otherwise nothing is loaded
        // and the else branch shows the offline dialog.
        if (InternetDetector.getInstance(mActivity).isConnected()) {
            mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            // Developer mode is set to false here, so the isDeveloperModeEnabled check below reads
            // false. cacheExpiration is 1 second in either case, which means cached values older
            // than one second are fetched again.
            FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().setDeveloperModeEnabled(false).build();
            mFirebaseRemoteConfig.setConfigSettings(configSettings);

            long cacheExpiration = 1;
            // expire the cache immediately for development mode.
            if (mFirebaseRemoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled()) {
                cacheExpiration = 1;
            }
            // The completion listener runs after both success and failure. task.isSuccessful()
            // picks between storing the fresh values and restoring the cached IDs.
            mFirebaseRemoteConfig.fetch(cacheExpiration).addOnCompleteListener(this, new OnCompleteListener<Void>() {
                @Override
                public void onComplete(@NonNull Task<Void> task) {
                    if (task.isSuccessful()) {
                        // Activation makes the fetched values visible to getBoolean/getString.
                        // Without it, the reads below would return the previously active values.
                        mFirebaseRemoteConfig.activateFetched();
                        Boolean isEnable = mFirebaseRemoteConfig.getBoolean("Notific_Enable");
                        settings = getSharedPreferences(PREFS, MODE_PRIVATE);
                        editor = settings.edit();
                        // Each put is followed by apply(), which writes to disk asynchronously and
                        // does not block the main thread.
                        editor.putString("content", mFirebaseRemoteConfig.getString("Notific_Content")).apply();
                        editor.putString("ticker", mFirebaseRemoteConfig.getString("Notific_Ticker")).apply();
                        editor.putString("title", mFirebaseRemoteConfig.getString("Notific_Title")).apply();
                        try {
                            // For example, "5" stores 5. An empty or non-numeric string makes
                            // Integer.valueOf throw, and the catch below skips the write.
                            editor.putInt("days", Integer.valueOf(mFirebaseRemoteConfig.getString("Notific_Days"))).apply();
                        } catch (NumberFormatException e) {
                            // unset or not a number: CheckRecentRun keeps the days already stored
                        }

                        // Static fields in Constant carry these switches and IDs to the ad
                        // listeners below and to any other code that reads Constant.
                        Constant.isAdmobSplash1 = mFirebaseRemoteConfig.getBoolean("admob_Splash1");
                        Constant.isAdmobSplash2 = mFirebaseRemoteConfig.getBoolean("admob_Splash2");
                        Constant.isStartInter = mFirebaseRemoteConfig.getBoolean("admob_Inters");
                        Constant.isfaceInters = mFirebaseRemoteConfig.getBoolean("face_inters");
                        Constant.isFaceSplash1 = mFirebaseRemoteConfig.getBoolean("face_splash1");
                        Constant.isFaceBanner = mFirebaseRemoteConfig.getBoolean("face_Banner");
                        Constant.isFaceSplash2 = mFirebaseRemoteConfig.getBoolean("face_splash2");

                        Constant.facesplash1 = mFirebaseRemoteConfig.getString("facesplash1id");
                        Constant.facesplash2 = mFirebaseRemoteConfig.getString("facesplash2id");
                        Constant.admobsplash1 = mFirebaseRemoteConfig.getString("admobsplash1id");
                        Constant.admobsplash2 = mFirebaseRemoteConfig.getString("admobsplash2id");
                        Constant.facebanner = mFirebaseRemoteConfig.getString("facebannerid");
                        Constant.faceinter = mFirebaseRemoteConfig.getString("facemenuinterid");
                        Constant.admobinter = mFirebaseRemoteConfig.getString("admobmenuinterid");

                        // The cached copies are written with commit(), which is synchronous, so
                        // they are on disk before ads start loading.
                        edit.putString("facesplash1",Constant.facesplash1);
                        edit.putString("facesplash2",Constant.facesplash2);
                        edit.putString("admobsplash1",Constant.admobsplash1);
                        edit.putString("admobsplash2",Constant.admobsplash2);
                        edit.putString("facebanner",Constant.facebanner);
                        edit.putString("faceinter",Constant.faceinter);
                        edit.putString("admobinter",Constant.admobinter);
                        edit.commit();



                        // The ads are initialised first and the listeners are attached right
                        // after. The fallback branch below follows the same order.
                        adHelper.initSplash1(Splash1Activity.this);
                        adMobListner();
                        facebookAdsListner();

                        // Notifications are enabled remotely. On the first run, when no "lastRun"
                        // entry exists, enableNotification writes "lastRun" and "enabled"=true.
                        // Later runs only refresh "lastRun". The CheckRecentRun service is started
                        // in both cases.
                        if (isEnable) {
                            if (!settings.contains("lastRun"))
                                enableNotification(null);
                            else
                                recordRunTime();
                            Log.v("MainActivityLog", "Starting CheckRecentRun service...");
                            startService(new Intent(Splash1Activity.this, CheckRecentRun.class));
                        } else
                            disableNotification(null);
                    } else {
                        // Restores the IDs cached by the last successful fetch. Each key falls
                        // back to "" if it was never cached. The Boolean switches in Constant are
                        // not restored, so they keep whatever values they already hold.
                        Constant.facesplash1 = pref.getString("facesplash1","");
                        Constant.facesplash2 = pref.getString("facesplash2","");
                        Constant.admobsplash1 = pref.getString("admobsplash1","");
                        Constant.admobsplash2 = pref.getString("admobsplash2","");
                        Constant.facebanner = pref.getString("facebanner","");
                        Constant.faceinter = pref.getString("faceinter","");
                        Constant.admobinter = pref.getString("admobinter","");

                        adHelper.initSplash1(Splash1Activity.this);
                        adMobListner();
                        facebookAdsListner();
                    }
                }
            });

            // A separate fetch call with its own failure listener. It only copies the cached IDs
            // into Constant; it does not initialise ads or attach listeners.
            mFirebaseRemoteConfig.fetch(cacheExpiration).addOnFailureListener(this, new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    System.out.println("FIREBASE_ERROR::" + e.getMessage());
                    Constant.facesplash1 = pref.getString("facesplash1","");
                    Constant.facesplash2 = pref.getString("facesplash2","");
                    Constant.admobsplash1 = pref.getString("admobsplash1","");
                    Constant.admobsplash2 = pref.getString("admobsplash2","");
                    Constant.facebanner = pref.getString("facebanner","");
                    Constant.faceinter = pref.getString("faceinter","");
                    Constant.admobinter = pref.getString("admobinter","");
                }
            });
        } else {
            // Skips the dialog when the activity is already finishing, because showing a dialog on
            // a window that is going away can throw.
            if (!isFinishing()) {
                DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int choice) {
                        // Only the positive "Ok" button is handled, and it closes the app's splash
                        // by finishing the activity.
                        switch (choice) {
                            case DialogInterface.BUTTON_POSITIVE:
                                dialog.dismiss();
                                finish();
                                break;
                        }
                    }
                };

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("No Internet Connection available.").setPositiveButton("Ok", dialogClickListener).show();
            }
        }
    }

    /**
     * Attaches the AdMob interstitial callbacks. Each outcome (loaded, failed, closed) either
     * shows the next ad, waits for the Facebook ad, or goes to SecondActivity.
     */
    private void adMobListner() {
        adHelper.getFirstAdmobAd().setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {

                // After the AdMob ad closes: if the Facebook splash is enabled, the code shows the
                // Facebook ad when it loaded successfully, skips straight on when it failed, and
                // polls while it is still pending. If the Facebook splash is disabled, it goes
                // straight to SecondActivity.
                if (Constant.isFaceSplash1) {
                    if (isfaceAdLoaded) {
                        if (isFacefailed) {
                            Intent start = new Intent(Splash1Activity.this, SecondActivity.class);
                            startActivity(start);
                            finish();
                        } else {
                            // Navigation continues from onInterstitialDismissed in the Facebook
                            // listener once this ad is closed.
                            adHelper.getFirstFaceAd().show();
                        }
                    } else {
                        // poll every second until the Facebook ad has loaded or failed
                        final Handler h = new Handler();
                        h.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (isfaceAdLoaded) {
                                    if (isFacefailed) {
                                        Intent start = new Intent(Splash1Activity.this, SecondActivity.class);
                                        startActivity(start);
                                        finish();
                                    } else {
                                        adHelper.getFirstFaceAd().show();
                                    }
                                } else {
                                    // The runnable reposts itself every second. It stops only
                                    // after the Facebook listener sets isfaceAdLoaded, through
                                    // either onAdLoaded or onError.
                                    h.postDelayed(this, 1000);
                                }
                            }
                        }, 1000);
                    }
                } else {
                    Intent start = new Intent(Splash1Activity.this, SecondActivity.class);
                    startActivity(start);
                    finish();
                }
            }

            @Override
            public void onAdFailedToLoad(int error) {
                System.out.println("ADMOB_ERROR_1::" + error);
                isadmobAdLoaded = true;
                isadmobFailed = true;
                if (Constant.isFaceSplash1) {
                    if (isfaceAdLoaded) {
                        if (isFacefailed) {
                            Intent start = new Intent(Splash1Activity.this, SecondActivity.class);
                            startActivity(start);
                            finish();
                        } else {
                            adHelper.getFirstFaceAd().show();
                        }
                    } else {
                        final Handler h = new Handler();
                        h.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (isfaceAdLoaded) {
                                    if (isFacefailed) {
                                        Intent start = new Intent(Splash1Activity.this, SecondActivity.class);
                                        startActivity(start);
                                        finish();
                                    } else {
                                        adHelper.getFirstFaceAd().show();
                                    }
                                } else {
                                    h.postDelayed(this, 1000);
                                }
                            }
                        }, 1000);
                    }
                } else {
                    Intent start = new Intent(Splash1Activity.this, SecondActivity.class);
                    startActivity(start);
                    finish();
                }
            }

            @Override
            public void onAdLoaded() {
                isadmobAdLoaded = true;
                if (Constant.isAdmobSplash1) {
                    adHelper.getFirstAdmobAd().show();
                } else if (Constant.isFaceSplash1) {
                    if (isfaceAdLoaded) {
                        if (isFacefailed) {
                            Intent start = new Intent(Splash1Activity.this, SecondActivity.class);
                            startActivity(start);
                            finish();
                        } else {
                            adHelper.getFirstFaceAd().show();
                        }
                    } else {
                        final Handler h = new Handler();
                        h.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (isfaceAdLoaded) {
                                    if (isFacefailed) {
                                        Intent start = new Intent(Splash1Activity.this, SecondActivity.class);
                                        startActivity(start);
                                        finish();
                                    } else {
                                        adHelper.getFirstFaceAd().show();
                                    }
                                } else {
                                    h.postDelayed(this, 1000);
                                }
                            }
                        }, 1000);
                    }
                } else {
                    Intent start = new Intent(Splash1Activity.this, SecondActivity.class);
                    startActivity(start);
                    finish();
                }
            }
        });
    }
    /**
     * The Facebook callbacks mostly record the load state for the AdMob listener and its polling
     * loops. Only a dismissal navigates on its own.
     */
    private void facebookAdsListner() {

        adHelper.getFirstFaceAd().setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Intent start = new Intent(Splash1Activity.this, SecondActivity.class);
                startActivity(start);
                finish();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                System.out.println("ADMOB_ERROR_1::" + adError.getErrorMessage());
                // Setting both flags ends any pending one-second polling loop, which then goes to
                // SecondActivity instead of showing this ad.
                isfaceAdLoaded = true;
                isFacefailed = true;
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Marks the ad as settled without setting isFacefailed, so the waiting code shows
                // it.
                isfaceAdLoaded = true;
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
    }

    private void startNextActivity() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isadmobAdLoaded && isfaceAdLoaded) {
                    if (InternetDetector.getInstance(mActivity).isConnected()) {
                        Intent start = new Intent(Splash1Activity.this, SecondActivity.class);
                        startActivity(start);

                        if (Constant.isFaceSplash1 && adHelper.getFirstFaceAd().isAdLoaded()) {
                            adHelper.getFirstFaceAd().show();
                        } else if (Constant.isAdmobSplash1  && adHelper.getFirstAdmobAd().isLoaded()) {
                            adHelper.getFirstAdmobAd().show();
                        }

                        finish();
                    } else {
                        if (!isFinishing()) {
                            DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int choice) {
                                    switch (choice) {
                                        case DialogInterface.BUTTON_POSITIVE:
                                            dialog.dismiss();
                                            finish();
                                            break;
                                    }
                                }
                            };

                            AlertDialog.Builder builder = new AlertDialog.Builder(Splash1Activity.this);
                            builder.setMessage("No Internet Connection available.").setPositiveButton("Ok", dialogClickListener).show();
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        finish();
    }

    public void recordRunTime() {
        // Stores the current time in epoch milliseconds, overwriting the previous "lastRun" entry.
        editor.putLong("lastRun", System.currentTimeMillis());
        editor.commit();
    }

    public void enableNotification(View v) {
        // Sets "lastRun" together with "enabled"=true, so the first run with notifications turned
        // on gets a starting timestamp.
        editor.putLong("lastRun", System.currentTimeMillis());
        editor.putBoolean("enabled", true);
        editor.commit();
        Log.v("MainActivityLog", "Notifications enabled");
    }

    public void disableNotification(View v) {
        // Only "enabled" is changed here. "lastRun" and the notification text stay stored, and the
        // CheckRecentRun service is not started on this path.
        editor.putBoolean("enabled", false);
        editor.commit();
        Log.v("MainActivityLog", "Notifications disabled");
    }
}
