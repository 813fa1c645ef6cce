/*
 * Reports ad lifecycle events to MobclickAgent and to LogUtil, building event names from
 * placement, network and size codes through placementName, networkName and sizeName. init must run
 * first: it stores the context and creates the LocationInfoBean whose country goes into every
 * event map. Before init, locationInfo is null and any method that reads the country throws
 * NullPointerException. The per-slot methods send names such as "splash_adx_int_load_count". Each
 * logTotal* method sends one network-level event carrying a "position" attribute, then a
 * placement-level event carrying "source" through logPlacementEvent.
 */
package com.lanterel.gnldijl.elnijshd.report;

import android.content.Context;

import com.lanterel.gnldijl.ilnfdes.ads.model.AdRequest;
import com.lanterel.gnldijl.ilnfdes.bean.LocationInfoBean;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class EventReporter {
    private static final String TAG = "c";
    private static LocationInfoBean locationInfo;
    public static Context context;

    /**
     * Both static fields are shared by every send method; calling init again replaces the context
     * and the location source for all later events.
     */
    public static void init(final Context context) {
        EventReporter.context = context;
        locationInfo = new LocationInfoBean(context);
    }

    /**
     * Writes the name to LogUtil, then sends it with a map that holds only the country.
     */
    public static void logEvent(final String event) {
        LogUtil.log(TAG, event);
        final HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("country", locationInfo.getCountry());
        MobclickAgent.onEvent(context, event, hashMap);
    }

    /**
     * "duplicate" is added only for a duplicate show, so a first show carries just "country".
     */
    public static void logDuplicateEvent(final String event, final boolean duplicate) {
        // The local log line always shows the flag, including false, while the analytics map
        // carries it only when true.
        LogUtil.log(TAG, event + " --- [duplicate]:" + duplicate);
        final HashMap<String, String> hashMap = new HashMap<>();
        if (duplicate) {
            hashMap.put("duplicate", String.valueOf(duplicate));
        }
        hashMap.put("country", locationInfo.getCountry());
        MobclickAgent.onEvent(context, event, hashMap);
    }

    /**
     * err is stored as given under "adError", next to the country.
     */
    public static void logErrorEvent(final String event, final String err) {
        LogUtil.log(TAG, event + " --- e:" + err);
        final HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("adError", err);
        hashMap.put("country", locationInfo.getCountry());
        MobclickAgent.onEvent(context, event, hashMap);
    }

    /**
     * For example, logLoad(8, 11, 4) sends "appclick_adx_int_load_count". An unmapped code
     * contributes "unknown" to the name.
     */
    public static void logLoad(final int placement, final int network, final int layoutSize) {
        logEvent(placementName(placement) + "_" + networkName(network) + "_" + sizeName(layoutSize) + "_load_count");
    }

    public static void logClick(final int placement, final int network, final int layoutSize) {
        logEvent(placementName(placement) + "_" + networkName(network) + "_" + sizeName(layoutSize) + "_click_count");
    }

    /**
     * For example, logShow(7, 2, 4, 0) sends "splash_fb_int_show_count" with no duplicate key.
     */
    public static void logShow(final int placement, final int network, final int layoutSize, final long previousShow) {
        // a non-zero value marks the show as a duplicate
        logDuplicateEvent(placementName(placement) + "_" + networkName(network) + "_" + sizeName(layoutSize) + "_show_count", previousShow != 0);
    }

    public static void logAdError(final int placement, final int network, final int layoutSize, final String err) {
        logErrorEvent(placementName(placement) + "_" + networkName(network) + "_" + sizeName(layoutSize) + "_error_count", err);
    }

    /**
     * Builds the same style of name, but only writes it to LogUtil. No analytics event is sent, so
     * this method does not touch locationInfo.
     */
    public static void logDismiss(final int placement, final int network, final int layoutSize) {
        final String event = placementName(placement) + "_" + networkName(network) + "_" + sizeName(layoutSize) + "_dismiss_count";
        LogUtil.log(TAG, event);
    }

    /**
     * For example, a request on network 2 at placement 61 sends "fb_total_error_count" with
     * position "exit_app" and ErrorCode, then "exit_app_total_error_count" with source "fb". The
     * error code goes only on the first of the two events.
     */
    public static void logTotalError(final AdRequest adRequest, final String errorCode) {
        final String event = networkName(adRequest.getConfig().getNetwork()) + "_total_error_count";
        final HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("country", locationInfo.getCountry());
        hashMap.put("ErrorCode", errorCode);
        hashMap.put("position", placementName(adRequest.getPlacement()));
        MobclickAgent.onEvent(context, event, hashMap);
        logPlacementEvent(adRequest, "_total_error_count");
    }

    public static void logTotalLoaded(final AdRequest adRequest) {
        // Unlike logPlacementEvent, the network-level event here is not written to LogUtil; only
        // the placement-level follow-up is.
        final String event = networkName(adRequest.getConfig().getNetwork()) + "_total_loaded_count";
        final HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("country", locationInfo.getCountry());
        hashMap.put("position", placementName(adRequest.getPlacement()));
        MobclickAgent.onEvent(context, event, hashMap);
        logPlacementEvent(adRequest, "_total_loaded_count");
    }

    public static void logTotalDisplay(final AdRequest adRequest) {
        final String event = networkName(adRequest.getConfig().getNetwork()) + "_total_display_count";
        final HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("country", locationInfo.getCountry());
        // Mirrors logDuplicateEvent: a first display sends no duplicate key at all, while a
        // repeated display sends "true".
        if (!adRequest.isFirstDisplay()) {
            hashMap.put("duplicate", "true");
        }
        hashMap.put("position", placementName(adRequest.getPlacement()));
        MobclickAgent.onEvent(context, event, hashMap);
        logPlacementEvent(adRequest, "_total_display_count");
    }

    public static void logTotalClick(final AdRequest adRequest) {
        final String event = networkName(adRequest.getConfig().getNetwork()) + "_total_click_count";
        final HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("country", locationInfo.getCountry());
        hashMap.put("position", placementName(adRequest.getPlacement()));
        MobclickAgent.onEvent(context, event, hashMap);
        logPlacementEvent(adRequest, "_total_click_count");
    }

    /**
     * Shared second half of every logTotal* method. The event name is the placement name plus the
     * caller's suffix, and the network name goes in "source", so both views of the same request
     * can be counted.
     */
    private static void logPlacementEvent(final AdRequest adRequest, final String suffix) {
        final String event = placementName(adRequest.getPlacement()) + suffix;
        LogUtil.log(TAG, event);
        final HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("country", locationInfo.getCountry());
        hashMap.put("source", networkName(adRequest.getConfig().getNetwork()));
        MobclickAgent.onEvent(context, event, hashMap);
    }

    /**
     * Each code not listed maps to "unknown", so different unlisted placements merge into one
     * event name. For example, placement 5 on adx at banner size gives
     * "unknown_adx_banner_load_count".
     */
    public static String placementName(final int placement) {
        String name = "unknown";
        switch (placement) {
            case 3:
                name = "lock";
                break;
            case 4:
                name = "lock_msg";
                break;
            case 7:
                name = "splash";
                break;
            case 8:
                name = "appclick";
                break;
            case 10:
                name = "phone";
                break;
            case 11:
                name = "sms";
                break;
            case 12:
                name = "wifi";
                break;
            case 23:
                name = "weather";
                break;
            case 24:
                name = "weather_close";
                break;
            case 25:
                name = "phone_int";
                break;
            case 26:
                name = "sms_int";
                break;
            case 27:
                name = "wifi_int";
                break;
            case 28:
                name = "splash_bottom";
                break;
            case 29:
                name = "statistic_bottom";
                break;
            case 30:
                name = "freeapp_nav_bottom";
                break;
            case 31:
                name = "freeapp_bottom";
                break;
            case 32:
                name = "settings_bottom";
                break;
            case 46:
                name = "charge";
                break;
            case 47:
                name = "charge_int";
                break;
            case 48:
                name = "finish";
                break;
            case 49:
                name = "finish_int";
                break;
            case 50:
                name = "apkclean_finish";
                break;
            case 51:
                name = "apkclean_finish_int";
                break;
            case 61:
                name = "exit_app";
                break;
            case 62:
                name = "exit_app_int";
                break;
            case 63:
                name = "exit_app_banner";
                break;
        }
        return name;
    }

    /**
     * Also names network codes 8, 9, 12 and 13, which buildAdPlan never produces. Any other code,
     * such as 1, gives "unknown".
     */
    public static String networkName(final int network) {
        String name = "unknown";
        switch (network) {
            case 2:
                name = "fb";
                break;
            case 3:
                name = "admob";
                break;
            case 8:
                name = "fb2";
                break;
            case 9:
                name = "admob2";
                break;
            case 11:
                name = "adx";
                break;
            case 12:
                name = "fb3";
                break;
            case 13:
                name = "adx2";
                break;
            case 14:
                name = "mopub";
                break;
            case 15:
                name = "appnext";
                break;
            case 0:
                name = "none";
                break;
        }
        return name;
    }

    /**
     * Covers the four size codes that AdPlanProvider uses; any other size gives "unknown".
     */
    public static String sizeName(final int size) {
        String name = "unknown";
        switch (size) {
            case 1:
                name = "banner";
                break;
            case 2:
                name = "bigbanner";
                break;
            case 3:
                name = "native";
                break;
            case 4:
                name = "int";
                break;
        }
        return name;
    }
}
