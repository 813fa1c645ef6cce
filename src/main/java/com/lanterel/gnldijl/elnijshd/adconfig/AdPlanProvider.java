/*
 * Builds the ordered list of AdConfig entries for a placement code, one entry for each network to
 * try, each with the ad size that network should use. The list order is the order of the addConfig
 * calls. Each call returns a new list, and a placement with no case gives an empty list, not null.
 */
package com.lanterel.gnldijl.elnijshd.adconfig;

import com.lanterel.gnldijl.ilnfdes.config.AdConfig;

import java.util.ArrayList;

public class AdPlanProvider {
    // entries are (placement, network, size); networks: 0 none, 2 fb, 3 admob, 11 adx, 14 mopub, 15 appnext;
    // sizes: 1 banner, 2 big banner, 3 native, 4 interstitial
    public static ArrayList<AdConfig> buildAdPlan(int placement) {
        ArrayList<AdConfig> adConfigs = new ArrayList<>();
        // The placements are grouped the same way as in AdIdResolver and
        // EventReporter.placementName, so adding a placement here also needs a case in those
        // switches. Otherwise it resolves to null ids and is reported under "unknown".
        switch (placement) {
            case 3:
                // Placement 3 gets a single entry on network 0 at banner size, so its plan has
                // exactly one element.
                addConfig(adConfigs, new AdConfig(placement, 0, 1));
                break;
            case 4:
            case 10:
            case 11:
            case 12:
            case 23:
            case 46:
            case 48:
            case 50:
                addConfig(adConfigs, new AdConfig(placement, 11, 1));
                addConfig(adConfigs, new AdConfig(placement, 15, 3));
                break;
            case 7:
            case 8:
            case 49:
            case 51:
            case 62:
                // Placement 8, for example, yields five interstitial entries: adx, fb, appnext,
                // mopub, then admob, in that order.
                addConfig(adConfigs, new AdConfig(placement, 11, 4));
                addConfig(adConfigs, new AdConfig(placement, 2, 4));
                addConfig(adConfigs, new AdConfig(placement, 15, 4));
                addConfig(adConfigs, new AdConfig(placement, 14, 4));
                addConfig(adConfigs, new AdConfig(placement, 3, 4));
                break;
            case 24:
            case 25:
            case 26:
            case 27:
            case 47:
                addConfig(adConfigs, new AdConfig(placement, 11, 4));
                addConfig(adConfigs, new AdConfig(placement, 15, 4));
                break;
            case 28:
            case 29:
            case 30:
            case 31:
            case 32:
            case 63:
                // For the bottom placements, only adx requests a big banner; the remaining three
                // networks fall back to native.
                addConfig(adConfigs, new AdConfig(placement, 11, 2));
                addConfig(adConfigs, new AdConfig(placement, 2, 3));
                addConfig(adConfigs, new AdConfig(placement, 15, 3));
                addConfig(adConfigs, new AdConfig(placement, 14, 3));
                break;
            case 61:
                // Placement 61 starts with an adx banner instead of a big banner, and its native
                // entries run appnext, mopub, fb rather than the bottom group's fb, appnext,
                // mopub.
                addConfig(adConfigs, new AdConfig(placement, 11, 1));
                addConfig(adConfigs, new AdConfig(placement, 15, 3));
                addConfig(adConfigs, new AdConfig(placement, 14, 3));
                addConfig(adConfigs, new AdConfig(placement, 2, 3));
                break;
        }
        return adConfigs;
    }

    private static void addConfig(ArrayList<AdConfig> adConfigs, AdConfig config) {
        if (adConfigs != null) {
            adConfigs.add(config);
        }
    }
}
