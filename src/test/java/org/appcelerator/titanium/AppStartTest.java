/*
 * Robolectric tests of app start: launching TestActivity must boot nine modules in a fixed order
 * exactly once, set app info and stylesheet, keep the activity running and apply the theme, while
 * a mismatched app id must make TiVerify finish the activity.
 */
package org.appcelerator.titanium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.appcelerator.kroll.KrollModule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.brivifen.test.ApplicationStylesheet;
import com.brivifen.test.R;
import com.brivifen.test.TestActivity;
import com.brivifen.test.TestAppInfo;

/** Launches the app's TestActivity under Robolectric, as Android starts the app. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest
{
	@Test
	public void startBootsModulesOnceAndPassesVerify()
	{
		TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
		TiApplication app = (TiApplication) activity.getApplication();
		// Expects ti.deploytype to read development once started; a null would mean the key was
		// never written.
		assertEquals("development", app.getSystemProperties().getString("ti.deploytype", null));
		assertTrue(app.appInfo instanceof TestAppInfo);
		assertTrue(app.stylesheet instanceof ApplicationStylesheet);
		List<String> booted = new ArrayList<String>();
		for (KrollModule module : app.modules) {
			booted.add(module.getClass().getSimpleName());
		}
		// Lists compare element by element, so a change in boot order fails this check.
		assertEquals(Arrays.asList("GeolocationModule", "LocaleModule", "MediaModule", "AppModule", "JSONModule",
			"APIModule", "UIModule", "FilesystemModule", "AndroidModule"), booted);
		assertFalse(activity.isFinishing());
		assertEquals(R.style.Theme_Titanium, activity.getThemeResId());

		// A second activity in the same application must not boot again, since TiRootActivity
		// boots only while modules is empty.
		Robolectric.buildActivity(TestActivity.class).setup();
		assertEquals(9, app.modules.size());
	}

	@Test
	public void verifyFinishesAnAppWhoseIdIsAnotherPackage()
	{
		TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
		TiApplication app = (TiApplication) activity.getApplication();
		// A lambda supplies an id that names another package than the activity's.
		app.appInfo = () -> "com.example.other";
		new TiVerify(activity, app).verify();
		assertTrue(activity.isFinishing());
	}
}
