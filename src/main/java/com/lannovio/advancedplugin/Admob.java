/*
 * Static AdMob bridge for a Unity activity that manages one bottom banner and one interstitial,
 * configured from string resources. SetActivity must run first, because every other method uses
 * the stored activity. SetupBanner builds and requests the banner; its first successful load adds
 * a full-screen overlay layout, and showBanner and hideBanner then attach or detach the banner on
 * the UI thread, tracked by ad_view_shown. SetupInterstitial creates the interstitial, whose
 * listener sets the flags that isLoaded and isFailed report, and then loadInterstitial and
 * displayInterstitial request and show ads.
 */
package com.lannovio.advancedplugin;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.player.UnityPlayer;

public class Admob {


    static AdView adView;
    static Activity activity;
    static RelativeLayout layout = null;
    /**
     * True only while adView is a child of layout.
     */
    static boolean ad_view_shown = false;
    /**
     * Set by the first successful banner load and never cleared here.
     */
    public static boolean adloaded = false;

    public static int interstitial_interval = 1;
    private static InterstitialAd interstitial;
    protected static boolean interstitial_loaded = false;
    protected static boolean interstitial_failed = false;
    /**
     * Remaining show budget: the check allows 7, 6, …, 0, so at most 8 interstitials are shown.
     */
    protected static int int_count = 7;

    /**
     * Built on the first banner load and reused by showBanner to re-add the banner in the same
     * position.
     */
    protected static RelativeLayout.LayoutParams layParams;

    public static void SetActivity()
    {
        activity = UnityPlayer.currentActivity;
    }

    public static void SetupBanner(){
        // Captured in a final local so the posted runnable still removes the old overlay after
        // layout is set to null below.
        final RelativeLayout old_layout = layout;
        if (old_layout != null) {
            activity.runOnUiThread(new Runnable(){
                @Override
                public void run() {
                    ((ViewGroup) old_layout.getParent()).removeView(old_layout);
                }
            });
        }
        // Cleared so that the new banner's first onAdLoaded builds a fresh overlay.
        layout = null;
        ad_view_shown = false;

        adView = new AdView(activity);
        adView.setBackgroundColor(Color.TRANSPARENT);


        // Only "BANNER" and "SMART_BANNER" set a size; any other value leaves the size unset.
        if (Helper.getResourceString(activity, "string", "admob_banner_type").contentEquals("BANNER")) {
            adView.setAdSize(AdSize.BANNER);
        } else if (Helper.getResourceString(activity, "string", "admob_banner_type").contentEquals("SMART_BANNER")) {
            adView.setAdSize(AdSize.SMART_BANNER);
        }
        Log.d("AdvancedPlugin", "Admob banner: " + Helper.getResourceString(activity, "string", "admob_banner_type"));

        adView.setAdUnitId(Helper.getResourceString(activity, "string", "admob_banner_id"));


        adView.setAdListener(new AdListener() {

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdLoaded() {

                // Set before the UI-thread work, so showBanner may see it while layout is still
                // null.
                adloaded = true;

                //only do it first time.
                if (layout == null){
                    activity.runOnUiThread(new Runnable(){
                        @Override
                        public void run() {

                            layout = new RelativeLayout(activity);
                            // The overlay is added over the existing content view, so the banner
                            // floats above the Unity view.
                            activity.addContentView(layout, new ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT));

                            layParams = new RelativeLayout.LayoutParams(
                                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                                    RelativeLayout.LayoutParams.WRAP_CONTENT);

                            layParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                            layParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);

                                // With "yes" the banner appears at once; otherwise it stays
                                // detached until showBanner is called.
                                if (Helper.getResourceString(activity, "string", "show_banner_at_startup").contentEquals("yes")) {
                                    layout.addView(adView, layParams);
                                    ad_view_shown = true;
                                } else {
                                    ad_view_shown = false;
                                }
                        }
                    });
                }

            }

        });

        adView.loadAd(new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("9FEFF73F3C14AD2E3CF838703D75BA54")
                .build());
    }

    public static void hideBanner(){
        activity.runOnUiThread(new Runnable(){
            @Override
            public void run() {
                Log.d("ad plugin", "hide ad call");
                // Also guards the null layout case, because the flag is true only after the banner
                // was added to a built layout.
                if (ad_view_shown){
                    layout.removeAllViews();
                    ad_view_shown = false;
                }
            }
        });
    }
    public static void showBanner(){
        activity.runOnUiThread(new Runnable(){
            @Override
            public void run() {
                Log.d("ad plugin", "show ad call");
                // Adds the banner only when it is detached, the overlay and params exist, and a
                // banner has loaded.
                if (!ad_view_shown && layout != null  && adView != null && layParams != null && adloaded == true) {
                    layout.addView(adView, layParams);
                    ad_view_shown = true;
                }
            }
        });
    }


    public static void SetupInterstitial(){
        interstitial = new InterstitialAd(activity);
        interstitial_loaded = false;
        interstitial.setAdUnitId(Helper.getResourceString(activity, "string", "admob_interstitial_id"));
        interstitial.setAdListener(new AdListener() {

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClosed() {
                // Clearing the flag lets the next loadInterstitial request a new ad.
                interstitial_loaded = false;
            }

            @Override
            public void onAdLoaded() {

                interstitial_loaded = true;
                interstitial_failed = false;
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

                // Stays true until a later successful load clears it.
                interstitial_failed = true;

            }

        });

        // Begin loading your interstitial.
        loadInterstitial();

        // Integer.parseInt throws NumberFormatException if the resource is not an integer, after
        // loading has already been posted.
        interstitial_interval = Integer.parseInt(Helper.getResourceString(activity, "string", "interstitial_interval"));
        Log.d("AdvancedPlugin", "interstitial_interval: " + interstitial_interval);


    }

    public static void loadInterstitial(){
        activity.runOnUiThread(new Runnable(){
            public void run() {
                // Skips the request while a loaded ad is waiting to be shown.
                if (interstitial_loaded == false){
                    interstitial.loadAd(new AdRequest.Builder()
                            .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                            .addTestDevice("9FEFF73F3C14AD2E3CF838703D75BA54")
                            .build());

                }
            }
        });
    }

    public static void displayInterstitial() {
        activity.runOnUiThread(new Runnable(){
            public void run() {
                // Uses the SDK's own loaded state, not interstitial_loaded.
                if (interstitial.isLoaded() && int_count >= 0) {
                    interstitial.show();
                    int_count -- ;
                }
            }
        });

    }



    /**
     * Reports the listener-maintained flag, which onAdClosed clears.
     */
    public static boolean isLoaded() {
        return interstitial_loaded;
    }

    public static boolean isFailed() {
        return interstitial_failed;
    }


}
