/*
 * All state is in static maps keyed by placement, so it lasts as long as the process and every
 * screen shares it. loadAd starts a walk down the plan, and the network listener of each entry
 * either caches the ad or moves on to the next entry. Once an ad is cached, showAd either puts it
 * into a container or shows it as an interstitial. releaseAd drops the cached ad so that loadAd
 * can run the plan again.
 */
package com.lanterel.gnldijl.ilnfdes.service;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.adnetworks.AdNetworks;
import com.lanterel.gnldijl.elnijshd.adconfig.AdIdResolver;
import com.lanterel.gnldijl.elnijshd.adconfig.AdPlanProvider;
import com.lanterel.gnldijl.elnijshd.report.EventReporter;
import com.lanterel.gnldijl.ilnfdes.ads.cache.callback.AdCallback;
import com.lanterel.gnldijl.ilnfdes.ads.model.AdRequest;
import com.lanterel.gnldijl.ilnfdes.config.AdConfig;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Loads each placement's ad down its plan (a waterfall), keeps the first that loads and shows it.
 */
public class AdCacheService {
    /**
     * Placement to the request whose ad loaded; a placement found here counts as loaded, and
     * loadAd skips it.
     */
    private static final HashMap<Integer, AdRequest> cache = new HashMap<>();
    /**
     * Placement to the loaded ad's view, filled and cleared together with cache.
     */
    private static final HashMap<Integer, View> views = new HashMap<>();
    /**
     * Placement to the time in ms of its last show; the previous value tells EventReporter whether
     * a show repeats.
     */
    private static final HashMap<Integer, Long> shownAt = new HashMap<>();
    /**
     * Placement to the callback waiting for an interstitial's dismissal.
     */
    private static final HashMap<Integer, AdCallback> callbacks = new HashMap<>();
    /**
     * Placements whose waterfall is still running, so a second loadAd call during it is ignored.
     */
    private static final HashSet<Integer> loading = new HashSet<>();

    public static void loadAd(int placement) {
        // Duplicate calls return here; a loaded placement must be released before it can load
        // again.
        if (cache.containsKey(placement) || loading.contains(placement)) {
            return;
        }
        loading.add(placement);
        // An empty plan, e.g. for placement 99, reaches the end check at once, clears loading and
        // caches nothing.
        loadNext(AdPlanProvider.buildAdPlan(placement), 0, placement);
    }

    private static void loadNext(final List<AdConfig> plan, final int index, final int placement) {
        // The plan ran out with no success; clearing loading lets a later loadAd try the whole
        // plan again.
        if (index >= plan.size()) {
            loading.remove(placement);
            return;
        }
        final AdConfig config = plan.get(index);
        // A new request per entry, so later click, show and total events carry the network and
        // size that actually loaded.
        final AdRequest adRequest = new AdRequest(config);
        String unitId = AdIdResolver.resolveId(config);
        EventReporter.logLoad(placement, config.network, config.size);
        // Each listener holds its own config and index. For a plan of networks 11, 2, 15, … a
        // failure on 11 tries 2 next, and so on until one loads or the plan ends.
        AdNetworks.load(EventReporter.context, EventReporter.networkName(config.network), unitId,
                EventReporter.sizeName(config.size), new AdNetworks.Listener() {
                    @Override
                    public void onLoaded(View ad) {
                        // A success ends the waterfall, and no later entry is tried.
                        loading.remove(placement);
                        cache.put(placement, adRequest);
                        views.put(placement, ad);
                        EventReporter.logTotalLoaded(adRequest);
                    }

                    @Override
                    public void onError(String message) {
                        EventReporter.logAdError(placement, config.network, config.size, message);
                        EventReporter.logTotalError(adRequest, message);
                        // The next attempt starts from inside this callback, so a network that
                        // fails at once adds one stack level per failed entry.
                        loadNext(plan, index + 1, placement);
                    }

                    @Override
                    public void onClick() {
                        EventReporter.logClick(placement, config.network, config.size);
                        EventReporter.logTotalClick(adRequest);
                    }

                    @Override
                    public void onDisplay() {
                        // A show reported by the network goes through the same bookkeeping as a
                        // banner placed by showAd.
                        reportShow(adRequest);
                    }

                    @Override
                    public void onDismiss() {
                        EventReporter.logDismiss(placement, config.network, config.size);
                        // The callback is removed before it runs, so a second dismissal from the
                        // network finds nothing and it fires at most once.
                        AdCallback callback = callbacks.remove(placement);
                        if (callback != null) {
                            callback.onComplete();
                        }
                    }
                });
    }

    private static void reportShow(AdRequest adRequest) {
        AdConfig config = adRequest.getConfig();
        // put returns the previous time or null. The first show passes 0, and a later one passes
        // the earlier timestamp, which EventReporter marks as duplicate=true.
        Long previous = shownAt.put(config.placement, System.currentTimeMillis());
        EventReporter.logShow(config.placement, config.network, config.size, previous == null ? 0 : previous);
        EventReporter.logTotalDisplay(adRequest);
        adRequest.setFirstDisplay(false);
    }

    public static void showAd(int placement, ViewGroup container) {
        AdRequest adRequest = cache.get(placement);
        if (adRequest == null) {
            return;
        }
        View ad = views.get(placement);
        // A view can have only one parent, and addView throws on a view that still has one, so it
        // is first detached from any earlier container.
        if (ad.getParent() != null) {
            ((ViewGroup) ad.getParent()).removeView(ad);
        }
        container.addView(ad);
        // For a banner, putting the view in counts as the show here, not a network onDisplay.
        reportShow(adRequest);
    }

    public static void showAd(int placement, Context context, AdCallback callback) {
        // With nothing cached, the callback runs at once, so the caller's next step never waits on
        // a missing ad.
        if (!cache.containsKey(placement)) {
            callback.onComplete();
            return;
        }
        // Stored before the show, since the network may dismiss synchronously and onDismiss must
        // find it.
        callbacks.put(placement, callback);
        AdNetworks.showInterstitial(views.get(placement));
    }

    public static void releaseAd(int placement) {
        // Clears cache, views and shownAt and detaches the view, so the next loadAd runs the plan
        // again and the next show reports 0 as its previous time.
        cache.remove(placement);
        shownAt.remove(placement);
        View ad = views.remove(placement);
        if (ad != null && ad.getParent() != null) {
            ((ViewGroup) ad.getParent()).removeView(ad);
        }
    }
}
