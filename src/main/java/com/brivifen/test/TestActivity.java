/*
 * Root activity for the app, adding nothing to TiRootActivity's behaviour.
 */
package com.brivifen.test;

import org.appcelerator.titanium.TiRootActivity;

public final class TestActivity extends TiRootActivity {}
