/*
 * Launch activity that boots the application's modules with a context wrapping the first activity
 * created.
 */
package org.appcelerator.titanium;

import android.app.Activity;
import android.os.Bundle;

public class TiRootActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The cast requires the application class to extend TiApplication; otherwise it throws
		// ClassCastException. If bootModules leaves modules empty, the next onCreate boots again.
		TiApplication app = (TiApplication) getApplication();
		// Modules are booted once per application, not again for a re-created activity.
		if (app.modules.isEmpty()) {
			app.bootModules(new TiContext(this));
		}
	}
}
