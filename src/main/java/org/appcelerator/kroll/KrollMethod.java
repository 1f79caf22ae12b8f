/*
 * Base for script-callable methods: subclasses get the invocation and the raw argument array and
 * may throw any exception.
 */
package org.appcelerator.kroll;

public abstract class KrollMethod
{
	protected final String name;

	public KrollMethod(String name)
	{
		this.name = name;
	}

	public abstract Object invoke(KrollInvocation invocation, Object[] args) throws Exception;
}
