/*
 * Holds the ad unit ids as mutable public static fields, which AdIdResolver reads each time it
 * resolves an id. Because the fields are not final, any assignment replaces the id for every later
 * lookup.
 */
package com.lanterel.gnldijl.elnijshd.adconfig;

import android.content.Context;

public class AdUnitIds {
    public static Context context;

    /**
     * The admob-prefixed fields are what resolveAdxId returns for network 11.
     */
    public static String admobBannerId = "YOUR_ADMOB_UNIT_ID_1";
    public static String admobBigBannerId = "YOUR_ADMOB_UNIT_ID_2";
    public static String admobNativeId = "YOUR_ADMOB_UNIT_ID_3";
    public static String admobInterstitialId = "YOUR_ADMOB_UNIT_ID_4";
    public static String admobSplashId = "YOUR_ADMOB_UNIT_ID_5";

    public static String admobLockAppId = "";
    public static String admobLockId = "YOUR_ADMOB_UNIT_ID_6";
    public static String admobWeatherId = "YOUR_ADMOB_UNIT_ID_7";
    public static String admobFinishId = "YOUR_ADMOB_UNIT_ID_8";

    /**
     * The fb-prefixed fields are what resolveAppnextId returns for network 15.
     */
    public static String fbBannerId = "";
    public static String fbNativeId = "";
    public static String fbInterstitialId = "";
    public static String fbExitId = "";
    public static String fbExitBannerId = "";
}
