/*
 * Thin forwarding to android.util.Log at warning and error level, with the same tag and message.
 */
package org.appcelerator.titanium.util;

public class Log
{
	public static void w(String tag, String message)
	{
		android.util.Log.w(tag, message);
	}

	public static void e(String tag, String message)
	{
		android.util.Log.e(tag, message);
	}
}
