package org.appcelerator.titanium.kroll;

/**
 * Stand-in for the script engine's bridge: no script engine is part of this app, so this is a
 * type only.
 */
public class KrollBridge
{
}
