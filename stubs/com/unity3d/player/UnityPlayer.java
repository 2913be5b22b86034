// Stand-in for Unity's player class (the host engine isn't here): the game's activity, and the
// messages that would reach the game's objects, which it logs.
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer {
	public static Activity currentActivity;

	/**
	 * This stub only logs the call, unlike Unity, which delivers the message to the named game
	 * object's method.
	 */
	public static void UnitySendMessage(String gameObject, String methodName, String message) {
		Log.i("UnityPlayer", gameObject + "." + methodName + "(" + message + ")");
	}
}
