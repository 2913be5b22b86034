/*
 * Checks DialogManager's dialogs through Robolectric's ShadowAlertDialog: what openDialog shows,
 * how its buttons reach Unity, and which dialogs closeDialog and closeAllDialog dismiss.
 * openDialog takes a title and text, then a label, game object and method for each of three
 * buttons. It then takes an icon resource id as a string and the message sent with a button's
 * call.
 */
package com.beldavan.unityplugin;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class DialogManagerTest {
	@Before
	public void setUp() throws Exception {
		Host.start();
	}

	/**
	 * Only the title and icon are set. The newest dialog Robolectric recorded is returned; that is
	 * null if the call built none.
	 */
	private static AlertDialog open(String title, String icon) {
		DialogManager.openDialog(title, null, null, null, null, null, null, null, null, null, null, icon, null);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void openDialogShowsButtonsThatMessageUnity() {
		String icon = String.valueOf(android.R.drawable.ic_dialog_info);
		DialogManager.openDialog("Title", "Text", "Yes", "Game", "OnYes", "Later", "Game", "OnLater",
				"No", "Game", "OnNo", icon, "p");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		// The dialog is expected to be non-cancelable, so only its buttons dismiss it.
		assertFalse(shadowOf(dialog).isCancelable());
		assertEquals("Title", shadowOf(dialog).getTitle().toString());
		assertEquals("Text", shadowOf(dialog).getMessage().toString());
		assertEquals("Later", dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
		assertEquals(android.R.drawable.ic_dialog_info, shadowOf(dialog).getIconId());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Idling the main looper runs any work the click posted before the log and the dismissal
		// are checked. The negative button's Game and OnNo are logged with "p", the last argument,
		// as the message.
		shadowOf(getMainLooper()).idle();
		assertEquals(List.of("Game.OnNo(p)"), Host.log("UnityPlayer"));
		assertFalse(dialog.isShowing());
	}

	@Test
	public void emptyDialogOpensNothingAndNonNumericIconIsIgnored() {
		// An empty title with nothing else set is expected to build no dialog, so the latest
		// recorded one is still null.
		assertNull(open("", ""));
		AlertDialog dialog = open("Title", "info");
		assertTrue(dialog.isShowing());
		// "info" is not a number, so no icon id is set, yet the dialog still opens.
		assertEquals(0, shadowOf(dialog).getIconId());
	}

	@Test
	public void closeDialogClosesNewestShowingDialogAndCloseAllTheRest() {
		// Three dialogs are stacked. Two closeDialog calls are expected to dismiss third and then
		// second, leaving first, which closeAllDialog then dismisses.
		AlertDialog first = open("1", null), second = open("2", null), third = open("3", null);
		DialogManager.closeDialog();
		DialogManager.closeDialog();
		assertFalse(third.isShowing());
		assertFalse(second.isShowing());
		assertTrue(first.isShowing());
		DialogManager.closeAllDialog();
		assertFalse(first.isShowing());
	}
}
