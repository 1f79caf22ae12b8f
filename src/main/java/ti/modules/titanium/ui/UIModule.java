/*
 * A module with no members; it only passes the context up.
 */
package ti.modules.titanium.ui;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.titanium.TiContext;

public class UIModule extends KrollModule
{
	public UIModule(TiContext context)
	{
		super(context);
	}
}
