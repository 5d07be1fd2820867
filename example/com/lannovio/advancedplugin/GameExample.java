// The start: plays the Unity game's part, calling the plug-in as a game script would.
package com.lannovio.advancedplugin;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameExample {

    @Test
    public void play() {
        // The activity is put in UnityPlayer before SetActivity runs, the order AdmobTest's setup
        // also keeps; the network is left as Robolectric reports it, so the stub requests here are
        // served.
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
        step("SetActivity", Admob::SetActivity);
        step("SetupBanner", Admob::SetupBanner);
        step("hideBanner", Admob::hideBanner);
        step("showBanner", Admob::showBanner);
        step("SetupInterstitial", Admob::SetupInterstitial);
        // An empty call only prints the flags again, as they stand after SetupInterstitial.
        step("isLoaded and isFailed", () -> { });
        step("displayInterstitial", Admob::displayInterstitial);
        step("loadInterstitial", Admob::loadInterstitial);
        step("isLoaded again", () -> { });
    }

    /**
     * Runs the call, then prints the flags; the null check keeps the print from throwing while
     * adView is unset.
     */
    private static void step(String name, Runnable call) {
        call.run();
        System.out.println(name + ": isLoaded=" + Admob.isLoaded() + ", isFailed=" + Admob.isFailed()
                + ", banner on screen=" + (Admob.adView != null && Admob.adView.isShown()));
    }
}
