/*
 * String settings over SharedPreferences: reads fall back to the given default, and apply makes
 * writes visible at once while saving them in the background.
 */
package org.appcelerator.titanium;

import android.content.SharedPreferences;

public class TiProperties
{
	private final SharedPreferences preferences;

	public TiProperties(SharedPreferences preferences)
	{
		this.preferences = preferences;
	}

	public String getString(String key, String defaultValue)
	{
		return preferences.getString(key, defaultValue);
	}

	public void setString(String key, String value)
	{
		preferences.edit().putString(key, value).apply();
	}
}
