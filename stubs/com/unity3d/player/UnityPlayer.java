/*
 * Stand-in for Unity's player class. Unity, the engine that loads this plug-in, is not rebuilt here:
 * this holds only the member that the bridge uses. The host sets it; a Unity build brings its own class.
 */
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer {
    /** The activity that runs the game, set by the host. */
    public static Activity currentActivity;
}
