/*
 * Checks EventReporter's events as the log records them. Each name is built from the placement,
 * network and size names plus an action, and every event here carries country=US.
 */
package com.lanterel.gnldijl;

import com.lanterel.gnldijl.elnijshd.report.EventReporter;
import com.lanterel.gnldijl.ilnfdes.ads.model.AdRequest;
import com.lanterel.gnldijl.ilnfdes.config.AdConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.lanterel.gnldijl.TestEvents.sent;
import static org.junit.Assert.assertEquals;

/** EventReporter as the app's start has set it up. */
@RunWith(RobolectricTestRunner.class)
public class EventReporterTest {

    @Test
    public void loadSendsNamedEventWithCountry() {
        // Placement 7, network 11 and size 4 give splash, adx and int.
        EventReporter.logLoad(7, 11, 4);
        assertEquals(List.of("splash_adx_int_load_count {country=US}"), sent());
    }

    @Test
    public void showAfterAnEarlierShowIsDuplicate() {
        EventReporter.logShow(7, 11, 4, 0);
        // A nonzero previous show time adds duplicate=true; 0 marks a first show.
        EventReporter.logShow(7, 11, 4, 1234);
        assertEquals(List.of("splash_adx_int_show_count {country=US}",
                "splash_adx_int_show_count {country=US, duplicate=true}"), sent());
    }

    @Test
    public void totalsSendNetworkThenPlacementEvent() {
        // A total goes out twice: first under the network name with the placement as position,
        // then under the placement name with the network as source.
        EventReporter.logTotalClick(new AdRequest(new AdConfig(7, 11, 4)));
        assertEquals(List.of("adx_total_click_count {country=US, position=splash}",
                "splash_total_click_count {country=US, source=adx}"), sent());
    }

    @Test
    public void unknownCodesAreNamedUnknown() {
        // Codes with no name become unknown in each slot.
        EventReporter.logLoad(99, 1, 9);
        assertEquals(List.of("unknown_unknown_unknown_load_count {country=US}"), sent());
    }
}
