package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * The first-run dialog of the compass: a calibration hint, with a button to go on and one to
 * close the screen.
 */
public class StartupDialog {
	private final Context context;
	private final CloseListener listener;

	public StartupDialog(Context context, CloseListener listener) {
		this.context = context;
		this.listener = listener;
	}

	public void show() {
		// Set before showing, so the dialog counts as shown even when it is dismissed.
		StartupState.dialogShown = true;
		// The OK button has no listener and only closes the dialog.
		new AlertDialog.Builder(context)
				.setTitle("Compass")
				.setMessage("Hold the phone flat and away from metal. If the heading seems wrong, move the phone in a figure 8 to calibrate it.")
				.setPositiveButton("OK", null)
				.setNegativeButton("Exit", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Closing the screen is left to the listener.
						listener.onCloseRequested();
					}
				})
				.show();
	}
}
