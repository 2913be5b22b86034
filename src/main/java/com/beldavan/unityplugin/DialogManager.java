/*
 * Builds alert dialogs on the UI thread from strings sent by Unity. Each button present calls back
 * into Unity with its own object and method and the shared parameter. Dialogs that are shown are
 * kept in a static list, which closeDialog walks from the newest to cancel one that is showing,
 * and closeAllDialog walks to cancel every entry.
 */
package com.beldavan.unityplugin;

import android.app.AlertDialog;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

public class DialogManager {
	
	/**
	 * Created when the first dialog is shown. Entries are only ever added, so it also holds
	 * dialogs that were dismissed.
	 */
	public static List<AlertDialog> alertDialogList;
	
	public static void openDialog(
			final String title,
			final String text,
			final String positiveText,
			final String positiveGameObject,
			final String positiveMethod,
			final String neutralText,
			final String neutralGameObject,
			final String neutralMethod,
			final String negativeText,
			final String negativeGameObject,
			final String negativeMethod,
			final String icon,
			final String parameter)
	{
		Utility.GetActivity().runOnUiThread(new Runnable(){
			public void run() {
				// Set only by the title, the text or a button. An icon alone does not count, and
				// without content no dialog is shown or listed.
				boolean hasContent = false;
				AlertDialog.Builder alertBuilder = new AlertDialog.Builder(Utility.GetActivity());
				// Back and outside touches cannot dismiss it; only a button or the close methods
				// can.
				alertBuilder.setCancelable(false);
				
				if(title != null && title.length() > 0)
				{
					alertBuilder.setTitle(title);
					hasContent = true;
				}
				
				if(text != null && text.length() > 0)
				{
					alertBuilder.setMessage(text);
					hasContent = true;
				}
				
				if(positiveText != null && positiveText.length() > 0)
				{	
					alertBuilder.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// Each button sends the same parameter; only the target object and
							// method differ.
							Utility.GetInstance().UnitySendMessage(positiveGameObject, positiveMethod, parameter);
						}
					});
					hasContent = true;
				}
				
				if(neutralText != null && neutralText.length() > 0)
				{
					alertBuilder.setNeutralButton(neutralText, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							Utility.GetInstance().UnitySendMessage(neutralGameObject, neutralMethod, parameter);
						}
					});
					hasContent = true;
				}
				
				if(negativeText != null && negativeText.length() > 0)
				{
					alertBuilder.setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							Utility.GetInstance().UnitySendMessage(negativeGameObject, negativeMethod, parameter);
						}
					});
					hasContent = true;
				}
				
				if(icon != null && icon.length() > 0)
				{
					
					try {
						// The icon is read as an integer resource id, and a non-numeric icon is
						// skipped silently.
						alertBuilder.setIcon(Integer.parseInt(icon));
					} catch (NumberFormatException e) {
					}
				}
				
				
				if(hasContent){
					AlertDialog alertDialog = alertBuilder.create();
					alertDialog.show();
					if(alertDialogList == null){
						alertDialogList = new ArrayList<AlertDialog>();
					}
					alertDialogList.add(alertDialog);
				}
			}
		});
	}
	
	public static void closeDialog()
	{
		Utility.GetActivity().runOnUiThread(new Runnable(){
			public void run() {
				if(alertDialogList == null || alertDialogList.size() == 0){
					return;
				}
				// Cancels the newest dialog that is still showing, so repeated calls reach older ones.
				for(int i = alertDialogList.size() - 1; i >= 0; i--){
					AlertDialog alertDialog = alertDialogList.get(i);
					if(alertDialog != null && alertDialog.isShowing()){
						alertDialog.cancel();
						break;
					}
				}
			}
		});
	}
	
	public static void closeAllDialog()
	{
		Utility.GetActivity().runOnUiThread(new Runnable(){
			public void run() {
				if(alertDialogList == null || alertDialogList.size() == 0){
					return;
				}
				for(int i = alertDialogList.size() - 1; i >= 0; i--){
					AlertDialog alertDialog = alertDialogList.get(i);
					// Entries that are already dismissed are cancelled too, since every entry is
					// visited.
					if(alertDialog != null){
						alertDialog.cancel();
					}
				}
			}
		});
	}
}
