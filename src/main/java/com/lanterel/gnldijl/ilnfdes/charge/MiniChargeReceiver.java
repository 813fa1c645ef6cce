/*
 * Reacts to power connect and disconnect broadcasts. On connect it posts a task that opens
 * ChargeActivity in a new task, but only if a remote switch is on and the configured interval has
 * passed since the last showing. Each launch saves its time so that later launches can be
 * throttled. Disconnect is only logged.
 */
package com.lanterel.gnldijl.ilnfdes.charge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.lanterel.gnldijl.elnijshd.report.AppSettings;
import com.lanterel.gnldijl.elnijshd.report.LogUtil;

public class MiniChargeReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(final Context context, Intent intent) {
		if (intent != null) {
			Log.i("Mini", "Minimsg " + Math.random());
		}
		String action = intent.getAction();
		if (action.equals(Intent.ACTION_POWER_CONNECTED)) {
			LogUtil.info("MiniChargeReceiver", "power connected");
			// The task is queued on the looper of the thread running onReceive, so the launch
			// happens after onReceive returns.
			new Handler(Looper.myLooper()).post(new Runnable() {
				@Override
				public void run() {
					startChargeActivity(context);
				}
			});

		} else if (action.equals(Intent.ACTION_POWER_DISCONNECTED)) {
			LogUtil.info("MiniChargeReceiver", "power disconnected");
		}
	}

	/**
	 * 尝试在充电时启动显示ChargeActivity
	 */
	private void startChargeActivity(Context context) {
		if (!isChargeAllowed(context)) {
			return;
		}
		Intent i = new Intent(context, ChargeActivity.class);
		// Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(i);
		// The time is stored only when a launch happens, so blocked attempts never reset the
		// interval.
		AppSettings.setChargeShowTime(context, System.currentTimeMillis());
	}

	private boolean isChargeAllowed(Context context) {
		boolean remotChargeOpenState = AppSettings.isRemoteChargeOpen(context);
		LogUtil.info("MiniChargeReceiver", " remotChargeOpenState : " + remotChargeOpenState);
		if (!remotChargeOpenState) {
			return false;
		}
		long intervalTimes = AppSettings.getChargeInterval(context);
		long impressDate = AppSettings.getChargeShowTime(context);
		long nowDate = System.currentTimeMillis();
		// The interval is in seconds and the show time in milliseconds. For example, with an
		// interval of 3600, a last show at 1,000,000 and now at 4,500,000, the check is 3,500,000
		// > 3,600,000, which is false, so nothing opens.
		return nowDate - impressDate > intervalTimes * 1000L;
	}
}
