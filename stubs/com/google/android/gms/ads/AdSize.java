// Stand-in for the Google Mobile Ads SDK's banner sizes (an ad service, not served by any registry).
package com.google.android.gms.ads;

public final class AdSize {

    /**
     * These carry no width or height, unlike the SDK's sizes.
     */
    public static final AdSize BANNER = new AdSize();
    public static final AdSize SMART_BANNER = new AdSize();
}
