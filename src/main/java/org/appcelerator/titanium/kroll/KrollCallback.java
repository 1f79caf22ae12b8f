/*
 * A callback taking one result object; a method reference such as list::add can implement it.
 */
package org.appcelerator.titanium.kroll;

/** A script function handed in by the caller. */
public interface KrollCallback
{
	void call(Object data);
}
