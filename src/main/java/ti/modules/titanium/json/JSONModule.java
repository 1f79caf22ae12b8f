/*
 * A module with no members of its own; it only passes the context up.
 */
package ti.modules.titanium.json;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.titanium.TiContext;

public class JSONModule extends KrollModule
{
	public JSONModule(TiContext context)
	{
		super(context);
	}
}
