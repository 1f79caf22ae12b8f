/*
 * A module with no members; it only passes the context up.
 */
package ti.modules.titanium.api;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.titanium.TiContext;

public class APIModule extends KrollModule
{
	public APIModule(TiContext context)
	{
		super(context);
	}
}
