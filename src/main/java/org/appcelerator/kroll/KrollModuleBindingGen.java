/*
 * Abstract table of a module's script names: subclasses fill bindings, name the module and create
 * its KrollModule, and getBinding looks names up.
 */
package org.appcelerator.kroll;

import java.util.HashMap;
import java.util.Map;

import org.appcelerator.titanium.TiContext;

/** A module's script API: each name maps to a constant, a KrollMethod or a KrollDynamicProperty. */
public abstract class KrollModuleBindingGen
{
	protected final Map<String, Object> bindings = new HashMap<String, Object>();

	public abstract String getId();

	public abstract String getAPIName();

	public abstract String getShortAPIName();

	public abstract KrollModule newInstance(TiContext context);

	public Object getBinding(String name)
	{
		// Returns null for a name with no binding.
		return bindings.get(name);
	}
}
