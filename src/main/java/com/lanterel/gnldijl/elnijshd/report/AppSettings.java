/*
 * Keeps the remote settings and the charge screen's last show time in one private
 * SharedPreferences file, "app_settings". InfoNetwork stores the three remote values through the
 * setters, and the tests read them back through the getters.
 */
package com.lanterel.gnldijl.elnijshd.report;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remote settings (charge screen on, close interstitial on, seconds between two charge screens)
 * and the charge screen's last show time in ms.
 */
public class AppSettings {

    /**
     * Each call looks the file up again; this class caches nothing.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("app_settings", Context.MODE_PRIVATE);
    }

    public static boolean isRemoteChargeOpen(Context context) {
        // Every getter falls back to false or 0 until a value is stored, so before any fetch the
        // switches read off and the interval reads 0.
        return prefs(context).getBoolean("flag_o", false);
    }

    public static void setRemoteChargeOpen(Context context, boolean value) {
        // apply() writes to disk in the background but updates the in-memory values at once, so a
        // getter called right after sees the new value.
        prefs(context).edit().putBoolean("flag_o", value).apply();
    }

    public static boolean isRemoteChargeAdOpen(Context context) {
        return prefs(context).getBoolean("flag_p", false);
    }

    public static void setRemoteChargeAdOpen(Context context, boolean value) {
        prefs(context).edit().putBoolean("flag_p", value).apply();
    }

    public static int getChargeInterval(Context context) {
        return prefs(context).getInt("slot_11", 0);
    }

    public static void setChargeInterval(Context context, int value) {
        prefs(context).edit().putInt("slot_11", value).apply();
    }

    public static long getChargeShowTime(Context context) {
        return prefs(context).getLong("long_i", 0);
    }

    public static void setChargeShowTime(Context context, long value) {
        prefs(context).edit().putLong("long_i", value).apply();
    }
}
