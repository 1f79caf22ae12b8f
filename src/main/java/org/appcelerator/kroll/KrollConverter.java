/*
 * A single shared converter: script values go through convertJavascript into the Java type asked
 * for, and native values leave unchanged through convertNative.
 */
package org.appcelerator.kroll;

/** Converts values between the script and Java. */
public class KrollConverter
{
	private static final KrollConverter instance = new KrollConverter();

	public static KrollConverter getInstance()
	{
		return instance;
	}

	/** Gives a script value as the Java type asked for; undefined and null become null. */
	public Object convertJavascript(KrollInvocation invocation, Object value, Class<?> type)
	{
		if (value == null || value == KrollProxy.UNDEFINED) {
			return null;
		}
		// Any Number widens here, e.g. Integer 3 becomes Double 3.0 when Double is asked for.
		if (type == Double.class && value instanceof Number) {
			return ((Number) value).doubleValue();
		}
		// Throws ClassCastException when the value is not of the asked type.
		return type.cast(value);
	}

	public Object convertNative(KrollInvocation invocation, Object value)
	{
		return value;
	}
}
