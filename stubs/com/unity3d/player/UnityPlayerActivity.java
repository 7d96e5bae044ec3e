/*
 * Plain stand-in of the Unity engine's player activity for this project: the real one hosts the
 * game's Unity scene. Here it is an empty Activity so that VNUnityPlayerActivity can be created.
 */
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {
}
