// Stand-in for the Google Mobile Ads SDK's interstitial (an ad service, not served by any registry).
// It keeps no unit id, having no ad network to send it to. A load is answered by AdRequest's rule;
// with no full screen of its own, a shown ad closes at once.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private final Context context;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loaded = request.isServed(context);
        listener.onRequestAnswered(loaded);
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Only onAdClosed fires, at once; the SDK shows a full-screen ad the user dismisses.
     */
    public void show() {
        if (loaded) {
            loaded = false;
            listener.onAdClosed();
        }
    }
}
