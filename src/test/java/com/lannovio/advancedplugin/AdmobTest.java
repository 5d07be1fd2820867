/*
 * Robolectric tests that call Admob's static methods as the game does and check the ad flags and
 * views. Before each test the static flags are reset, a fresh activity goes into
 * UnityPlayer.currentActivity and SetActivity runs, in that order. The shadowed
 * ConnectivityManager steers every stub ad request: a null active network makes loads fail, and
 * the saved connected one makes them succeed.
 */
package com.lannovio.advancedplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;

@RunWith(RobolectricTestRunner.class)
public class AdmobTest {

    private Activity game;
    private ShadowConnectivityManager network;
    private NetworkInfo online;

    @Before
    public void startGame() {
        // The flags and count are static, so each test sets the same start; from int_count 7, the
        // display test expects 6 after its first two displays.
        Admob.ad_view_shown = false;
        Admob.adloaded = false;
        Admob.interstitial_loaded = false;
        Admob.interstitial_failed = false;
        Admob.int_count = 7;
        game = Robolectric.buildActivity(Activity.class).setup().get();
        UnityPlayer.currentActivity = game;
        Admob.SetActivity();
        ConnectivityManager connectivity = (ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE);
        network = shadowOf(connectivity);
        // The connected network Robolectric reports at start, kept so a test can go back online
        // after nulling it.
        online = connectivity.getActiveNetworkInfo();
    }

    @Test
    public void loadedBannerStandsAtBottomCentreOfOverlay() {
        Admob.SetupBanner();

        // The banner sits in a RelativeLayout overlay that is itself a child of the content view.
        RelativeLayout overlay = (RelativeLayout) Admob.adView.getParent();
        assertSame(game.findViewById(android.R.id.content), overlay.getParent());
        int[] rules = ((RelativeLayout.LayoutParams) Admob.adView.getLayoutParams()).getRules();
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.CENTER_HORIZONTAL]);
    }

    @Test
    public void hideAndShowBanner() {
        // Offline the stub fails the banner load, and showBanner then leaves it unattached.
        network.setActiveNetworkInfo(null);
        Admob.SetupBanner();
        Admob.showBanner();
        assertNull(Admob.adView.getParent());

        network.setActiveNetworkInfo(online);
        Admob.SetupBanner();
        Admob.hideBanner();
        assertNull(Admob.adView.getParent());
        Admob.showBanner();
        assertSame(Admob.layout, Admob.adView.getParent());

        // After a failed setup, hideBanner leaves the content view with no child, not even the
        // overlay.
        network.setActiveNetworkInfo(null);
        Admob.SetupBanner();
        Admob.hideBanner();
        assertEquals(0, ((ViewGroup) game.findViewById(android.R.id.content)).getChildCount());
    }

    @Test
    public void interstitialFailsOfflineAndLoadsOnline() {
        // Offline the stub reports a network error, so isFailed is set and interstitial_interval
        // reads 3.
        network.setActiveNetworkInfo(null);
        Admob.SetupInterstitial();
        assertTrue(Admob.isFailed());
        assertFalse(Admob.isLoaded());
        assertEquals(3, Admob.interstitial_interval);

        network.setActiveNetworkInfo(online);
        Admob.loadInterstitial();
        assertFalse(Admob.isFailed());
        assertTrue(Admob.isLoaded());

        // A failed setup clears isLoaded though the ad before it had loaded.
        network.setActiveNetworkInfo(null);
        Admob.SetupInterstitial();
        assertFalse(Admob.isLoaded());
    }

    @Test
    public void displayShowsOnlyLoadedInterstitialsEightTimes() {
        Admob.SetupInterstitial();
        Admob.displayInterstitial();
        assertFalse(Admob.isLoaded());
        Admob.displayInterstitial();
        assertEquals(6, Admob.int_count);

        // The stub closes a shown ad at once, so seven more rounds make eight shown, each leaving
        // isLoaded false.
        for (int shown = 1; shown < 8; shown++) {
            Admob.loadInterstitial();
            Admob.displayInterstitial();
            assertFalse(Admob.isLoaded());
        }
        // A ninth loaded ad is not shown and stays loaded.
        Admob.loadInterstitial();
        Admob.displayInterstitial();
        assertTrue(Admob.isLoaded());
    }

    @Test
    public void manifestStartsAdvancedApplication() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof AdvancedApplication);
    }

    @Test
    public void helperReadsStringsByName() {
        assertEquals("BANNER", Helper.getResourceString(game, "string", "admob_banner_type"));
        assertThrows(Resources.NotFoundException.class,
                () -> Helper.getResourceString(game, "string", "no_such_string"));
    }
}
