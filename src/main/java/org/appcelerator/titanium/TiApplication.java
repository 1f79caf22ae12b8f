/*
 * Base application holding app info, stylesheet and the booted modules; subclasses implement
 * bootModules, which TiRootActivity calls while modules is empty.
 */
package org.appcelerator.titanium;

import java.util.ArrayList;
import java.util.List;

import org.appcelerator.kroll.KrollModule;

import android.app.Application;

public abstract class TiApplication extends Application
{
	protected ITiAppInfo appInfo;
	protected TiStylesheet stylesheet;
	protected final List<KrollModule> modules = new ArrayList<KrollModule>();

	public TiProperties getSystemProperties()
	{
		// Builds a new wrapper on each call over the private "system" preferences file.
		return new TiProperties(getSharedPreferences("system", MODE_PRIVATE));
	}

	protected abstract void bootModules(TiContext context);
}
