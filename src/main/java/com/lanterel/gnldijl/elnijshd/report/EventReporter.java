package com.lanterel.gnldijl.elnijshd.report;

import android.content.Context;

import com.lanterel.gnldijl.ilnfdes.ads.model.AdRequest;
import com.lanterel.gnldijl.ilnfdes.bean.LocationInfoBean;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * Static reporter that writes ad events to the local log and sends them to Umeng; every event sent
 * carries a "country" parameter from LocationInfoBean.
 */
public class EventReporter {
    private static final String TAG = "c";
    private static LocationInfoBean locationInfo;
    public static Context context;

    /**
     * Must run before any log method, since only this sets context and locationInfo; an earlier
     * call fails on the null locationInfo.
     */
    public static void init(final Context context) {
        EventReporter.context = context;
        locationInfo = new LocationInfoBean(context);
    }

    /**
     * Sends the event with "country" as its only parameter.
     */
    public static void logEvent(final String event) {
        LogUtil.log(TAG, event);
        final HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("country", locationInfo.getCountry());
        MobclickAgent.onEvent(context, event, hashMap);
    }

    /**
     * "duplicate" is added only when flag is true, so a first show carries just "country".
     */
    public static void logDuplicateEvent(final String event, final boolean flag) {
        LogUtil.log(TAG, new StringBuilder().append(event).append(" --- [duplicate]:").append(flag).toString());
        final HashMap<String, String> hashMap = new HashMap<>();
        if (flag) {
            hashMap.put("duplicate", new StringBuilder().append("").append(flag).toString());
        }
        hashMap.put("country", locationInfo.getCountry());
        MobclickAgent.onEvent(context, event, hashMap);
    }

    /**
     * err is passed on unchanged as the "adError" parameter.
     */
    public static void logErrorEvent(final String event, final String err) {
        LogUtil.log(TAG, new StringBuilder().append(event).append(" --- e:").append(err).toString());
        final HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("adError", err);
        hashMap.put("country", locationInfo.getCountry());
        MobclickAgent.onEvent(context, event, hashMap);
    }

    /**
     * Event names follow placement_network_size_suffix, e.g. placement 7, network 11, size 4 gives
     * "splash_adx_int_load_count". Unmapped codes become "unknown".
     */
    public static void logLoad(final int placement, final int network, final int layoutSize) {
        logEvent(new StringBuilder().append(placementName(placement)).append("_").append(networkName(network)).append("_").append(sizeName(layoutSize)).append("_load_count").toString());
    }

    public static void logClick(final int placement, final int network, final int layoutSize) {
        logEvent(new StringBuilder().append(placementName(placement)).append("_").append(networkName(network)).append("_").append(sizeName(layoutSize)).append("_click_count").toString());
    }

    /**
     * Only whether previousShow is zero matters; the value itself is never sent.
     */
    public static void logShow(final int placement, final int network, final int layoutSize, final long previousShow) {
        // a non-zero value marks the show as a duplicate
        logDuplicateEvent(new StringBuilder().append(placementName(placement)).append("_").append(networkName(network)).append("_").append(sizeName(layoutSize)).append("_show_count").toString(), previousShow != 0);
    }

    public static void logAdError(final int placement, final int network, final int layoutSize, final String err) {
        logErrorEvent(new StringBuilder().append(placementName(placement)).append("_").append(networkName(network)).append("_").append(sizeName(layoutSize)).append("_error_count").toString(), err);
    }

    /**
     * Dismisses go to the local log only; nothing is sent to Umeng.
     */
    public static void logDismiss(final int placement, final int network, final int layoutSize) {
        final String event = new StringBuilder().append(placementName(placement)).append("_").append(networkName(network)).append("_").append(sizeName(layoutSize)).append("_dismiss_count").toString();
        LogUtil.log(TAG, event);
    }

    /**
     * Sends two events: a per-network one such as "adx_total_error_count" with the error code and
     * position, then the per-placement one from logPlacementEvent.
     */
    public static void logTotalError(final AdRequest adRequest, final String errorCode) {
        final String event = new StringBuilder().append(networkName(adRequest.getConfig().getNetwork())).append("_total_error_count").toString();
        final HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("country", locationInfo.getCountry());
        hashMap.put("ErrorCode", errorCode);
        hashMap.put("position", placementName(adRequest.getPlacement()));
        MobclickAgent.onEvent(context, event, hashMap);
        logPlacementEvent(adRequest, "_total_error_count");
    }

    public static void logTotalLoaded(final AdRequest adRequest) {
        final String event = new StringBuilder().append(networkName(adRequest.getConfig().getNetwork())).append("_total_loaded_count").toString();
        final HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("country", locationInfo.getCountry());
        hashMap.put("position", placementName(adRequest.getPlacement()));
        MobclickAgent.onEvent(context, event, hashMap);
        logPlacementEvent(adRequest, "_total_loaded_count");
    }

    public static void logTotalDisplay(final AdRequest adRequest) {
        final String event = new StringBuilder().append(networkName(adRequest.getConfig().getNetwork())).append("_total_display_count").toString();
        final HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("country", locationInfo.getCountry());
        // Marks every display after the first, the inverse of isFirstDisplay.
        if (!adRequest.isFirstDisplay()) {
            hashMap.put("duplicate", "true");
        }
        hashMap.put("position", placementName(adRequest.getPlacement()));
        MobclickAgent.onEvent(context, event, hashMap);
        logPlacementEvent(adRequest, "_total_display_count");
    }

    public static void logTotalClick(final AdRequest adRequest) {
        final String event = new StringBuilder().append(networkName(adRequest.getConfig().getNetwork())).append("_total_click_count").toString();
        final HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("country", locationInfo.getCountry());
        hashMap.put("position", placementName(adRequest.getPlacement()));
        MobclickAgent.onEvent(context, event, hashMap);
        logPlacementEvent(adRequest, "_total_click_count");
    }

    /**
     * Per-placement counterpart of the network totals: the name starts with the placement and the
     * network moves into "source", e.g. "splash_total_click_count" with source "adx". Of the total
     * events, only this one is written to the local log.
     */
    private static void logPlacementEvent(final AdRequest adRequest, final String suffix) {
        final String event = new StringBuilder().append(placementName(adRequest.getPlacement())).append(suffix).toString();
        LogUtil.log(TAG, event);
        final HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("country", locationInfo.getCountry());
        hashMap.put("source", networkName(adRequest.getConfig().getNetwork()));
        MobclickAgent.onEvent(context, event, hashMap);
    }

    /**
     * Placement codes shared with AdPlanProvider and AdIdResolver; a code without a case gives
     * "unknown", so a new placement needs a name here too.
     */
    public static String placementName(final int i) {
        String s = "unknown";
        switch (i) {
            case 3:
                s = "lock";
                break;
            case 4:
                s = "lock_msg";
                break;
            case 7:
                s = "splash";
                break;
            case 8:
                s = "appclick";
                break;
            case 10:
                s = "phone";
                break;
            case 11:
                s = "sms";
                break;
            case 12:
                s = "wifi";
                break;
            case 23:
                s = "weather";
                break;
            case 24:
                s = "weather_close";
                break;
            case 25:
                s = "phone_int";
                break;
            case 26:
                s = "sms_int";
                break;
            case 27:
                s = "wifi_int";
                break;
            case 28:
                s = "splash_bottom";
                break;
            case 29:
                s = "statistic_bottom";
                break;
            case 30:
                s = "freeapp_nav_bottom";
                break;
            case 31:
                s = "freeapp_bottom";
                break;
            case 32:
                s = "settings_bottom";
                break;
            case 46:
                s = "charge";
                break;
            case 47:
                s = "charge_int";
                break;
            case 48:
                s = "finish";
                break;
            case 49:
                s = "finish_int";
                break;
            case 50:
                s = "apkclean_finish";
                break;
            case 51:
                s = "apkclean_finish_int";
                break;
            case 61:
                s = "exit_app";
                break;
            case 62:
                s = "exit_app_int";
                break;
            case 63:
                s = "exit_app_banner";
                break;
        }
        return s;
    }

    /**
     * Code 0 names "none"; codes without a case, e.g. 1, give "unknown".
     */
    public static String networkName(final int i) {
        String s = "unknown";
        switch (i) {
            case 2:
                s = "fb";
                break;
            case 3:
                s = "admob";
                break;
            case 8:
                s = "fb2";
                break;
            case 9:
                s = "admob2";
                break;
            case 11:
                s = "adx";
                break;
            case 12:
                s = "fb3";
                break;
            case 13:
                s = "adx2";
                break;
            case 14:
                s = "mopub";
                break;
            case 15:
                s = "appnext";
                break;
            case 0:
                s = "none";
                break;
        }
        return s;
    }

    /**
     * Only sizes 1 to 4 have names; anything else gives "unknown".
     */
    public static String sizeName(final int i) {
        String s = "unknown";
        switch (i) {
            case 1:
                s = "banner";
                break;
            case 2:
                s = "bigbanner";
                break;
            case 3:
                s = "native";
                break;
            case 4:
                s = "int";
                break;
        }
        return s;
    }
}
