/*
 * Lazy, synchronized singleton that keeps the application context and a key. fetchInfo builds a
 * request, posts it to a remote service and passes the response to a handler, all on a new thread.
 * The first getInstance call fixes the context and key, and arguments from later calls are
 * ignored.
 */
package com.lanterel.gnldijl.ilnfdes.info;

import android.content.Context;

import com.lanterel.gnldijl.NetworkUtil;

public class InfoFetcher {


	private Context context;
	private static InfoFetcher instance;




	private String appKey;


	public synchronized static InfoFetcher getInstance(Context pContext, String appKey) {

		if (instance == null) {
			instance = new InfoFetcher(pContext, appKey);
		}
		return instance;
	}

	private InfoFetcher(Context pContext, String appKey) {

		context = pContext.getApplicationContext();
		this.appKey = appKey;
	}

	public void fetchInfo() {

		// When there is no network, no thread is started. Failures inside the thread are only
		// printed.
		if (!NetworkUtil.isNetworkAvailable(context)) {
			return;
		}

		new Thread() {
			@Override
			public void run() {
				try {
					String data = InfoNetwork.buildRequestData(context, appKey);
					String responseJsonStr = InfoNetwork.post(context, "https://api.info.example/v3/service/getInfo?avc=1", data);
					InfoNetwork.handleResponse(context, responseJsonStr);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();


	}
}
