/*
 * Runs the About-us activity and the map activity against the test shop server from TestSupport.
 * Pages are found through the fragment tags that FragmentPagerAdapter uses. The map's route line
 * is read by reflection from the overlays the map object keeps. Each test waits with
 * TestSupport.idleUntil, because replies and page creation arrive only as the main looper runs.
 */
package com.rensavio.laowa.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.rensavio.laowa.R;
import com.rensavio.laowa.TestSupport;
import com.rensavio.laowa.map.MapActivity;
import com.rensavio.laowa.model.about.activity.AboutUsActivity;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The About-us tab's and the map's jobs against the stand-in server's data (stubs/server/shop-data.json). */
@RunWith(RobolectricTestRunner.class)
public class AboutJobsTest {

	/**
	 * The map location properties are system-wide, so they are cleared after each test; otherwise
	 * one test's location would reach the next test's map.
	 */
	@After
	public void noLocation() {
		System.clearProperty("baidu.location");
		System.clearProperty("baidu.city");
	}

	@Test
	public void fourTabsGetTheArticleIdsOfTheCategoryList() {
		TestSupport.server();
		AboutUsActivity about = aboutTab();
		ViewPager pager = about.findViewById(R.id.about_viewpager);
		assertEquals(4, pager.getAdapter().getCount());
		// Each page's fragment is created only when the pager reaches it, so the loop moves to
		// each position and waits for its fragment before reading the page's arguments.
		String[] ids = new String[4];
		for (int i = 0; i < 4; i++) {
			int position = i;
			// With smoothScroll false there is no scroll animation, and the page is created on the
			// next idle.
			pager.setCurrentItem(i, false);
			assertTrue(TestSupport.idleUntil(() -> page(about, position) != null));
			// Each page keeps its article id under a key that is its position as a string, so page
			// 2's id is read under "2".
			ids[i] = page(about, i).getArguments().getString(String.valueOf(i));
		}
		// The ids follow the tab order, not numeric order: the third tab gets 11 and the fourth
		// gets 10.
		assertEquals(Arrays.asList("8", "9", "11", "10"), Arrays.asList(ids));
	}

	@Test
	public void failedCategoryRequestShowsTheFailureView() {
		// Every request now goes to a port where nothing listens, so the category request fails.
		TestSupport.serverDown();
		AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
		assertTrue(TestSupport.idleUntil(() -> about.findViewById(R.id.loading_fail).isShown()));
		// No adapter means no tab pages were built after the failure.
		assertNull(((ViewPager) about.findViewById(R.id.about_viewpager)).getAdapter());
	}

	@Test
	public void companyTabShowsItsArticleHtml() {
		TestSupport.server();
		AboutUsActivity about = aboutTab();
		WebView web = about.findViewById(R.id.about_introduce_web);
		// The introduction arrives through loadDataWithBaseURL, so the test waits until the
		// WebView shadow has recorded such a call.
		assertTrue(TestSupport.idleUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null));
		assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.startsWith("<h3>公司简介</h3>"));
	}

	@Test
	public void contactPhoneRowDialsTheNumberAndTheMapOpensMapActivity() {
		TestSupport.server();
		AboutUsActivity about = aboutTab();
		assertTrue(TestSupport.idleUntil(() -> page(about, 1) != null));
		LinearLayout rows = about.findViewById(R.id.about_lin);
		// The contact page must have laid out all eight of its rows before its texts are checked.
		assertEquals(8, rows.getChildCount());
		for (String text : TestSupport.texts(about.getWindow().getDecorView())) {
			// No shown text may contain "<", so any HTML from the server must have been turned
			// into plain text.
			assertFalse(text, text.contains("<"));
		}
		// 服务器的页面不运行脚本
		assertFalse(((WebView) about.findViewById(R.id.about_detail_web)).getSettings().getJavaScriptEnabled());

		// The third row is the hotline. Its first ClickableSpan is invoked directly, as a tap on
		// the link would be.
		TextView hotline = (TextView) rows.getChildAt(2);
		((Spanned) hotline.getText()).getSpans(0, hotline.length(), ClickableSpan.class)[0].onClick(hotline);
		Intent dial = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:400-000-0000", dial.getDataString());

		about.findViewById(R.id.about_map).performClick();
		assertEquals(MapActivity.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void routeButtonDrawsRouteFromTheDeviceToTheTarget() throws Exception {
		// With a fixed device location and city, the route's start point is known: 31.82, 117.22.
		System.setProperty("baidu.location", "31.82,117.22");
		System.setProperty("baidu.city", "示例市");
		MapActivity map = Robolectric.buildActivity(MapActivity.class).setup().get();
		ImageView drive = map.findViewById(R.id.btn_drive);
		// The drive button gets its listener only after setup finishes, so the test waits for it
		// before clicking.
		assertTrue(TestSupport.idleUntil(drive::hasOnClickListeners));
		BaiduMap baiduMap = ((MapView) map.findViewById(R.id.bmapView)).getMap();

		drive.performClick();
		assertTrue(TestSupport.idleUntil(() -> routeLine(baiduMap) != null));
		List<LatLng> line = routeLine(baiduMap);
		// The line runs from the device location to the map's fixed target, 31.941376, 117.285939.
		assertEquals(Arrays.asList(31.82, 117.22, 31.941376, 117.285939), Arrays.asList(
				line.get(0).latitude, line.get(0).longitude, line.get(1).latitude, line.get(1).longitude));
		// Once a route is drawn, the button shows its selected drawable.
		assertEquals(R.drawable.map_drive_select, shadowOf(drive.getDrawable()).getCreatedFromResId());
	}

	private static AboutUsActivity aboutTab() {
		AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
		// Page 0 is created on the first idle after setup. Callers rely on it being present.
		assertTrue(TestSupport.idleUntil(() -> page(about, 0) != null));
		return about;
	}

	private static Fragment page(AboutUsActivity about, int position) {
		// The tag is built as android:switcher:pagerId:position, which is how FragmentPagerAdapter
		// names the fragments it adds.
		return about.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.about_viewpager + ":" + position);
	}

	/** The points of the route line the map stand-in keeps among its overlays, null while there is none. */
	@SuppressWarnings("unchecked")
	private static List<LatLng> routeLine(BaiduMap baiduMap) {
		try {
			// overlays is a private field of the map object, so it is read by reflection.
			for (Object overlay : (List<Object>) field(baiduMap, "overlays")) {
				if (overlay.getClass().getSimpleName().equals("PolylineOptions")) {
					// The first polyline found is taken as the route line.
					return (List<LatLng>) field(overlay, "points");
				}
			}
			return null;
		} catch (ReflectiveOperationException e) {
			// A failed reflective lookup becomes an AssertionError, so the test fails instead of
			// throwing a checked exception.
			throw new AssertionError(e);
		}
	}

	private static Object field(Object owner, String name) throws ReflectiveOperationException {
		// getDeclaredField looks only at the object's own class, not its superclasses, so the
		// field must be declared there.
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}
}
