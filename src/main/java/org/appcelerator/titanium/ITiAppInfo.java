/*
 * A single-method interface, so a lambda can supply the id.
 */
package org.appcelerator.titanium;

/** The app's metadata; the framework reads only its id. */
public interface ITiAppInfo
{
	String getId();
}
