/*
 * Base of script-visible objects, holding the TiContext that ties them to an activity; UNDEFINED
 * is compared by identity.
 */
package org.appcelerator.kroll;

import org.appcelerator.titanium.TiContext;

public class KrollProxy
{
	/** What a script call without a result gives back. */
	public static final Object UNDEFINED = new Object();

	protected final TiContext context;

	public KrollProxy(TiContext context)
	{
		this.context = context;
	}
}
