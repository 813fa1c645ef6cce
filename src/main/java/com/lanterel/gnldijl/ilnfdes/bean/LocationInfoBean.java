package com.lanterel.gnldijl.ilnfdes.bean;

import android.content.Context;

import java.util.Locale;

public class LocationInfoBean {

    public LocationInfoBean(Context context) {
    }

    /**
     * The device's country code, from its locale.
     */
    public String getCountry() {
        return Locale.getDefault().getCountry();
    }
}
