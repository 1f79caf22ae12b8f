/*
 * A module with no members of its own; it only passes the context up.
 */
package ti.modules.titanium.filesystem;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.titanium.TiContext;

public class FilesystemModule extends KrollModule
{
	public FilesystemModule(TiContext context)
	{
		super(context);
	}
}
