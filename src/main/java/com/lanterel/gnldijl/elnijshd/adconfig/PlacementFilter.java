/*
 * Tells whether a placement is one of the bottom placements 28–32 and 63, the same set for which
 * AdPlanProvider puts an adx big banner first.
 */
package com.lanterel.gnldijl.elnijshd.adconfig;

import java.util.ArrayList;

public class PlacementFilter {

    // bottom banner placements, filled on first use
    private static final ArrayList<Integer> bottomPlacements = new ArrayList<>();

    public static boolean isBottomPlacement(int placement) {
        // The size check makes the six adds happen once; later calls only run contains, which
        // boxes the int and compares with equals.
        if (bottomPlacements.size() == 0) {
            bottomPlacements.add(28);
            bottomPlacements.add(29);
            bottomPlacements.add(30);
            bottomPlacements.add(31);
            bottomPlacements.add(32);
            bottomPlacements.add(63);
        }
        return bottomPlacements.contains(placement);
    }
}
