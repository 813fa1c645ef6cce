/*
 * Robolectric tests of the charge screen and the power receiver, checked through the recorded
 * analytics events and the started activities. Placements 46 and 47 are released before each test
 * because AdCacheService keeps ads in static maps that outlive a test's Application.
 */
package com.lanterel.gnldijl;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanterel.gnldijl.elnijshd.adconfig.AdUnitIds;
import com.lanterel.gnldijl.elnijshd.report.AppSettings;
import com.lanterel.gnldijl.ilnfdes.charge.ChargeActivity;
import com.lanterel.gnldijl.ilnfdes.charge.MiniChargeReceiver;
import com.lanterel.gnldijl.ilnfdes.service.AdCacheService;
import com.lasdnlib.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static com.lanterel.gnldijl.TestEvents.sent;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChargeTest {
    /**
     * The show event of placement 47's adx interstitial; it is present only when the close
     * interstitial was shown.
     */
    private static final String SHOW_47 = "charge_int_adx_int_show_count {country=US}";
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void dropCachedAds() {
        // Without this, a banner cached by an earlier test would be shown again and no load events
        // would be sent.
        AdCacheService.releaseAd(46);
        AdCacheService.releaseAd(47);
    }

    @Test
    public void chargeScreenShowsBannerAndClosesWithInterstitial() {
        // The close interstitial only runs with this switch on; the next test checks the off case.
        AppSettings.setRemoteChargeAdOpen(app, true);
        ActivityController<ChargeActivity> controller = Robolectric.buildActivity(ChargeActivity.class).setup();
        ViewGroup container = controller.get().findViewById(R.id.ad_container);
        // Loading finishes synchronously here, so right after setup the container holds the first
        // plan entry's ad, whose text names its network and size.
        assertEquals("adx banner", ((TextView) container.getChildAt(0)).getText().toString());
        assertTrue(sent().contains("enter_ChargeActivity_activity_count {country=US}"));
        // The click goes through the ad's listener to EventReporter, which sends a network total
        // and a placement total.
        container.getChildAt(0).performClick();
        assertTrue(sent().contains("charge_total_click_count {country=US, source=adx}"));

        ((ViewGroup) controller.get().findViewById(R.id.root)).getChildAt(1).performClick();
        assertTrue(controller.get().isFinishing());
        controller.destroy();
        List<String> events = sent();
        // The last adx interstitial load comes after the show, so another load is sent once the
        // interstitial has shown.
        assertTrue(events.lastIndexOf("charge_int_adx_int_load_count {country=US}") > events.indexOf(SHOW_47));
        // After destroy the container is empty, so the banner view has been detached.
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void closeInterstitialNeedsRemoteChargeAdOpen() {
        // Robolectric gives each test fresh preferences, so the ad switch is off and placement 47
        // is never shown.
        Robolectric.buildActivity(ChargeActivity.class).setup().destroy();
        assertFalse(sent().contains(SHOW_47));
    }

    @Test
    public void waterfallReportsEachErrorAndShowsNothing() {
        String banner = AdUnitIds.admobBannerId;
        // An empty id makes the adx banner load fail at once, which starts the waterfall.
        AdUnitIds.admobBannerId = "";
        try {
            ChargeActivity activity = Robolectric.buildActivity(ChargeActivity.class).setup().get();
            List<String> events = sent();
            // Errors are logged in plan order, the adx failure before the appnext one. No entry
            // loads, so the container stays empty.
            int adx = events.indexOf("charge_adx_banner_error_count {adError=no unit id for adx banner, country=US}");
            assertTrue(adx >= 0);
            assertTrue(events.indexOf("charge_appnext_native_error_count {adError=no unit id for appnext native, country=US}") > adx);
            assertEquals(0, ((ViewGroup) activity.findViewById(R.id.ad_container)).getChildCount());
        } finally {
            AdUnitIds.admobBannerId = banner;
        }
    }

    @Test
    public void powerConnectedStartsChargeScreenWhenAllowed() {
        receive(Intent.ACTION_POWER_CONNECTED);
        // The remote switch is off by default, so a power connection starts nothing.
        assertNull(shadowOf(app).getNextStartedActivity());

        AppSettings.setRemoteChargeOpen(app, true);
        // The interval is in seconds, as AppSettings describes it.
        AppSettings.setChargeInterval(app, 60);
        receive(Intent.ACTION_POWER_CONNECTED);
        assertEquals(ChargeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Starting the screen stores its show time.
        assertTrue(AppSettings.getChargeShowTime(app) > 0);

        // A second connection within the 60 s interval starts nothing, and neither does a
        // disconnection.
        receive(Intent.ACTION_POWER_CONNECTED);
        receive(Intent.ACTION_POWER_DISCONNECTED);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    private void receive(String action) {
        new MiniChargeReceiver().onReceive(app, new Intent(action));
        // idle runs any work queued on the main looper, so its effects are visible to the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
