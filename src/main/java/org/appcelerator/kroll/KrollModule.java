/*
 * A KrollProxy used as a module; it only hands the context to KrollProxy.
 */
package org.appcelerator.kroll;

import org.appcelerator.titanium.TiContext;

public class KrollModule extends KrollProxy
{
	public KrollModule(TiContext context)
	{
		super(context);
	}
}
