/*
 * Application entry point. After the base class has started, it installs the app metadata and the
 * stylesheet. Later, for a given context, it registers the runtime modules and then runs a
 * verification step.
 */
package com.brivifen.test;

import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiContext;
import org.appcelerator.titanium.TiVerify;

import ti.modules.titanium.android.AndroidModule;
import ti.modules.titanium.api.APIModule;
import ti.modules.titanium.app.AppModule;
import ti.modules.titanium.filesystem.FilesystemModule;
import ti.modules.titanium.geolocation.GeolocationModule;
import ti.modules.titanium.json.JSONModule;
import ti.modules.titanium.locale.LocaleModule;
import ti.modules.titanium.media.MediaModule;
import ti.modules.titanium.ui.UIModule;

public final class TestApplication extends TiApplication {

  public void onCreate() {
    super.onCreate();
    // Both fields are inherited and are assigned only after the base onCreate has returned.
    appInfo = new TestAppInfo(this);
    stylesheet = new ApplicationStylesheet();
  }

  @Override
  protected void bootModules(TiContext context) {
    // Modules are appended to the inherited list in this order, each bound to the same context.
    // GeolocationModule is created directly here, while its binding class makes its own instances
    // through newInstance.
    modules.add(new GeolocationModule(context));
    modules.add(new LocaleModule(context));
    modules.add(new MediaModule(context));
    modules.add(new AppModule(context));
    modules.add(new JSONModule(context));
    modules.add(new APIModule(context));
    modules.add(new UIModule(context));
    modules.add(new FilesystemModule(context));
    modules.add(new AndroidModule(context));

    // Verification runs only after all nine modules are in the list, and it uses the context's
    // activity.
    new TiVerify(context.getActivity(), this).verify();
  }
}
