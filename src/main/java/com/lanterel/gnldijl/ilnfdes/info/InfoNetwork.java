/*
 * Talks to the info server: it builds a JSON body holding the app key, POSTs it, and turns an "ok"
 * answer into stored settings through AppSettings. Data flows from buildRequestData through post
 * to handleResponse. post blocks on the network until the whole answer is read.
 */
package com.lanterel.gnldijl.ilnfdes.info;

import android.content.Context;

import com.lanterel.gnldijl.elnijshd.report.AppSettings;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class InfoNetwork {

    /**
     * Only the app key goes into the body, e.g. {"appKey":"k"}; context is not used.
     */
    public static String buildRequestData(Context context, String appKey) throws JSONException {
        return new JSONObject().put("appKey", appKey).toString();
    }

    /**
     * The system property info.server.url, when set, replaces the given url.
     */
    public static String post(Context context, String url, String data) throws IOException {
        // The property is read on each call, so a value set or cleared later takes effect on the
        // next post.
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("info.server.url", url)).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        // Closing the stream ends the request body, which is the UTF-8 bytes of data.
        try (OutputStream out = connection.getOutputStream()) {
            out.write(data.getBytes(StandardCharsets.UTF_8));
        }
        // Any status but 200, even another 2xx, becomes an IOException, so no other body reaches
        // the caller.
        if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
            throw new IOException("info server answered " + connection.getResponseCode());
        }
        try (InputStream in = connection.getInputStream()) {
            // The whole body is read into memory and decoded as UTF-8.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Stores the charge screen switch, the close ad switch and the charge interval of an "ok"
     * answer; any other answer stores nothing.
     */
    public static void handleResponse(Context context, String json) throws JSONException {
        JSONObject response = new JSONObject(json);
        // optString gives "" for a missing status, so an error answer or one without a status
        // stores nothing and keeps the earlier settings.
        if (!"ok".equals(response.optString("status"))) {
            return;
        }
        // All three values are read before any is stored: a missing or mistyped key throws
        // JSONException and leaves the stored settings as they were.
        boolean remoteChargeOpen = response.getBoolean("o");
        boolean remoteChargeAdOpen = response.getBoolean("p");
        int chargeInterval = response.getInt("slot11");
        AppSettings.setRemoteChargeOpen(context, remoteChargeOpen);
        AppSettings.setRemoteChargeAdOpen(context, remoteChargeAdOpen);
        AppSettings.setChargeInterval(context, chargeInterval);
    }
}
