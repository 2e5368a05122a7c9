/*
 * Asks the user to enable network access in a dialog. OK opens a fixed settings activity of
 * another package and finishes. Cancel does nothing itself, but any dismissal, whether by a button
 * or by back, runs onDismiss, which finishes the activity, so the activity never stays open
 * without its dialog.
 */
package com.lenovo.leos.widgets.weather;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

public class NetworkAlertActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String AlertMessage = getResources().getString(
				R.string.network_alert_message);
		String OK = getResources().getString(R.string.button_ok);
		String cancel = getResources().getString(R.string.button_cancel);

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(AlertMessage);
		builder.setPositiveButton(OK, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				Intent intent = new Intent(Intent.ACTION_MAIN);
				intent.setClassName("com.lenovo.launcher",
						"com.lenovo.launcher2.settings.SeniorSettings");
				// Needed because the target activity belongs to another package and should open in
				// its own task.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
				finish();
			}
		});
		builder.setNegativeButton(cancel, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
			}
		});

		AlertDialog alertDialog = builder.create();
		alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface dialog) {
				finish();
			}
		});
		alertDialog.show();

	}
}
