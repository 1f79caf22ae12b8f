/*
 * An empty type; the application keeps an instance in its stylesheet field.
 */
package org.appcelerator.titanium;

public class TiStylesheet
{
}
