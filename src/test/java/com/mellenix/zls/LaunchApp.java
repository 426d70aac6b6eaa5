package com.mellenix.zls;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start: does the launcher's part under Robolectric, then prints what the first screen
 * shows. Run with: mvn -B test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

	@Test
	public void launch() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		ResolveInfo info = app.getPackageManager().resolveActivity(launcher, 0);
		@SuppressWarnings("unchecked")
		Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
		Activity activity = Robolectric.buildActivity(screen, launcher).setup().get();

		System.out.println("Started " + screen.getSimpleName() + ": " + activity.getTitle());
		ListAdapter items = ((ListView) activity.findViewById(android.R.id.list)).getAdapter();
		for (int i = 0; i < items.getCount(); i++) {
			System.out.println("  " + ((android.preference.Preference) items.getItem(i)).getTitle());
		}
		Intent service = shadowOf(app).getNextStartedService();
		System.out.println("Lock service started: " + (service == null ? "no" : service.getComponent().getClassName()));
	}
}
