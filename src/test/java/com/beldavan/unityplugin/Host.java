package com.beldavan.unityplugin;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

/**
 * Plays Unity's part: the managers' singletons are cleared, as in a fresh game, and a new activity
 * is set as UnityPlayer.currentActivity.
 */
public class Host {
	/**
	 * Every static non-final field of these managers is set to null, so each must be an object
	 * reference: set(null, null) on a primitive field throws.
	 */
	public static void reset() throws Exception {
		Class<?>[] managers = { Utility.class, DialogManager.class, MediationAdManager.class,
				InterstitialAdManager.class, AsterManager.class, AnalyticsManager.class, AndroidCommandManager.class };
		for (Class<?> manager : managers) {
			for (Field field : manager.getDeclaredFields()) {
				if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
					// Lets private fields be cleared too.
					field.setAccessible(true);
					field.set(null, null);
				}
			}
		}
		// A null activity is what tests of "no activity" behaviour rely on.
		UnityPlayer.currentActivity = null;
	}

	public static Activity start() throws Exception {
		reset();
		// setup drives the activity through create, start and resume, so its content view exists
		// before any manager adds to it.
		UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
		return UnityPlayer.currentActivity;
	}

	/** What the stand-in logged under its tag, in order. */
	public static List<String> log(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
			messages.add(item.msg);
		return messages;
	}
}
