/*
 * Runs the app's fetch of remote settings against a local HTTP server that is started once for the
 * class, with info.server.url pointing InfoNetwork at it. Before each test, the fetch threads are
 * joined so the start fetch is done. Stored settings then drive the power receiver registered at
 * app start.
 */
package com.lanterel.gnldijl;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.lanterel.gnldijl.elnijshd.report.AppSettings;
import com.lanterel.gnldijl.elnijshd.report.EventReporter;
import com.lanterel.gnldijl.ilnfdes.charge.ChargeActivity;
import com.lanterel.gnldijl.ilnfdes.info.InfoFetcher;
import com.lasdnlib.R;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import infoserver.InfoServer;

import static com.lanterel.gnldijl.TestEvents.sent;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app against the info server stand-in on this machine, started here before the app starts.
 * InfoFetcher's singleton outlives each test's Application, so it is dropped before each one starts.
 */
@RunWith(RobolectricTestRunner.class)
public class InfoTest {
    /**
     * Robolectric creates a new Application for each test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startInfoServer() throws Exception {
        resetFetcher();
        // The port is 18086 and the settings file path is relative to the working directory. No
        // call stops the server, so it serves until the JVM exits.
        InfoServer.main(new String[]{"18086", "stubs/info-settings.properties"});
        // Set before any Application is created, so the start fetch already posts to the local
        // server.
        System.setProperty("info.server.url", "http://127.0.0.1:18086/v3/service/getInfo?avc=1");
    }

    @After
    public void dropFetcher() throws Exception {
        resetFetcher();
    }

    @AfterClass
    public static void unsetInfoServer() {
        // Cleared so that later test classes use the url their callers pass.
        System.clearProperty("info.server.url");
    }

    @Before
    public void waitForStartFetch() throws Exception {
        // The start fetch runs on its own thread; joining it makes the stored settings visible
        // before the asserts.
        joinFetches();
    }

    @Test
    public void startFetchesSettingsAndChargesOnPower() {
        // These values come from the settings file's entry for the app key: o and p true, slot11
        // 60.
        assertTrue(AppSettings.isRemoteChargeOpen(app));
        assertTrue(AppSettings.isRemoteChargeAdOpen(app));
        assertEquals(60, AppSettings.getChargeInterval(app));
        EventReporter.logLoad(46, 11, 1);
        assertTrue(sent().contains("charge_adx_banner_load_count {country=US}"));

        // This broadcast reaches the receiver registered in MainApplication, which now finds the
        // switch on.
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ChargeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void fetchStoresSettingsOfKnownKeyOnly() throws Exception {
        // An unknown key gets an error answer, so nothing is stored and the file stays empty.
        fetch("unknown-key");
        assertTrue(app.getSharedPreferences("app_settings", 0).getAll().isEmpty());
        fetch(app.getString(R.string.info_app_key));
        assertTrue(AppSettings.isRemoteChargeOpen(app));
        assertTrue(AppSettings.isRemoteChargeAdOpen(app));
        assertEquals(60, AppSettings.getChargeInterval(app));
    }

    private void fetch(String appKey) throws Exception {
        // commit writes synchronously, so the clear is done before the fetch starts.
        app.getSharedPreferences("app_settings", 0).edit().clear().commit();
        // Cleared so that getInstance builds a new fetcher with this key.
        resetFetcher();
        InfoFetcher.getInstance(app, appKey).fetchInfo();
        joinFetches();
    }

    private static void resetFetcher() throws Exception {
        // instance is a private static field, set to null through reflection.
        Field instance = InfoFetcher.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private static void joinFetches() throws InterruptedException {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // Fetch threads are found by class name: a Thread subclass that is nested or anonymous
            // in InfoFetcher has a name starting with InfoFetcher's.
            if (thread.getClass().getName().startsWith(InfoFetcher.class.getName())) {
                thread.join();
            }
        }
    }
}
