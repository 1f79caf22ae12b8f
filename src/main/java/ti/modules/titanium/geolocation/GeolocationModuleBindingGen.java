/*
 * Exposes GeolocationModule to JavaScript through a name-to-binding table. The constructor fills
 * the inherited bindings map with fixed constants and with null entries for each property and
 * method name. getBinding returns any non-null entry directly; otherwise it builds the matching
 * KrollDynamicProperty or KrollMethod, stores it back in the map and returns it, so later lookups
 * reuse the same object. Each built binding converts JavaScript arguments with KrollConverter,
 * records them on the invocation, casts the invocation's proxy to GeolocationModule and forwards
 * the call. Names outside the chain go to the superclass.
 */
package ti.modules.titanium.geolocation;

import org.appcelerator.kroll.KrollArgument;
import org.appcelerator.kroll.KrollConverter;
import org.appcelerator.kroll.KrollDynamicProperty;
import org.appcelerator.kroll.KrollInvocation;
import org.appcelerator.kroll.KrollMethod;
import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleBindingGen;
import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.kroll.util.KrollBindingUtils;
import org.appcelerator.titanium.TiContext;
import org.appcelerator.titanium.kroll.KrollBridge;
import org.appcelerator.titanium.kroll.KrollCallback;
import org.appcelerator.titanium.util.Log;

@SuppressWarnings("all")
public class GeolocationModuleBindingGen extends KrollModuleBindingGen
{
	/**
	 * Both API names hold the same string, so getAPIName and getShortAPIName return equal values.
	 */
	private static final String FULL_API_NAME = "Geolocation";
	private static final String SHORT_API_NAME = "Geolocation";
	/**
	 * Matches the fully qualified name of the class that newInstance creates and getProxyClass
	 * reports.
	 */
	private static final String ID = "ti.modules.titanium.geolocation.GeolocationModule";

	/**
	 * Log tag used by the read-only property setters.
	 */
	private static final String TAG = "GeolocationModuleBindingGen";

	public GeolocationModuleBindingGen()
	{
		// Constants are stored with their final values, and getBinding returns them as-is on every
		// lookup.
		bindings.put("ACCURACY_HUNDRED_METERS", 2);
		bindings.put("ACCURACY_THREE_KILOMETERS", 4);
		bindings.put("PROVIDER_NETWORK", "network");
		bindings.put("ACCURACY_NEAREST_TEN_METERS", 1);
		bindings.put("PROVIDER_GPS", "gps");
		bindings.put("ACCURACY_BEST", 0);
		// A null value fails the non-null check in getBinding just as an absent key would, so each
		// of these names falls through to the if-chain on its first lookup. The built object then
		// replaces the null.
		bindings.put("hasCompass", null);
		bindings.put("locationServicesEnabled", null);
		bindings.put("getCurrentHeading", null);
		bindings.put("reverseGeocoder", null);
		bindings.put("forwardGeocoder", null);
		bindings.put("getLocationServicesEnabled", null);
		bindings.put("getHasCompass", null);
		bindings.put("getCurrentPosition", null);
	}

	@Override
	public String getId()
	{
		return ID;
	}

	@Override
	public String getAPIName()
	{
		return FULL_API_NAME;
	}

	@Override
	public String getShortAPIName()
	{
		return SHORT_API_NAME;
	}

	@Override
	public KrollModule newInstance(TiContext context)
	{
		// Each call makes a fresh module bound to the given context; nothing is cached here.
		return new GeolocationModule(context);
	}

	public Object getBinding(String name)
	{
		// A cached or constant entry wins. For example, after the first lookup of hasCompass, the
		// stored property is returned here without being rebuilt.
		Object binding = bindings.get(name);
		if (binding != null) {
			return binding;
		} else if (name.equals("hasCompass")) {
			// Getter-only property: reading hasCompass calls the module's getHasCompass with the
			// invocation and converts the boolean result back for JavaScript.
			KrollDynamicProperty hasCompass_property = new KrollDynamicProperty("hasCompass", true, false, false) {
				@Override public Object dynamicGet(KrollInvocation invocation) {
					KrollConverter converter = KrollConverter.getInstance();
					GeolocationModule proxy = (GeolocationModule) invocation.getProxy();
					boolean result = proxy.getHasCompass(invocation);
					return converter.convertNative(invocation, result);
				}
				// A write only logs a warning and drops the value, so assigning hasCompass from
				// script leaves the module unchanged.
				@Override public void dynamicSet(KrollInvocation invocation, Object newValue) {
					Log.w(TAG, "Property Geolocation.hasCompass isn't writable");
				}
			};
			// Both converters are set to the shared KrollConverter instance before the property is
			// cached.
			hasCompass_property.setJavascriptConverter(KrollConverter.getInstance());
			hasCompass_property.setNativeConverter(KrollConverter.getInstance());
			bindings.put("hasCompass", hasCompass_property);
			return hasCompass_property;
		} else if (name.equals("locationServicesEnabled")) {
			// Same pattern as hasCompass, but it reads through getLocationServicesEnabled. The
			// getLocationServicesEnabled method binding below calls the same module method, so the
			// property and the method report one value.
			KrollDynamicProperty locationServicesEnabled_property = new KrollDynamicProperty("locationServicesEnabled", true, false, false) {
				@Override public Object dynamicGet(KrollInvocation invocation) {
					KrollConverter converter = KrollConverter.getInstance();
					GeolocationModule proxy = (GeolocationModule) invocation.getProxy();
					boolean result = proxy.getLocationServicesEnabled(invocation);
					return converter.convertNative(invocation, result);
				}
				@Override public void dynamicSet(KrollInvocation invocation, Object newValue) {
					Log.w(TAG, "Property Geolocation.locationServicesEnabled isn't writable");
				}
			};
			locationServicesEnabled_property.setJavascriptConverter(KrollConverter.getInstance());
			locationServicesEnabled_property.setNativeConverter(KrollConverter.getInstance());
			bindings.put("locationServicesEnabled", locationServicesEnabled_property);
			return locationServicesEnabled_property;
		} else if (name.equals("getCurrentHeading")) {
			KrollMethod getCurrentHeading_method = new KrollMethod("getCurrentHeading") {
				@Override public Object invoke(KrollInvocation invocation, Object[] args)
					throws Exception
				{
					// The count check comes before args[0] is read, so the array is only indexed
					// after at least one argument has been confirmed.
					KrollBindingUtils.assertRequiredArgs(args, 1, "getCurrentHeading");

					// The converted listener is recorded on the invocation as a named, required
					// argument and is also passed directly to the module.
					KrollArgument listenerArgument = new KrollArgument("listener");
					listenerArgument.setOptional(false);
					KrollCallback listener = (KrollCallback) KrollConverter.getInstance().convertJavascript(invocation, args[0], KrollCallback.class);
					listenerArgument.setValue(listener);
					invocation.addArgument(listenerArgument);

					GeolocationModule proxy = (GeolocationModule) invocation.getProxy();
					proxy.getCurrentHeading(invocation, listener);
					// The binding itself returns undefined; nothing from the module call is handed
					// back to the caller.
					return KrollProxy.UNDEFINED;
				}
			};
			bindings.put("getCurrentHeading", getCurrentHeading_method);
			return getCurrentHeading_method;
		} else if (name.equals("reverseGeocoder")) {
			KrollMethod reverseGeocoder_method = new KrollMethod("reverseGeocoder") {
				@Override public Object invoke(KrollInvocation invocation, Object[] args)
					throws Exception
				{
					// Three arguments in fixed order: latitude, longitude, callback. A call such
					// as reverseGeocoder(45.5, -73.6, cb) converts args[0] to 45.5 and args[1] to
					// -73.6.
					KrollBindingUtils.assertRequiredArgs(args, 3, "reverseGeocoder");

					KrollArgument latitudeArgument = new KrollArgument("latitude");
					latitudeArgument.setOptional(false);
					// The converter's Double is unboxed into a primitive, so a null conversion
					// result would throw NullPointerException here.
					double latitude = (Double) KrollConverter.getInstance().convertJavascript(invocation, args[0], Double.class);
					latitudeArgument.setValue(latitude);
					invocation.addArgument(latitudeArgument);
					KrollArgument longitudeArgument = new KrollArgument("longitude");
					longitudeArgument.setOptional(false);
					double longitude = (Double) KrollConverter.getInstance().convertJavascript(invocation, args[1], Double.class);
					longitudeArgument.setValue(longitude);
					invocation.addArgument(longitudeArgument);
					KrollArgument callbackArgument = new KrollArgument("callback");
					callbackArgument.setOptional(false);
					KrollCallback callback = (KrollCallback) KrollConverter.getInstance().convertJavascript(invocation, args[2], KrollCallback.class);
					callbackArgument.setValue(callback);
					invocation.addArgument(callbackArgument);

					GeolocationModule proxy = (GeolocationModule) invocation.getProxy();
					// Unlike getCurrentPosition and getCurrentHeading, the module receives only
					// the converted values here, not the invocation.
					proxy.reverseGeocoder(latitude, longitude, callback);
					return KrollProxy.UNDEFINED;
				}
			};
			bindings.put("reverseGeocoder", reverseGeocoder_method);
			return reverseGeocoder_method;
		} else if (name.equals("forwardGeocoder")) {
			KrollMethod forwardGeocoder_method = new KrollMethod("forwardGeocoder") {
				@Override public Object invoke(KrollInvocation invocation, Object[] args)
					throws Exception
				{
					// Two arguments: args[0] becomes the address string and args[1] the listener
					// callback.
					KrollBindingUtils.assertRequiredArgs(args, 2, "forwardGeocoder");

					KrollArgument addressArgument = new KrollArgument("address");
					addressArgument.setOptional(false);
					String address = (String) KrollConverter.getInstance().convertJavascript(invocation, args[0], String.class);
					addressArgument.setValue(address);
					invocation.addArgument(addressArgument);
					KrollArgument listenerArgument = new KrollArgument("listener");
					listenerArgument.setOptional(false);
					KrollCallback listener = (KrollCallback) KrollConverter.getInstance().convertJavascript(invocation, args[1], KrollCallback.class);
					listenerArgument.setValue(listener);
					invocation.addArgument(listenerArgument);

					GeolocationModule proxy = (GeolocationModule) invocation.getProxy();
					// As with reverseGeocoder, only the converted values reach the module.
					proxy.forwardGeocoder(address, listener);
					return KrollProxy.UNDEFINED;
				}
			};
			bindings.put("forwardGeocoder", forwardGeocoder_method);
			return forwardGeocoder_method;
		} else if (name.equals("getLocationServicesEnabled")) {
			KrollMethod getLocationServicesEnabled_method = new KrollMethod("getLocationServicesEnabled") {
				@Override public Object invoke(KrollInvocation invocation, Object[] args)
					throws Exception
				{
					// No argument check is made. Any arguments passed from script are ignored, and
					// the module's boolean is converted for JavaScript.
					KrollConverter converter = KrollConverter.getInstance();
					GeolocationModule proxy = (GeolocationModule) invocation.getProxy();
					boolean result = proxy.getLocationServicesEnabled(invocation);
					return converter.convertNative(invocation, result);
				}
			};
			bindings.put("getLocationServicesEnabled", getLocationServicesEnabled_method);
			return getLocationServicesEnabled_method;
		} else if (name.equals("getHasCompass")) {
			KrollMethod getHasCompass_method = new KrollMethod("getHasCompass") {
				@Override public Object invoke(KrollInvocation invocation, Object[] args)
					throws Exception
				{
					// Method form of the hasCompass property, calling the same module getter with
					// the invocation.
					KrollConverter converter = KrollConverter.getInstance();
					GeolocationModule proxy = (GeolocationModule) invocation.getProxy();
					boolean result = proxy.getHasCompass(invocation);
					return converter.convertNative(invocation, result);
				}
			};
			bindings.put("getHasCompass", getHasCompass_method);
			return getHasCompass_method;
		} else if (name.equals("getCurrentPosition")) {
			KrollMethod getCurrentPosition_method = new KrollMethod("getCurrentPosition") {
				@Override public Object invoke(KrollInvocation invocation, Object[] args)
					throws Exception
				{
					// Same shape as getCurrentHeading: one required listener is converted,
					// recorded on the invocation, and then passed with the invocation to the
					// module.
					KrollBindingUtils.assertRequiredArgs(args, 1, "getCurrentPosition");

					KrollArgument listenerArgument = new KrollArgument("listener");
					listenerArgument.setOptional(false);
					KrollCallback listener = (KrollCallback) KrollConverter.getInstance().convertJavascript(invocation, args[0], KrollCallback.class);
					listenerArgument.setValue(listener);
					invocation.addArgument(listenerArgument);

					GeolocationModule proxy = (GeolocationModule) invocation.getProxy();
					proxy.getCurrentPosition(invocation, listener);
					return KrollProxy.UNDEFINED;
				}
			};
			bindings.put("getCurrentPosition", getCurrentPosition_method);
			return getCurrentPosition_method;
		} else {
			// Names not handled above are resolved by the superclass. This includes names that
			// never had a map entry.
			return super.getBinding(name);
		}
	}

	public void bindContextSpecific(KrollBridge bridge, KrollProxy proxy)
	{
	}

	public boolean isModule()
	{
		return true;
	}

	/**
	 * This is the same type that newInstance creates and that every binding casts
	 * invocation.getProxy() to.
	 */
	public Class<? extends KrollProxy> getProxyClass()
	{
		return GeolocationModule.class;
	}
}
