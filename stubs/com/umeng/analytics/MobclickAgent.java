// Stand-in for Umeng analytics' MobclickAgent, which no reachable registry serves: it writes each
// event and its parameters to the Android log (tag "MobclickAgent") instead of sending them.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

public class MobclickAgent {

    public static void onEvent(Context context, String event, Map<String, String> params) {
        Log.i("MobclickAgent", event + " " + new TreeMap<>(params));
    }
}
