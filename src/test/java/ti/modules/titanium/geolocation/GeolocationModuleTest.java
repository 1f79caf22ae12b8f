/*
 * Robolectric tests that reach GeolocationModule only through its binding, as a script would:
 * methods through KrollMethod.invoke, properties through dynamicGet and dynamicSet. Each test
 * launches TestActivity, builds the module on its context and drives location, sensors and
 * geocoding through Robolectric shadows and the Geocoder shadow below. Every callback payload
 * lands in one list, which event drains one at a time, so each check sees exactly the event its
 * call caused.
 */
package ti.modules.titanium.geolocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.appcelerator.kroll.KrollDynamicProperty;
import org.appcelerator.kroll.KrollInvocation;
import org.appcelerator.kroll.KrollMethod;
import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.titanium.TiContext;
import org.appcelerator.titanium.kroll.KrollCallback;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.brivifen.test.TestActivity;

/** Calls the geolocation bindings the way the script engine does, on the launched app. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GeolocationModuleTest.ShadowPlaceGeocoder.class)
public class GeolocationModuleTest
{
	/** Stand-in for the platform's geocoding service: it knows one place, by its address and its point. */
	@Implements(Geocoder.class)
	public static class ShadowPlaceGeocoder
	{
		/**
		 * Static, so every test shares it; it must be set before any geocoding call, since both
		 * lookups read it.
		 */
		static Address place;

		@Implementation
		protected List<Address> getFromLocationName(String name, int max)
		{
			// Matches only on the first address line and ignores max; any other name gives an
			// empty list, which the module reports as no match.
			return name.equals(place.getAddressLine(0)) ? List.of(place) : List.<Address>of();
		}

		@Implementation
		protected List<Address> getFromLocation(double latitude, double longitude, int max)
		{
			// Exact double equality, so only the very coordinates stored on the place match.
			boolean here = latitude == place.getLatitude() && longitude == place.getLongitude();
			return here ? List.of(place) : List.<Address>of();
		}
	}

	/**
	 * A fresh binding for each test, since JUnit makes a new test instance per test method.
	 */
	private final GeolocationModuleBindingGen binding = new GeolocationModuleBindingGen();
	private final List<Object> events = new ArrayList<Object>();
	/**
	 * Appends every callback payload, in arrival order, to events.
	 */
	private final KrollCallback listener = events::add;
	private KrollInvocation invocation;
	private ShadowLocationManager locations;
	private ShadowSensorManager sensors;

	@Before
	public void launch()
	{
		TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
		// The invocation's proxy is the module the binding creates on a context wrapping the
		// launched activity.
		invocation = new KrollInvocation(binding.newInstance(new TiContext(activity)));
		// Shadows of the same managers the module looks up through that activity, so enabling
		// providers or adding sensors here changes what the module sees.
		locations = shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE));
		sensors = shadowOf((SensorManager) activity.getSystemService(Context.SENSOR_SERVICE));
	}

	private Object call(String name, Object... args) throws Exception
	{
		// Throws ClassCastException when the name is bound to something other than a KrollMethod,
		// and NullPointerException when it is unbound.
		return ((KrollMethod) binding.getBinding(name)).invoke(invocation, args);
	}

	private Object get(String name)
	{
		return ((KrollDynamicProperty) binding.getBinding(name)).dynamicGet(invocation);
	}

	/** The one event the listener got since the last look, as a map. */
	@SuppressWarnings("unchecked")
	private Map<String, Object> event()
	{
		// Fails when none or more than one event arrived; removing it leaves the list empty for
		// the next check.
		assertEquals(1, events.size());
		return (Map<String, Object>) events.remove(0);
	}

	private void providers(boolean enabled)
	{
		// Sets both providers the module checks.
		locations.setProviderEnabled(LocationManager.GPS_PROVIDER, enabled);
		locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, enabled);
	}

	private Sensor addCompass()
	{
		// An orientation sensor, the type the module asks for as its default compass.
		Sensor compass = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
		sensors.addSensor(compass);
		return compass;
	}

	@Test
	public void constantsAndReadOnlyPropertiesFollowTheDevice() throws Exception
	{
		// Constants are plain values in the binding map, not methods or properties.
		assertEquals(0, binding.getBinding("ACCURACY_BEST"));
		assertEquals("network", binding.getBinding("PROVIDER_NETWORK"));

		providers(false);
		assertEquals(false, get("locationServicesEnabled"));
		assertEquals(false, call("getHasCompass"));
		// Network alone is enough, since the module falls back to it when gps is off.
		locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
		addCompass();
		assertEquals(true, get("locationServicesEnabled"));
		assertEquals(true, call("getLocationServicesEnabled"));
		assertEquals(true, get("hasCompass"));

		((KrollDynamicProperty) binding.getBinding("hasCompass")).dynamicSet(invocation, false);
		assertEquals(true, get("hasCompass"));
		assertEquals(1, ShadowLog.getLogsForTag("GeolocationModuleBindingGen").size());
	}

	@Test
	public void currentPositionComesFromAnEnabledProvider() throws Exception
	{
		providers(false);
		// With no provider the error event arrives before call returns.
		call("getCurrentPosition", listener);
		assertEquals(false, event().get("success"));

		providers(true);
		// A void method gives UNDEFINED, and no event yet: the fix comes later through the
		// single-update listener.
		assertEquals(KrollProxy.UNDEFINED, call("getCurrentPosition", listener));
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(48.85);
		fix.setLongitude(2.35);
		fix.setAccuracy(12);
		fix.setTime(1000);
		// The update was requested on the main looper, so the listener runs only once that looper
		// is idled.
		locations.simulateLocation(fix);
		shadowOf(Looper.getMainLooper()).idle();
		Map<String, Object> event = event();
		assertEquals(true, event.get("success"));
		Map<?, ?> coords = (Map<?, ?>) event.get("coords");
		assertEquals(48.85, coords.get("latitude"));
		assertEquals(2.35, coords.get("longitude"));
		// Accuracy 12 is stored as the float 12f and arrives widened to 12.0; the time arrives as
		// the Long 1000L.
		assertEquals(12.0, coords.get("accuracy"));
		assertEquals(1000L, coords.get("timestamp"));
	}

	@Test
	public void currentHeadingIsTheFirstCompassReading() throws Exception
	{
		call("getCurrentHeading", listener);
		// Without an orientation sensor the call answers at once with an error event.
		assertEquals(false, event().get("success"));

		Sensor compass = addCompass();
		call("getCurrentHeading", listener);
		// Two readings, 90 then 180: the module unregisters after the first, so event finds
		// exactly one, with 90.0.
		sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(compass, new float[] { 90f, 0f, 0f }).build());
		sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(compass, new float[] { 180f, 0f, 0f }).build());
		Map<String, Object> event = event();
		assertEquals(true, event.get("success"));
		assertEquals(90.0, ((Map<?, ?>) event.get("heading")).get("magneticHeading"));
	}

	@Test
	public void geocodingBothWaysAndNoMatch() throws Exception
	{
		// The one place the shadow knows, with two address lines so the reverse result has to join
		// them.
		Address place = new Address(Locale.US);
		place.setAddressLine(0, "1 Main St");
		place.setAddressLine(1, "Springfield");
		place.setLocality("Springfield");
		place.setCountryName("USA");
		place.setLatitude(51.5034);
		place.setLongitude(-0.1276);
		ShadowPlaceGeocoder.place = place;

		// Forward geocoding puts latitude and longitude at the top level of the event.
		call("forwardGeocoder", "1 Main St", listener);
		Map<String, Object> event = event();
		assertEquals(51.5034, event.get("latitude"));
		assertEquals(-0.1276, event.get("longitude"));
		call("forwardGeocoder", "Nowhere", listener);
		assertEquals(false, event().get("success"));

		call("reverseGeocoder", 51.5034, -0.1276, listener);
		Map<?, ?> found = (Map<?, ?>) ((List<?>) event().get("places")).get(0);
		assertEquals("1 Main St, Springfield", found.get("address"));
		assertEquals("Springfield", found.get("city"));
		assertEquals("USA", found.get("country"));
		// Not the stored point, so the shadow returns an empty list and the module reports no
		// match.
		call("reverseGeocoder", 0, 0, listener);
		assertEquals(false, event().get("success"));
	}

	@Test
	public void tooFewArgumentsNameTheMethodAndReachNothing() throws Exception
	{
		try {
			// Only two of reverseGeocoder's three arguments, with no callback.
			call("reverseGeocoder", 51.5034, -0.1276);
			fail();
		} catch (IllegalArgumentException e) {
			assertTrue(e.getMessage().contains("reverseGeocoder"));
		}
		// The failure comes before any lookup, so no event reached the listener.
		assertTrue(events.isEmpty());
	}
}
