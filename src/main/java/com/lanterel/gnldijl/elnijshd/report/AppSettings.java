package com.lanterel.gnldijl.elnijshd.report;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remote settings (flag O: charge screen on, flag P: close interstitial on, slot 11: seconds
 * between two charge screens) and the charge screen's last show time in ms (I).
 */
public class AppSettings {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("app_settings", Context.MODE_PRIVATE);
    }

    public static boolean isFlagO(Context context) {
        return prefs(context).getBoolean("flag_o", false);
    }

    public static void setFlagO(Context context, boolean value) {
        prefs(context).edit().putBoolean("flag_o", value).apply();
    }

    public static boolean isFlagP(Context context) {
        return prefs(context).getBoolean("flag_p", false);
    }

    public static void setFlagP(Context context, boolean value) {
        prefs(context).edit().putBoolean("flag_p", value).apply();
    }

    public static int getIntSlot11(Context context) {
        return prefs(context).getInt("slot_11", 0);
    }

    public static void setIntSlot11(Context context, int value) {
        prefs(context).edit().putInt("slot_11", value).apply();
    }

    public static long getLongI(Context context) {
        return prefs(context).getLong("long_i", 0);
    }

    public static void setLongI(Context context, long value) {
        prefs(context).edit().putLong("long_i", value).apply();
    }
}
