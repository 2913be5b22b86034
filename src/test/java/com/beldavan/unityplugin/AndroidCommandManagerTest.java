/*
 * Checks each AndroidCommandManager command against Robolectric's record of the activity and the
 * process. Every command is expected to do nothing when UnityPlayer.currentActivity is null.
 */
package com.beldavan.unityplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class AndroidCommandManagerTest {
	@Test
	public void commandsPauseKillAndFinish() throws Exception {
		Activity activity = Host.start();
		AndroidCommandManager.OnPause();
		assertTrue(shadowOf(activity).isTaskMovedToBack());
		// OnPause is expected to move the task to the back without finishing the activity.
		assertFalse(activity.isFinishing());
		AndroidCommandManager.KillProcess();
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
		AndroidCommandManager.OnDestroy();
		assertTrue(activity.isFinishing());
	}

	@Test
	@SuppressWarnings("removal")
	public void exitEndsTheProcess() throws Exception {
		Host.start();
		SecurityManager previous = System.getSecurityManager();
		// System.exit becomes an exception that carries the status, so the test JVM keeps running.
		// checkPermission is emptied so that every permission check, including restoring the old
		// manager, passes.
		System.setSecurityManager(new SecurityManager() {
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}

			public void checkPermission(Permission permission) {
			}
		});
		try {
			assertEquals("exit -1", assertThrows(SecurityException.class, AndroidCommandManager::Exit).getMessage());
		} finally {
			// Restored in finally, so later tests run without the exit check even if the assertion
			// fails.
			System.setSecurityManager(previous);
		}
	}

	@Test
	public void commandsDoNothingWithoutActivity() throws Exception {
		// reset leaves no activity. Exit is called here too, so it is expected to return rather
		// than end the JVM.
		Host.reset();
		AndroidCommandManager.OnDestroy();
		AndroidCommandManager.Exit();
		AndroidCommandManager.KillProcess();
		AndroidCommandManager.OnPause();
		assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}
}
