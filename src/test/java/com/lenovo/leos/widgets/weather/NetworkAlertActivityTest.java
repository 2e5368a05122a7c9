/*
 * Tests the dialog that NetworkAlertActivity shows. setup() builds the activity through its
 * lifecycle, which shows an AlertDialog. The positive button must start the launcher's settings
 * screen and finish the activity; the negative button must only finish it.
 */
package com.lenovo.leos.widgets.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class NetworkAlertActivityTest {
	/**
	 * JUnit builds a new instance for each test, so each test gets its own activity and dialog.
	 */
	private final ActivityController<NetworkAlertActivity> controller =
			Robolectric.buildActivity(NetworkAlertActivity.class).setup();

	private AlertDialog dialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void okOpensTheLauncherSettingsAndCloses() {
		assertTrue(dialog().isShowing());
		assertEquals(controller.get().getString(R.string.network_alert_message),
				shadowOf(dialog()).getMessage().toString());

		dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The dialog's button handling is posted to the main looper, so the idle runs it before
		// the checks.
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(new ComponentName("com.lenovo.launcher", "com.lenovo.launcher2.settings.SeniorSettings"),
				shadowOf(controller.get()).getNextStartedActivity().getComponent());
		assertTrue(controller.get().isFinishing());
	}

	@Test
	public void cancelClosesWithoutOpeningAnything() {
		dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		// A null intent means the cancel button started no activity.
		assertNull(shadowOf(controller.get()).getNextStartedActivity());
		assertTrue(controller.get().isFinishing());
	}
}
