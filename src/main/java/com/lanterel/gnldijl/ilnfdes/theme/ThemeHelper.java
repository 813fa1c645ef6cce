/*
 * Returns the resource id of the charge_bg drawable, for use as a background.
 */
package com.lanterel.gnldijl.ilnfdes.theme;

import com.lasdnlib.R;

public class ThemeHelper {

    public static int getBackgroundRes() {
        return R.drawable.charge_bg;
    }
}
