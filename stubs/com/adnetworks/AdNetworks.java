// Stand-in for the ad networks' SDKs (adx/admob, fb, mopub, appnext), which are ad services and are
// not rebuilt here: an ad is a plain coloured box naming its network and size.
package com.adnetworks;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

public class AdNetworks {

    public interface Listener {
        void onLoaded(View ad);

        void onError(String message);

        void onClick();

        void onDisplay();

        void onDismiss();
    }

    /**
     * Loads at once: a null or empty unit id fails, any other id gives the placeholder view.
     */
    public static void load(Context context, String network, String unitId, String size, final Listener listener) {
        if (unitId == null || unitId.isEmpty()) {
            listener.onError("no unit id for " + network + " " + size);
            return;
        }
        TextView ad = new TextView(context);
        ad.setText(network + " " + size);
        ad.setBackgroundColor(Color.rgb(21, 101, 192));
        ad.setTextColor(Color.WHITE);
        ad.setTag(listener);
        ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick();
            }
        });
        listener.onLoaded(ad);
    }

    /**
     * Shows a loaded interstitial: its display, then its dismissal.
     */
    public static void showInterstitial(View ad) {
        Listener listener = (Listener) ad.getTag();
        listener.onDisplay();
        listener.onDismiss();
    }
}
