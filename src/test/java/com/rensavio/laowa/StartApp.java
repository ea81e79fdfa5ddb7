package com.rensavio.laowa;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.FileOutputStream;

/**
 * The app's start (not a test: its name keeps it out of the suite): {@code mvn -q test -Dtest=StartApp} starts the
 * stand-in shop server, launches the manifest's MAIN/LAUNCHER activity as a phone's launcher does, lets the splash
 * hand over to the screen it starts, waits for the home tab's data, prints the texts on screen and writes
 * target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		// server() starts the server only once and returns its port.
		System.out.println("stand-in shop server on port " + TestSupport.server());
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(context.getPackageName()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// Takes the first MAIN/LAUNCHER match; setting the class name makes the intent explicit
		// for buildActivity.
		launch.setClassName(context, context.getPackageManager().queryIntentActivities(launch, 0).get(0).activityInfo.name);
		ActivityController<? extends Activity> splash = launch(launch);
		assertTrue("the splash started no screen",
				TestSupport.idleUntil(() -> shadowOf(splash.get()).peekNextStartedActivity() != null));
		Intent next = shadowOf(splash.get()).getNextStartedActivity();
		// The splash is torn down only if it finished itself.
		if (splash.get().isFinishing()) {
			splash.pause().stop().destroy();
		}
		// Launches the intent the splash started, so this screen gets the same extras.
		View screen = launch(next).get().getWindow().getDecorView();
		// The result is asserted only at the end, so the texts and screen.png are written even
		// when loading fails.
		boolean loaded = TestSupport.idleUntil(() -> loaded(screen));
		// Images arrive on the image loader's own threads: give them a moment.
		long settled = System.currentTimeMillis() + 1500;
		// Waits 1500 ms of real time while still idling the main looper.
		TestSupport.idleUntil(() -> System.currentTimeMillis() > settled);
		for (String text : TestSupport.texts(screen)) {
			System.out.println(text);
		}
		// createBitmap throws on a zero width or height, so the screen must already be laid out.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screen: target/screen.png");
		assertTrue("the home tab's data did not arrive", loaded);
	}

	@SuppressWarnings("unchecked")
	private static ActivityController<? extends Activity> launch(Intent intent) throws ClassNotFoundException {
		return Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()),
				intent).setup();
	}

	/** The home tab's data is on screen once a pager (the banners) and a list (the products) show items. */
	private static boolean loaded(View root) {
		return find(root, ViewPager.class) && find(root, AdapterView.class);
	}

	private static boolean find(View view, Class<?> type) {
		if (type.isInstance(view) && view.isShown()) {
			// Only ViewPager or AdapterView are passed as type; a matching view of any other class
			// would fail this cast.
			int count = view instanceof ViewPager ? (((ViewPager) view).getAdapter() == null ? 0
					: ((ViewPager) view).getAdapter().getCount()) : ((AdapterView<?>) view).getCount();
			// A shown but empty pager or list does not count, and the search goes on into the
			// children.
			if (count > 0) {
				return true;
			}
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				if (find(((ViewGroup) view).getChildAt(i), type)) {
					return true;
				}
			}
		}
		return false;
	}
}
