package com.lanterel.gnldijl.ilnfdes.ads.model;

import com.lanterel.gnldijl.ilnfdes.config.AdConfig;

/**
 * A loaded ad of one plan entry; firstDisplay stays true until the ad has shown once.
 */
public class AdRequest {
    private final AdConfig config;
    private boolean firstDisplay = true;

    public AdRequest(AdConfig config) {
        this.config = config;
    }

    public AdConfig getConfig() {
        return config;
    }

    public int getPlacement() {
        return config.placement;
    }

    public boolean isFirstDisplay() {
        return firstDisplay;
    }

    public void setFirstDisplay(boolean firstDisplay) {
        this.firstDisplay = firstDisplay;
    }
}
