/*
 * Reaches the Unity player by reflection, caching the UnityPlayer class, its currentActivity field
 * and its UnitySendMessage method in a lazily created singleton. The ad and user-data classes get
 * their activity here without depending on Unity at compile time. It also turns comma-separated
 * key and value text into a map. Reflection failures are swallowed: GetActivity then returns
 * whatever was cached, possibly null, and UnitySendMessage sends nothing.
 */
package com.beldavan.unityplugin;

import android.app.Activity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class Utility {
	private static final String UnityPlayerClassName = "com.unity3d.player.UnityPlayer";
	private static final String FieldName = "currentActivity";
	private static final String MethodName = "UnitySendMessage";

	private static Utility instance;
	private Activity activity;
	private Class<?> unityPlayerClass;
	private Field unityPlayerActivityField;
	private Method unitySendMessageMethod;

	public static Utility GetInstance() {
		if (instance == null)
			instance = new Utility();
		return instance;
	}

	// Reads UnityPlayer.currentActivity through reflection.
	public static Activity GetActivity() {
		try {
			// Reflection runs again only while some cached piece is missing. Once an activity has
			// been read it is kept, even if Unity's currentActivity later points elsewhere.
			if (GetInstance().activity == null
					|| GetInstance().unityPlayerClass == null
					|| GetInstance().unityPlayerActivityField == null) {
				GetInstance().unityPlayerClass = Class.forName(UnityPlayerClassName);
				GetInstance().unityPlayerActivityField = GetInstance().unityPlayerClass
						.getField(FieldName);
				// currentActivity is read as a static field, so Field.get ignores the object
				// argument.
				GetInstance().activity = (Activity) GetInstance().unityPlayerActivityField
						.get(GetInstance().unityPlayerClass);
			}
		} catch (Exception e) {
		}
		return GetInstance().activity;
	}

	public void UnitySendMessage(String gameObject, String methodName,
			String message) {
		try {
			if (GetInstance().unityPlayerClass == null
					|| GetInstance().unityPlayerActivityField == null
					|| GetInstance().unitySendMessageMethod == null) {
				GetInstance().unityPlayerClass = Class.forName(UnityPlayerClassName);
				GetInstance().unityPlayerActivityField = GetInstance().unityPlayerClass
						.getField(FieldName);
				GetInstance().unitySendMessageMethod = GetInstance().unityPlayerClass
						.getMethod(MethodName, String.class, String.class,
								String.class);
			}
			if (GetInstance().unitySendMessageMethod != null) {
				// The method is static, so it is invoked with a null receiver.
				GetInstance().unitySendMessageMethod.invoke(null, gameObject,
						methodName, message);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Splitting with limit -1 keeps trailing empty items so the pairs stay aligned. Example:
	 * "a,1,b,2" gives {a=1, b=2}; "a,1,b," has four items and drops b for its empty value; "a,1,b"
	 * has an odd count and returns null.
	 */
	public static Map<String, String> StringToMap(String text) {
		if (text == null || text.length() == 0)
			return null;
		return CollectionToMap(text.split(",", -1));
	}

	public static Map<String, String> CollectionToMap(String[] text) {
		if (text == null || text.length == 0 || text.length % 2 != 0)
			return null;
		Map<String, String> returnValue = new HashMap<String, String>();
		for (int i = 0; i < text.length && text.length > (i + 1); i += 2) {
			// Pairs with an empty key or value are skipped; a repeated key keeps its last value,
			// since HashMap.put overwrites.
			if (text[i] != null && text[i].length() != 0 && text[i + 1] != null
					&& text[i + 1].length() != 0)
				returnValue.put(text[i], text[i + 1]);
		}
		return returnValue;
	}

	public static Boolean IsNullEmpty(String text) {
		if (text == null || text.length() == 0)
			return true;
		else
			return false;
	}
}
