// Stand-in for the Google Mobile Ads SDK's ad request (an ad service, not served by any registry).
// With no ad network here, the request is answered on the device, by the one rule in isServed.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class AdRequest {

    public static final String DEVICE_ID_EMULATOR = "emulator";
    public static final int ERROR_CODE_NETWORK_ERROR = 2;

    /**
     * Every kind of ad is served while the device has a connected network, and fails offline.
     */
    boolean isServed(Context context) {
        ConnectivityManager connectivity =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    public static class Builder {

        /**
         * The id is ignored here, unlike the SDK, which marks that device for test ads.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
