/*
 * A module with no members of its own; it only passes the context up.
 */
package ti.modules.titanium.media;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.titanium.TiContext;

public class MediaModule extends KrollModule
{
	public MediaModule(TiContext context)
	{
		super(context);
	}
}
