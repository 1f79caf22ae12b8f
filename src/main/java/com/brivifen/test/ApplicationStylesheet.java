/*
 * Empty stylesheet subclass that TestApplication installs as the application's stylesheet.
 */
package com.brivifen.test;

import org.appcelerator.titanium.TiStylesheet;

public final class ApplicationStylesheet extends TiStylesheet {}
