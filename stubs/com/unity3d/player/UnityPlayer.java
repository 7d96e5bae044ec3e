/*
 * Plain stand-in of the Unity engine's UnityPlayer for this project: UnitySendMessage, which the
 * real engine delivers to a game object's method, only logs each message and keeps it.
 */
package com.unity3d.player;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class UnityPlayer {

    private static final List<String[]> messages = new ArrayList<>();

    private UnityPlayer() {
    }

    public static synchronized void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("UnityPlayer", "UnitySendMessage(" + gameObject + ", " + method + ", " + message + ")");
        messages.add(new String[] { gameObject, method, message });
    }

    /** Every message sent so far, each as {gameObject, method, message}. */
    public static synchronized List<String[]> sentMessages() {
        return new ArrayList<>(messages);
    }

    public static synchronized void clearMessages() {
        messages.clear();
    }
}
