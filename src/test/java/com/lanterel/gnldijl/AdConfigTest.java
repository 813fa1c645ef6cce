/*
 * Plain JUnit tests of the ad plan, the unit id lookup and the bottom placement check, with no
 * Android runtime.
 */
package com.lanterel.gnldijl;

import com.lanterel.gnldijl.elnijshd.adconfig.AdIdResolver;
import com.lanterel.gnldijl.elnijshd.adconfig.AdPlanProvider;
import com.lanterel.gnldijl.elnijshd.adconfig.AdUnitIds;
import com.lanterel.gnldijl.elnijshd.adconfig.PlacementFilter;
import com.lanterel.gnldijl.ilnfdes.config.AdConfig;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;

public class AdConfigTest {

    @Test
    public void adPlanListsNetworksInOrder() {
        List<Integer> networks = new ArrayList<>();
        for (AdConfig config : AdPlanProvider.buildAdPlan(7)) {
            networks.add(config.getNetwork());
            assertEquals(4, config.size);
        }
        // The plan for placement 7 lists network codes 11, 2, 15, 14, 3 in that order, each with
        // size 4; an unknown placement such as 99 gets an empty plan.
        assertEquals(List.of(11, 2, 15, 14, 3), networks);
        assertTrue(AdPlanProvider.buildAdPlan(99).isEmpty());
    }

    @Test
    public void unitIdsFollowNetworkAndFields() {
        // The shared id fields are saved here and restored in finally, since other tests read
        // them.
        String banner = AdUnitIds.admobBannerId;
        String fbNative = AdUnitIds.fbNativeId;
        try {
            assertEquals(banner, AdIdResolver.resolveId(new AdConfig(46, 11, 1)));
            AdUnitIds.admobBannerId = "changed";
            // resolveId reads the field at each call, so a changed value shows up at once.
            assertEquals("changed", AdIdResolver.resolveId(new AdConfig(46, 11, 1)));
            AdUnitIds.fbNativeId = "fb native";
            assertEquals("fb native", AdIdResolver.resolveId(new AdConfig(46, 15, 3)));
            // Network 3 with size 1 has no id, so the lookup gives null.
            assertNull(AdIdResolver.resolveId(new AdConfig(46, 3, 1)));
        } finally {
            AdUnitIds.admobBannerId = banner;
            AdUnitIds.fbNativeId = fbNative;
        }
    }

    @Test
    public void bottomPlacements() {
        // Placements 28 to 32 and 63 count as bottom; 46 does not.
        for (int placement : new int[]{28, 29, 30, 31, 32, 63}) {
            assertTrue(PlacementFilter.isBottomPlacement(placement));
        }
        assertFalse(PlacementFilter.isBottomPlacement(46));
    }
}
