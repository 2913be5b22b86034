/*
 * Exposes static commands that act on the activity on its UI thread: finish it, exit the VM, kill
 * the process, or send the task to the background. Each command fetches the activity through the
 * lazily created singleton. If no activity is found, it logs and returns. Otherwise it posts the
 * action with runOnUiThread. Numbered log markers trace each step, so a missing marker shows where
 * a command stopped.
 */
package com.beldavan.unityplugin;

import android.app.Activity;
import android.util.Log;

public class AndroidCommandManager{
	
	private Activity activity;
	/**
	 * Private, so the only instance is the one GetInstance creates.
	 */
	private AndroidCommandManager()
	{}	
	
	private static AndroidCommandManager instance;
	public static AndroidCommandManager GetInstance()
	{
		if(instance == null)
		{
			instance = new AndroidCommandManager();
			instance.activity = Utility.GetActivity();
		}
		return instance;
	}
	public static Activity GetActivity()
	{
		// If the cached activity is null, each call tries Utility again and caches the result.
		return GetInstance() == null? null :
			GetInstance().activity != null? GetInstance().activity :
				(GetInstance().activity = Utility.GetActivity());
	}
	
	public static void OnDestroy()
	{
		Log.i("AndroidCommandManager", "AndroidCommandManager : 1");
		if(GetActivity() == null)
		{
			Log.i("AndroidCommandManager", "AndroidCommandManager : 2");
			return;
		}
			Log.i("AndroidCommandManager", "AndroidCommandManager : 3");
		// runOnUiThread runs the block at once when called on the UI thread and queues it
		// otherwise, so marker 6 may be logged before 4 and 5.
		GetActivity().runOnUiThread(new Runnable(){
			public void run() {
				Log.i("AndroidCommandManager", "AndroidCommandManager : 4");
				// The activity is fetched again inside the block, when it runs, rather than
				// captured when the block is posted.
				GetActivity().finish();
				Log.i("AndroidCommandManager", "AndroidCommandManager : 5");
			}
		});
		Log.i("AndroidCommandManager", "AndroidCommandManager : 6");
	}
	
	public static void Exit()
	{	
		Log.i("AndroidCommandManager", "AndroidCommandManager : 7");
		if(GetActivity() == null)
		{
			Log.i("AndroidCommandManager", "AndroidCommandManager : 8");
			return;
		}
			Log.i("AndroidCommandManager", "AndroidCommandManager : 9");
		GetActivity().runOnUiThread(new Runnable(){
			public void run() {
				Log.i("AndroidCommandManager", "AndroidCommandManager : 10");
				// System.exit does not return normally, so marker 11 is not expected in the log.
				System.exit(-1);
				Log.i("AndroidCommandManager", "AndroidCommandManager : 11");
			}
		});
		Log.i("AndroidCommandManager", "AndroidCommandManager : 12");
	}
	
	public static void KillProcess()
	{
		Log.i("AndroidCommandManager", "AndroidCommandManager : 13");
		if(GetActivity() == null)
		{
			Log.i("AndroidCommandManager", "AndroidCommandManager : 14");
			return;
		}
			Log.i("AndroidCommandManager", "AndroidCommandManager : 15");
		GetActivity().runOnUiThread(new Runnable(){
			public void run() {
				Log.i("AndroidCommandManager", "AndroidCommandManager : 16");
				// Kill this app's own process
				android.os.Process.killProcess(android.os.Process.myPid());
				Log.i("AndroidCommandManager", "AndroidCommandManager : 17");
			}
		});
		Log.i("AndroidCommandManager", "AndroidCommandManager : 18");
	}

	/**
	 * Does not pause anything; it only hides the app by moving its task behind others.
	 */
	public static void OnPause()
	{
		Log.i("AndroidCommandManager", "AndroidCommandManager : 19");
		if(GetActivity() == null)
		{
			Log.i("AndroidCommandManager", "AndroidCommandManager : 20");
			return;
		}
			Log.i("AndroidCommandManager", "AndroidCommandManager : 21");
		GetActivity().runOnUiThread(new Runnable(){
			public void run() {
				Log.i("AndroidCommandManager", "AndroidCommandManager : 22");
				// true moves the whole task back even when this activity is not the task's root.
				GetActivity().moveTaskToBack(true);
				Log.i("AndroidCommandManager", "AndroidCommandManager : 23");
			}
		});
		Log.i("AndroidCommandManager", "AndroidCommandManager : 24");
	}
}
