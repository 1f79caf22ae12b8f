/*
 * Ties one script call to the proxy it targets and its arguments; addArgument appends, so the list
 * keeps the order the binding adds them.
 */
package org.appcelerator.kroll;

import java.util.ArrayList;
import java.util.List;

/** One script call on a proxy, with the arguments the binding has converted, in order. */
public class KrollInvocation
{
	private final KrollProxy proxy;
	protected final List<KrollArgument> arguments = new ArrayList<KrollArgument>();

	public KrollInvocation(KrollProxy proxy)
	{
		this.proxy = proxy;
	}

	public KrollProxy getProxy()
	{
		return proxy;
	}

	public void addArgument(KrollArgument argument)
	{
		arguments.add(argument);
	}
}
