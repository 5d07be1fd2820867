// Stand-in for the Google Mobile Ads SDK's listener (an ad service, not served by any registry).
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }

    public void onAdLeftApplication() {
    }

    /**
     * Tells the listener how a request was answered: loaded, or failed with a network error.
     */
    void onRequestAnswered(boolean served) {
        if (served) {
            onAdLoaded();
        } else {
            // Every failure carries the network error code here, whatever the cause.
            onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR);
        }
    }
}
