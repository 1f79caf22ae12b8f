/*
 * Argument count check: fewer args than count throws, naming the method, e.g. "f: expected 3
 * arguments, got 2".
 */
package org.appcelerator.kroll.util;

public class KrollBindingUtils
{
	public static void assertRequiredArgs(Object[] args, int count, String name)
	{
		if (args.length < count) {
			throw new IllegalArgumentException(name + ": expected " + count + " arguments, got " + args.length);
		}
	}
}
