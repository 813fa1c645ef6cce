/*
 * Maps an AdConfig's network and placement codes to an ad unit id string. resolveId switches on
 * config.network to pick one helper per network, and each helper switches on config.placement to
 * return either a field of AdUnitIds or a literal. An unmatched network or placement yields null,
 * so callers must handle a null id. Nothing is cached: AdUnitIds fields are read at call time, so
 * later assignments to them change what the next call returns.
 */
package com.lanterel.gnldijl.elnijshd.adconfig;

import com.lanterel.gnldijl.ilnfdes.config.AdConfig;

public class AdIdResolver {
    /**
     * For example, a config with network 11 and placement 30 goes to resolveAdxId and returns
     * AdUnitIds.admobInterstitialId. Any network code other than 0, 2, 11, 14 or 15 falls to
     * default and returns null without looking at the placement.
     */
    public static String resolveId(AdConfig config) {
        String ret = null;
        switch (config.network) {
            case 0: // none
                ret = resolveNoneId(config);
                break;
            case 2: // fb
                ret = resolveFbId(config);
                break;
            case 11: // adx
                ret = resolveAdxId(config);
                break;
            case 14: // mopub
                ret = resolveMopubId(config);
                break;
            case 15: // appnext
                ret = resolveAppnextId(config);
                break;
            default:
                break;
        }
        return ret;
    }

    /**
     * The appnext helper returns the fb-prefixed fields of AdUnitIds, grouped by placement. For
     * example, placement 61 returns fbExitId and placement 47 returns fbBannerId. A placement that
     * no case lists returns null.
     */
    private static String resolveAppnextId(AdConfig config) {
        String ret = null;
        switch (config.placement) {
            case 3:
            case 10:
            case 11:
            case 12:
            case 23:
            case 46:
                ret = AdUnitIds.fbNativeId;
                break;
            case 7:
            case 8:
            case 49:
            case 51:
            case 62:
                ret = AdUnitIds.fbInterstitialId;
                break;
            case 24:
            case 25:
            case 26:
            case 27:
            case 47:
                ret = AdUnitIds.fbBannerId;
                break;
            case 28:
            case 29:
            case 30:
            case 31:
            case 32:
            case 63:
                ret = AdUnitIds.fbExitBannerId;
                break;
            case 48:
            case 50:
            case 61:
                ret = AdUnitIds.fbExitId;
                break;
        }
        return ret;
    }

    private static String resolveNoneId(AdConfig config) {
        String ret = null;
        switch (config.placement) {
        }
        return ret;
    }

    /**
     * Returns one of three fixed literal ids. Placement 8 alone gets the first one; the bottom
     * placements 28–32 together with 61 and 63 share the second; 7, 49, 51 and 62 share the third.
     * These are exactly the placements that AdPlanProvider pairs with network 2.
     */
    private static String resolveFbId(AdConfig config) {
        String ret = null;
        switch (config.placement) {
            case 8:
                ret = "YOUR_FB_PLACEMENT_ID_1";
                break;
            case 28:
            case 29:
            case 30:
            case 31:
            case 32:
            case 61:
            case 63:
                ret = "YOUR_FB_PLACEMENT_ID_2";
                break;
            case 7:
            case 49:
            case 51:
            case 62:
                ret = "YOUR_FB_PLACEMENT_ID_3";
                break;
        }
        return ret;
    }

    /**
     * These groups differ from AdPlanProvider's groups. For example, 28 and 63 get the big banner
     * id, 29 and 32 the native id, and 30 and 31 the interstitial id, although the plan treats all
     * six alike. Check each case here when you move a placement.
     */
    private static String resolveAdxId(AdConfig config) {
        String ret = null;
        switch (config.placement) {
            case 3:
            case 4:
                ret = AdUnitIds.admobLockAppId;
                break;
            case 7:
            case 8:
                ret = AdUnitIds.admobLockId;
                break;
            case 10:
            case 11:
            case 12:
            case 23:
            case 46:
                ret = AdUnitIds.admobBannerId;
                break;
            case 24:
            case 25:
            case 26:
            case 27:
            case 47:
            case 62:
                ret = AdUnitIds.admobWeatherId;
                break;
            case 28:
            case 63:
                ret = AdUnitIds.admobBigBannerId;
                break;
            case 29:
            case 32:
                ret = AdUnitIds.admobNativeId;
                break;
            case 30:
            case 31:
                ret = AdUnitIds.admobInterstitialId;
                break;
            case 48:
            case 50:
            case 61:
                ret = AdUnitIds.admobSplashId;
                break;
            case 49:
            case 51:
                ret = AdUnitIds.admobFinishId;
                break;
        }
        return ret;
    }

    /**
     * Every listed placement gets the same fixed string, so the mopub id does not vary by
     * placement. Any placement not listed returns null, which is different from that string.
     */
    private static String resolveMopubId(AdConfig config) {
        String ret = null;
        switch (config.placement) {
            case 3:
            case 7:
            case 8:
            case 10:
            case 11:
            case 12:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
            case 30:
            case 31:
            case 32:
            case 46:
            case 47:
            case 48:
            case 49:
            case 50:
            case 51:
            case 61:
            case 62:
                ret = "";
                break;
        }
        return ret;
    }
}
