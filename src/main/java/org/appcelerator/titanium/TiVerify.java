/*
 * Checks at start that the configured app id equals the running package, logging an error and
 * finishing the activity on a mismatch; app info must be set before verify runs.
 */
package org.appcelerator.titanium;

import org.appcelerator.titanium.util.Log;

import android.app.Activity;

public class TiVerify
{
	private static final String TAG = "TiVerify";

	private final Activity activity;
	private final TiApplication app;

	public TiVerify(Activity activity, TiApplication app)
	{
		this.activity = activity;
		this.app = app;
	}

	/** Finishes the activity when the app info names another package than the one it runs in. */
	public void verify()
	{
		String id = app.appInfo.getId();
		// The comparison is exact, so an id that differs only in case also finishes the activity.
		if (!id.equals(activity.getPackageName())) {
			Log.e(TAG, "App id " + id + " does not match package " + activity.getPackageName());
			activity.finish();
		}
	}
}
