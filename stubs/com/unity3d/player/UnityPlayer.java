// Stand-in for Unity's player, the host program that loads this plug-in; Unity is not served by any
// registry. It holds only what the plug-in reads, set by whoever plays the host.
package com.unity3d.player;

import android.app.Activity;

/**
 * Unlike Unity's class, this is no view.
 */
public class UnityPlayer {

    /**
     * The activity the game runs in.
     */
    public static Activity currentActivity;
}
