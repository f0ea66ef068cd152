/*
 * Shared static ad settings: the on/off flags default to true, and adstype starts the click
 * rotation at "admob". Every unit ID stays null until some code assigns it, and while faceinter or
 * admobinter is null the list fragments skip interstitials.
 */
package messager.chat.socialmedia777.common;

public class Constant {
    public static boolean isFaceSplash1 = true;
    public static boolean isFaceSplash2 = true;
    public static boolean isAdmobSplash1 = true;
    public static boolean isAdmobSplash2 = true;
    public static boolean isStartInter = true;
    public static boolean isFaceNative = true;
    public static boolean isFaceBanner = true;
    public static boolean isfaceInters = true;
    public static String adstype = "admob";

    public static String facesplash1 = null;
    public static String facesplash2 = null;
    public static String admobsplash1 = null;
    public static String admobsplash2 = null;
    public static String facebanner = null;
    public static String faceinter = null;
    public static String admobinter = null;


}
