package com.lanterel.gnldijl;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;

import com.lanterel.gnldijl.elnijshd.report.EventReporter;
import com.lanterel.gnldijl.ilnfdes.charge.MiniChargeReceiver;
import com.lanterel.gnldijl.ilnfdes.info.InfoFetcher;
import com.lasdnlib.R;

/**
 * The app's start: reporting, the power receiver (a manifest receiver gets neither power
 * broadcast from SDK 26 on) and one fetch of the remote settings.
 */
public class MainApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        EventReporter.init(this);
        IntentFilter filter = new IntentFilter(Intent.ACTION_POWER_CONNECTED);
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        registerReceiver(new MiniChargeReceiver(), filter);
        InfoFetcher.getInstance(this, getString(R.string.info_app_key)).fetchInfo();
    }
}
