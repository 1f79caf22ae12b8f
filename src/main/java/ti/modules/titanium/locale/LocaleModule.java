/*
 * A module with no members of its own; it only passes the context up.
 */
package ti.modules.titanium.locale;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.titanium.TiContext;

public class LocaleModule extends KrollModule
{
	public LocaleModule(TiContext context)
	{
		super(context);
	}
}
