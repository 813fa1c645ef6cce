/*
 * Shows a charging prompt and manages two ad slots around it. On creation it requests slots 46 and
 * 47 and records an analytics event. On each resume it places slot 46 in the layout's ad
 * container. On destruction it may show slot 47 as a separate ad, using the application context
 * because the activity itself is going away.
 */
package com.lanterel.gnldijl.ilnfdes.charge;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.lanterel.gnldijl.elnijshd.report.LogUtil;
import com.lanterel.gnldijl.elnijshd.report.AppSettings;
import com.lanterel.gnldijl.ilnfdes.bean.LocationInfoBean;
import com.lanterel.gnldijl.ilnfdes.ads.cache.callback.AdCallback;
import com.lanterel.gnldijl.ilnfdes.theme.ThemeHelper;
import com.lanterel.gnldijl.ilnfdes.service.AdCacheService;
import com.lasdnlib.R;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * 充电提示框
 */
public class ChargeActivity extends AppCompatActivity {


	private ViewGroup adContainer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_charge);

		try {
			Log.i("Mini", "Minimsg " + Math.random());
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Both slots are requested up front. Slot 46 is shown in onResume and slot 47 in
		// onDestroy.
		AdCacheService.loadAd(46);
		AdCacheService.loadAd(47);

		adContainer = findViewById(R.id.ad_container);

		View root = findViewById(R.id.root);
		if (root != null) {
			root.setBackgroundResource(ThemeHelper.getBackgroundRes());
		}

		LocationInfoBean locationInfoBean = new LocationInfoBean(this);
		HashMap<String, String> hashMap = new HashMap<String, String>();
		hashMap.put("country", locationInfoBean.getCountry());
		// The event name comes from the runtime class name, so a subclass would report under its
		// own name. The device country is the only attribute sent.
		MobclickAgent.onEvent(this, "enter_" + getClass().getSimpleName() + "_activity_count", hashMap);

	}

	@Override
	protected void onResume() {
		super.onResume();
		try {
			Log.i("Mini", "Minimsg " + Math.random());
		} catch (Exception e) {
			e.printStackTrace();
		}
		AdCacheService.showAd(46, adContainer);

	}

	@Override
	protected void onDestroy() {
		// The closing ad is handled before slot 46 is released and before super.onDestroy runs.
		loadCloseAd();
		try {
			Log.i("Mini", "Minimsg " + Math.random());
		} catch (Exception e) {
			e.printStackTrace();
		}
		AdCacheService.releaseAd(46);
		super.onDestroy();

	}

	private void loadCloseAd() {
		boolean remoteChargeAdOpen = AppSettings.isRemoteChargeAdOpen(getApplicationContext());
		LogUtil.info("ChargeActivity", " remote_Charge_ad " +
				(remoteChargeAdOpen ? "open" : "close")
		);
		// When the remote switch is off, no closing ad is shown and slot 47 stays loaded.
		if (!remoteChargeAdOpen) {
			return;
		}
		AdCacheService.showAd(47, getApplicationContext(), new AdCallback() {
			@Override
			public void onComplete() {
				// Releasing and then reloading leaves a fresh slot-47 ad for the next prompt.
				AdCacheService.releaseAd(47);
				AdCacheService.loadAd(47);
			}
		});
	}


	/**
	 * The View parameter lets this serve as a click handler. Finishing leads into onDestroy and
	 * the closing-ad path.
	 */
	public void close(View v) {
		finish();
	}
}
