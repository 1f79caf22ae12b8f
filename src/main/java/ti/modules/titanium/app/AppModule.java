/*
 * A module with no members; it only passes the context up.
 */
package ti.modules.titanium.app;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.titanium.TiContext;

public class AppModule extends KrollModule
{
	public AppModule(TiContext context)
	{
		super(context);
	}
}
