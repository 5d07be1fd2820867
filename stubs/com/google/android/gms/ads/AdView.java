// Stand-in for the Google Mobile Ads SDK's banner view (an ad service, not served by any registry).
// It draws nothing and keeps no size or unit id, having no ad network to send them to; a load is
// answered by AdRequest's rule.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        // Answered before loadAd returns, unlike the SDK, which loads asynchronously.
        listener.onRequestAnswered(request.isServed(getContext()));
    }
}
