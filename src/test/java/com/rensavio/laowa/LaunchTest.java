/*
 * Checks the real start path end to end. It resolves the MAIN/LAUNCHER activity from the manifest,
 * as a launcher would, runs it until it finishes, then starts the activity it handed over to and
 * checks the five tabs with the home tab showing.
 */
package com.rensavio.laowa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.rensavio.laowa.model.home.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The phone starts the manifest's launcher activity; the splash hands over to the five-tab main screen. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void launcherReachesMainScreenWithFiveTabs() throws Exception {
		TestSupport.server();
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		// The test resolves the launcher instead of naming the splash class, so the test follows
		// whatever the manifest declares.
		ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
		Class<? extends Activity> splashClass = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
		Activity splash = Robolectric.buildActivity(splashClass, launch).setup().get();

		// The splash finishes only after its timer runs, so the main looper must idle until then,
		// for up to 10 s.
		assertTrue(TestSupport.idleUntil(splash::isFinishing));
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		// setup() runs the activity through create, start and resume, so the tab host is already
		// filled here.
		assertEquals(5, main.getTabHost().getTabWidget().getTabCount());
		assertTrue(main.getCurrentActivity() instanceof HomeActivity);
	}
}
