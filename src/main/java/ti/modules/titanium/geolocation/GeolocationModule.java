/*
 * Serves the script's geolocation API from Android's location, sensor and geocoding services,
 * looked up through the context's activity on every use. Every request answers through the given
 * KrollCallback with a map from event: success plus one result key, or success false with an error
 * message. Position and heading register one-shot listeners and return at once, so their events
 * come later; geocoding runs on the calling thread and reports before it returns.
 */
package ti.modules.titanium.geolocation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import org.appcelerator.kroll.KrollInvocation;
import org.appcelerator.kroll.KrollModule;
import org.appcelerator.titanium.TiContext;
import org.appcelerator.titanium.kroll.KrollCallback;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.os.Looper;

/** Location, compass and geocoding through Android's services; results go to the script's callback. */
public class GeolocationModule extends KrollModule
{
	public GeolocationModule(TiContext context)
	{
		super(context);
	}

	/**
	 * True when the device has a default orientation sensor; the invocation is not used.
	 */
	public boolean getHasCompass(KrollInvocation invocation)
	{
		return compass() != null;
	}

	public boolean getLocationServicesEnabled(KrollInvocation invocation)
	{
		return provider() != null;
	}

	/**
	 * Without a provider the error reaches the listener before this returns; otherwise one fix is
	 * requested and reported later, exactly once.
	 */
	public void getCurrentPosition(KrollInvocation invocation, final KrollCallback listener)
	{
		String provider = provider();
		if (provider == null) {
			listener.call(event(false, "error", "No location provider is enabled"));
			return;
		}
		// Delivered on the main looper, so the lambda runs on the main thread whichever thread
		// asked.
		locationManager().requestSingleUpdate(provider, location -> {
			HashMap<String, Object> coords = new HashMap<String, Object>();
			coords.put("latitude", location.getLatitude());
			coords.put("longitude", location.getLongitude());
			// getAccuracy is a float in metres, widened so the script gets a Double, e.g. 12f
			// becomes 12.0; the time stays a Long in milliseconds.
			coords.put("accuracy", (double) location.getAccuracy());
			coords.put("timestamp", location.getTime());
			listener.call(event(true, "coords", coords));
		}, Looper.getMainLooper());
	}

	public void getCurrentHeading(KrollInvocation invocation, final KrollCallback listener)
	{
		// Captured so the listener can unregister itself from this same manager.
		final SensorManager manager = sensorManager();
		Sensor compass = compass();
		if (compass == null) {
			listener.call(event(false, "error", "No compass on this device"));
			return;
		}
		manager.registerListener(new SensorEventListener() {
			@Override public void onSensorChanged(SensorEvent sensorEvent)
			{
				// Unregistering on the first reading makes this one-shot: with readings 90 then
				// 180, only 90.0 reaches the script.
				manager.unregisterListener(this);
				HashMap<String, Object> heading = new HashMap<String, Object>();
				// values[0] of an orientation sensor is the azimuth in degrees.
				heading.put("magneticHeading", (double) sensorEvent.values[0]);
				heading.put("timestamp", System.currentTimeMillis());
				listener.call(event(true, "heading", heading));
			}
			@Override public void onAccuracyChanged(Sensor sensor, int accuracy) {}
		}, compass, SensorManager.SENSOR_DELAY_UI);
	}

	public void forwardGeocoder(final String address, KrollCallback listener)
	{
		// At most one match is requested, and only the first is reported.
		List<Address> matches = geocode(() -> new Geocoder(context.getActivity()).getFromLocationName(address, 1), listener);
		if (matches != null) {
			// Coordinates go at the top level of the event, not nested as in getCurrentPosition.
			HashMap<String, Object> event = event(true, "latitude", matches.get(0).getLatitude());
			event.put("longitude", matches.get(0).getLongitude());
			listener.call(event);
		}
	}

	public void reverseGeocoder(final double latitude, final double longitude, KrollCallback callback)
	{
		List<Address> matches = geocode(() -> new Geocoder(context.getActivity()).getFromLocation(latitude, longitude, 10), callback);
		if (matches != null) {
			ArrayList<HashMap<String, Object>> places = new ArrayList<HashMap<String, Object>>();
			for (Address match : matches) {
				ArrayList<String> lines = new ArrayList<String>();
				// Indexes run from 0 to getMaxAddressLineIndex inclusive; an address with no lines
				// gives -1 and so an empty string.
				for (int i = 0; i <= match.getMaxAddressLineIndex(); i++) {
					lines.add(match.getAddressLine(i));
				}
				HashMap<String, Object> place = new HashMap<String, Object>();
				// E.g. lines "1 Main St" and "Springfield" give "1 Main St, Springfield".
				place.put("address", String.join(", ", lines));
				place.put("city", match.getLocality());
				place.put("country", match.getCountryName());
				places.add(place);
			}
			callback.call(event(true, "places", places));
		}
	}

	/** The geocoder's matches, or null once an error event has gone to the callback. */
	private static List<Address> geocode(Callable<List<Address>> lookup, KrollCallback callback)
	{
		try {
			List<Address> matches = lookup.call();
			// Null and empty both count as no match.
			if (matches != null && !matches.isEmpty()) {
				return matches;
			}
			callback.call(event(false, "error", "No match found"));
		} catch (Exception e) {
			// Any failure of the lookup, including the geocoder's IOException, becomes an error
			// event instead of propagating.
			callback.call(event(false, "error", "Geocoder failed: " + e.getMessage()));
		}
		return null;
	}

	private static HashMap<String, Object> event(boolean success, String key, Object value)
	{
		HashMap<String, Object> event = new HashMap<String, Object>();
		event.put("success", success);
		event.put(key, value);
		return event;
	}

	/** The first enabled provider, gps before network; null when every provider is off. */
	private String provider()
	{
		for (String provider : new String[] { LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER }) {
			if (locationManager().isProviderEnabled(provider)) {
				return provider;
			}
		}
		return null;
	}

	private Sensor compass()
	{
		// A null result means no compass, which both getHasCompass and getCurrentHeading rely on.
		return sensorManager().getDefaultSensor(Sensor.TYPE_ORIENTATION);
	}

	private LocationManager locationManager()
	{
		// Looked up anew on each call; the module caches nothing.
		return (LocationManager) context.getActivity().getSystemService(Context.LOCATION_SERVICE);
	}

	private SensorManager sensorManager()
	{
		return (SensorManager) context.getActivity().getSystemService(Context.SENSOR_SERVICE);
	}
}
