/*
 * Base for script properties: subclasses implement dynamicGet and dynamicSet, while this class
 * only stores the read, write and retain flags given at construction and the optional converters
 * for each direction.
 */
package org.appcelerator.kroll;

/** A property whose value a script reads and writes through dynamicGet and dynamicSet. */
public abstract class KrollDynamicProperty
{
	protected final String name;
	protected final boolean get, set, retain;
	/**
	 * Null until the setters run; each direction is set separately.
	 */
	protected KrollConverter javascriptConverter, nativeConverter;

	public KrollDynamicProperty(String name, boolean get, boolean set, boolean retain)
	{
		this.name = name;
		this.get = get;
		this.set = set;
		this.retain = retain;
	}

	public abstract Object dynamicGet(KrollInvocation invocation);

	public abstract void dynamicSet(KrollInvocation invocation, Object value);

	public void setJavascriptConverter(KrollConverter converter)
	{
		javascriptConverter = converter;
	}

	public void setNativeConverter(KrollConverter converter)
	{
		nativeConverter = converter;
	}
}
