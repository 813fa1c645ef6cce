package com.lanterel.gnldijl.ilnfdes.config;

/**
 * One entry of an ad plan: placement, network and size codes as AdPlanProvider names them.
 */
public class AdConfig {
    public int placement;
    public int network;
    public int size;

    public AdConfig(int placement, int network, int size) {
        this.placement = placement;
        this.network = network;
        this.size = size;
    }

    public int getNetwork() {
        return network;
    }
}
