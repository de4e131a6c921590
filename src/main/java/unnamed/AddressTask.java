package unnamed;

import android.content.Context;
import android.os.AsyncTask;

/**
 * Looks up the address of (latitude, longitude) in the background and hands it to the listener;
 * get() returns it too.
 */
public class AddressTask extends AsyncTask<Double, Void, String> {
	private final AddressListener listener;

	public AddressTask(Context context, AddressListener listener) {
		this.listener = listener;
	}

	@Override
	protected String doInBackground(Double... params) {
		// params must hold the latitude first, then the longitude.
		String[] lines = AddressHelper.getAddressLines(params[0], params[1]);
		// The two lines are joined back with ", ". With no second line, the first stands alone and
		// may be empty.
		return lines[1].isEmpty() ? lines[0] : lines[0] + ", " + lines[1];
	}

	@Override
	protected void onPostExecute(String address) {
		// onPostExecute runs on the main thread, so the listener may touch views.
		listener.onAddressFound(address);
	}
}
