/*
 * Drives the Home tab's screens end to end under Robolectric against the server that
 * TestSupport.server() starts before each test. Each test builds an activity and waits with
 * TestSupport.idleUntil until the asynchronous load has filled its list. It then clicks and reads
 * the next started Intent from the activity's shadow. Robolectric does not launch that Intent, so
 * the test builds the target activity from it itself. startFromHome wraps the common step of
 * clicking a Home entry, checking the target class and building it, and photo reaches a viewer
 * page's photo view through the pager adapter.
 */
package com.rensavio.laowa.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import com.rensavio.laowa.R;
import com.rensavio.laowa.TestSupport;
import com.rensavio.laowa.model.home.activity.CourseDetailActivity;
import com.rensavio.laowa.model.home.activity.CourserListActivity;
import com.rensavio.laowa.model.home.activity.HomeActivitiesActivity;
import com.rensavio.laowa.model.home.activity.HomeActivity;
import com.rensavio.laowa.model.home.activity.HomePicturesActivity;
import com.rensavio.laowa.model.home.activity.ProductListActivity;
import com.rensavio.laowa.model.product.activity.ProductDetailActivity;
import com.rensavio.laowa.model.product.bean.Product;
import com.rensavio.laowa.scale.ImageScaleActivity;
import com.rensavio.laowa.util.IntentKeys;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The Home tab's jobs against the stand-in server's data (stubs/server/shop-data.json). */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

	/**
	 * Runs before every test so each one starts with the server up;
	 * failedLoadShowsRetryThatLoadsAgain switches it off afterwards and back on itself.
	 */
	@Before
	public void server() {
		TestSupport.server();
	}

	@Test
	public void homeShowsBannerCarouselAndBestProducts() {
		// setup() takes the activity through create, start, resume and visible, so the views exist
		// and the loads have been started before any lookup.
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		AbsListView grid = home.findViewById(R.id.home_gridview);
		ViewPager banner = home.findViewById(R.id.viewpager);
		TextView caption = home.findViewById(R.id.pager_title);
		// The grid and banner fill asynchronously, so the test waits until the four best products
		// are laid out and the banner has an adapter; reading them earlier would see empty views.
		assertTrue(TestSupport.idleUntil(() -> grid.getChildCount() == 4 && banner.getAdapter() != null));

		assertEquals(Arrays.asList("铝合金三脚架", "双肩相机包", "五合一反光板", "清洁套装"), TestSupport.texts(grid));
		assertEquals(3, banner.getAdapter().getCount());
		// Before any auto-advance the caption shows the first banner page's title.
		assertEquals("新品上市：铝合金三脚架", caption.getText().toString());
		assertTrue(home.findViewById(R.id.header_img).isShown());
		// 自动翻页
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		// Five seconds of idle main-looper time move the carousel from page 0 to page 1, and the
		// caption follows the new page.
		assertEquals(1, banner.getCurrentItem());
		assertEquals("摄影季 全场包邮", caption.getText().toString());
		// There is one dot per banner page, and the dot at the current index (1 here) is
		// recognised by the resource id its drawable was created from.
		ViewGroup dots = home.findViewById(R.id.pager_dots);
		assertEquals(3, dots.getChildCount());
		assertEquals(R.drawable.wrapper_dot_selected,
				shadowOf(((ImageView) dots.getChildAt(1)).getDrawable()).getCreatedFromResId());

		// Clicking the first cell starts ProductDetailActivity with that Product serialized under
		// EXTRA_PRODUCT; from the Home grid no user id extra is added.
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		// getNextStartedActivity removes the recorded intent from the shadow's queue, so each
		// started activity is read once.
		Intent detail = shadowOf(home).getNextStartedActivity();
		assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("http://app.store.example/shop/mobile/index.php?m=default&c=goods&a=index&id=1",
				((Product) detail.getSerializableExtra(IntentKeys.EXTRA_PRODUCT)).getmUrl());
		assertFalse(detail.hasExtra(IntentKeys.EXTRA_USER_ID));
	}

	@Test
	public void productsEntryShowsHotProducts() {
		Activity list = startFromHome(R.id.home_product, ProductListActivity.class);
		AbsListView grid = list.findViewById(R.id.product_grid);
		assertTrue(TestSupport.idleUntil(() -> grid.getChildCount() == 4));
		assertEquals("产品", ((TextView) list.findViewById(R.id.header_title)).getText().toString());
		// containsAll checks only two titles, so the assertion does not depend on the order of the
		// hot products.
		assertTrue(TestSupport.texts(grid).containsAll(Arrays.asList("快门线 有线 一米", "存储卡收纳盒 防水 八卡位")));
	}

	@Test
	public void activityListLeadsToItsGoodsAndTheirDetail() {
		Activity acts = startFromHome(R.id.home_activity, HomeActivitiesActivity.class);
		AbsListView list = acts.findViewById(R.id.activity_list);
		assertTrue(TestSupport.idleUntil(() -> list.getChildCount() == 2));
		List<String> texts = TestSupport.texts(list);
		assertEquals("新春特惠", texts.get(0));
		// The second text of the row is the time line built by HomeRulesTest.timeText from the
		// activity's start and end seconds, so the expected string follows the default time zone
		// of the machine.
		assertEquals(HomeRulesTest.timeText("1451577600", "1456761600"), texts.get(1));

		// The second row is at position 1; its intent carries that activity's goods URL, and the
		// same ProductListActivity built from it shows three goods under a different header title
		// than from the Home entry.
		list.performItemClick(list.getChildAt(1), 1, 0);
		Intent goods = shadowOf(acts).getNextStartedActivity();
		assertEquals("http://app.photo-store.example/shop/mobile/index.php?m=default&c=activity&a=goods&id=2",
				goods.getStringExtra(IntentKeys.EXTRA_PRODUCT_URL));
		Activity goodsList = Robolectric.buildActivity(ProductListActivity.class, goods).setup().get();
		AbsListView grid = goodsList.findViewById(R.id.product_grid);
		assertTrue(TestSupport.idleUntil(() -> grid.getChildCount() == 3));
		assertEquals("活动商品", ((TextView) goodsList.findViewById(R.id.header_title)).getText().toString());
		assertEquals(Arrays.asList("双肩相机包 大容量 防泼水", "折叠反光板 五合一 80cm", "存储卡收纳盒 防水 八卡位"),
				TestSupport.texts(grid));

		// The third cell is position 2, and its Product carries the goods URL that the detail
		// screen receives.
		grid.performItemClick(grid.getChildAt(2), 2, 0);
		Intent detail = shadowOf(goodsList).getNextStartedActivity();
		assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("http://app.store.example/shop/mobile/index.php?m=default&c=goods&a=index&id=6",
				((Product) detail.getSerializableExtra(IntentKeys.EXTRA_PRODUCT)).getmUrl());
	}

	@Test
	public void courseListLeadsToArticleHtml() {
		Activity courses = startFromHome(R.id.home_course, CourserListActivity.class);
		AbsListView list = courses.findViewById(R.id.home_course_list);
		assertTrue(TestSupport.idleUntil(() -> list.getChildCount() == 3));
		assertEquals("风光构图的五个要点", TestSupport.texts(list).get(1));

		// Clicking the second course (position 1) starts CourseDetailActivity, which the test
		// builds from the recorded intent.
		list.performItemClick(list.getChildAt(1), 1, 0);
		Intent next = shadowOf(courses).getNextStartedActivity();
		assertEquals(CourseDetailActivity.class.getName(), next.getComponent().getClassName());
		Activity detail = Robolectric.buildActivity(CourseDetailActivity.class, next).setup().get();
		WebView web = detail.findViewById(R.id.course_web);
		// The article HTML arrives asynchronously and is passed to the WebView through
		// loadDataWithBaseURL; the shadow's record of that call stays null until then.
		assertTrue(TestSupport.idleUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null));
		assertEquals("<p>前景、引导线、水平线、垂直线与留白，是风光构图的五个要点。</p>",
				shadowOf(web).getLastLoadDataWithBaseURL().data);
	}

	@Test
	public void photoSetOpensViewerOfItsPictures() {
		Activity sets = startFromHome(R.id.home_photo, HomePicturesActivity.class);
		AbsListView list = sets.findViewById(R.id.activity_list);
		assertTrue(TestSupport.idleUntil(() -> list.getChildCount() == 2));
		// Texts are collected over the whole content view, giving the header title followed by the
		// two set names in layout order.
		assertEquals(Arrays.asList("欣赏", "花卉作品集", "城市风光作品集"),
				TestSupport.texts(sets.findViewById(android.R.id.content)));
		list.performItemClick(list.getChildAt(0), 0, 0);
		// The controller is kept rather than just the activity, so the test can later change its
		// configuration and recreate it.
		ActivityController<ImageScaleActivity> viewer = Robolectric.buildActivity(ImageScaleActivity.class,
				shadowOf(sets).getNextStartedActivity()).setup();
		ViewPager pager = viewer.get().findViewById(R.id.pager);
		Gallery gallery = viewer.get().findViewById(R.id.gallery_bottom);
		View mask = viewer.get().findViewById(R.id.pager_mask_layer);
		assertTrue(TestSupport.idleUntil(() -> pager.getChildCount() == 3));
		assertEquals(3, pager.getAdapter().getCount());
		assertEquals(3, gallery.getCount());
		// instantiateItem for a position the pager has already created returns that page's
		// Fragment, whose view holds the progress bar and the photo view.
		View page = ((Fragment) pager.getAdapter().instantiateItem(pager, 0)).getView();
		// The picture loads asynchronously; the progress bar turns GONE when it has arrived, after
		// which the photo view has a drawable.
		assertTrue(TestSupport.idleUntil(() -> page.findViewById(R.id.loading_progress).getVisibility() == View.GONE));
		assertNotNull(((ImageView) page.findViewById(R.id.photoView)).getDrawable());

		// 点击图片切换遮罩层
		assertTrue(mask.isShown());
		// A down and an up at the same point 50 ms apart form a tap; the following second of idle
		// time lets posted work run before the mask is checked.
		photo(pager, 0).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		photo(pager, 0).dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 10, 10, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertFalse(mask.isShown());

		// Gallery 与 ViewPager 互相跟随；翻页时相邻页的缩放复原
		photo(pager, 1).setScaleX(2f);
		// Page 1 was scaled to 2 beforehand so the test can see that moving to page 2 returns the
		// neighbour to scale 1, while the gallery selection follows the pager.
		pager.setCurrentItem(2);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, gallery.getSelectedItemPosition());
		assertEquals(1f, photo(pager, 1).getScaleX(), 0f);
		// The reverse direction: selecting gallery item 0 moves the pager back to page 0.
		gallery.setSelection(0);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(0, pager.getCurrentItem());

		// 旋转后仍是同一组图片；返回按钮关闭
		Configuration land = new Configuration(viewer.get().getResources().getConfiguration());
		land.orientation = Configuration.ORIENTATION_LANDSCAPE;
		// configurationChange hands the landscape configuration to the activity, and the pager is
		// looked up again because the activity's views may have been rebuilt.
		viewer.configurationChange(land);
		ViewPager turned = viewer.get().findViewById(R.id.pager);
		assertTrue(TestSupport.idleUntil(() -> turned.getAdapter() != null && turned.getAdapter().getCount() == 3));

		// 系统重建后点击图片仍切换遮罩层
		viewer.recreate();
		// recreate() destroys the activity and builds a new one from its saved state, so every
		// view is looked up anew from viewer.get().
		ViewPager rebuilt = viewer.get().findViewById(R.id.pager);
		assertTrue(TestSupport.idleUntil(() -> rebuilt.getAdapter() != null && rebuilt.getChildCount() == 3));
		// 恢复的页在分页控件下一次布局时排好
		rebuilt.requestLayout();
		// Running the posted layout lets the restored pages be positioned before they are tapped.
		shadowOf(Looper.getMainLooper()).idle();
		photo(rebuilt, 0).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		photo(rebuilt, 0).dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 10, 10, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertFalse(viewer.get().findViewById(R.id.pager_mask_layer).isShown());
		// The header's left icon finishes the viewer.
		viewer.get().findViewById(R.id.iv_pager_header_left).performClick();
		assertTrue(viewer.get().isFinishing());
	}

	@Test
	public void failedLoadShowsRetryThatLoadsAgain() {
		// With the server down the load cannot succeed, and the screen shows its retry text
		// instead of the list.
		TestSupport.serverDown();
		Activity acts = Robolectric.buildActivity(HomeActivitiesActivity.class).setup().get();
		View retry = acts.findViewById(R.id.refresh_text);
		assertTrue(TestSupport.idleUntil(retry::isShown));
		AbsListView list = acts.findViewById(R.id.activity_list);
		assertFalse(list.isShown());

		// Restarting the server before the tap lets the retried load succeed; afterwards the list
		// shows its two rows and the retry text hides.
		TestSupport.server();
		retry.performClick();
		assertTrue(TestSupport.idleUntil(() -> list.getChildCount() == 2));
		assertTrue(list.isShown());
		assertFalse(retry.isShown());
	}

	/** Starts HomeActivity, clicks an entry and starts the activity it asks for. */
	private static Activity startFromHome(int entry, Class<? extends Activity> expected) {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		home.findViewById(entry).performClick();
		Intent next = shadowOf(home).getNextStartedActivity();
		// Fails the test when the entry starts a different activity from the expected one.
		assertEquals(expected.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(expected, next).setup().get();
	}

	/** The PhotoView of a viewer page whose view exists. */
	private static View photo(ViewPager pager, int position) {
		return ((Fragment) pager.getAdapter().instantiateItem(pager, position)).getView().findViewById(R.id.photoView);
	}
}
