/*
 * Reports whether the device has a usable network through one shared instance; getInstance must
 * run first because it stores the application context that isConnected reads.
 */
package messager.chat.socialmedia777.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class InternetDetector {
    static Context context;
    ConnectivityManager connectivityManager;
    boolean connected = false; private static InternetDetector instance = new InternetDetector();
    public static InternetDetector getInstance(Context ctx) {
        context = ctx.getApplicationContext();
        return instance;
    }
    public boolean isConnected() {
        try {
            connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);


            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // True only when an active network exists and is both available and connected. If
            // anything throws, the last stored result is returned, which is false before any
            // success.
            connected = networkInfo != null && networkInfo.isAvailable() &&
                    networkInfo.isConnected();
            return connected;


        } catch (Exception e) {
            e.printStackTrace();
        }
        return connected;
    }

}
