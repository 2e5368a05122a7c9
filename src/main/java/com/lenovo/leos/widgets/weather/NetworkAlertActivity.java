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
		String cencel = getResources().getString(R.string.button_cancel);

		AlertDialog.Builder AlrtDg = new AlertDialog.Builder(this);
		AlrtDg.setMessage(AlertMessage);
		AlrtDg.setPositiveButton(OK, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface paramDialogInterface, int paramInt) {
				Intent intent = new Intent(Intent.ACTION_MAIN);
				intent.setClassName("com.lenovo.launcher",
						"com.lenovo.launcher2.settings.SeniorSettings");
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
				finish();
			}
		});
		AlrtDg.setNegativeButton(cencel, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface paramDialogInterface, int paramInt) {
			}
		});

		AlertDialog alrtdlg = AlrtDg.create();
		alrtdlg.setOnDismissListener(new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface paramDialogInterface) {
				finish();
			}
		});
		alrtdlg.show();

	}
}
