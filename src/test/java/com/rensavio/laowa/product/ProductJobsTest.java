/*
 * Robolectric tests of the Products tab, the product detail page and the Eden tab, each run
 * against the data TestSupport serves or its failure and override modes. Most tests build an
 * activity and use TestSupport.idleUntil to wait until the loaded view state appears, then check
 * shown texts, visibility or started intents. login saves a user through AppPreferences and the
 * @After method clears it, so the uid a test sees depends only on its own calls.
 */
package com.rensavio.laowa.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.rensavio.laowa.R;
import com.rensavio.laowa.TestSupport;
import com.rensavio.laowa.model.eden.activity.EdenActivity;
import com.rensavio.laowa.model.pcenter.activity.LoginActivity;
import com.rensavio.laowa.model.pcenter.entity.User;
import com.rensavio.laowa.model.product.activity.ProductActivity;
import com.rensavio.laowa.model.product.activity.ProductDetailActivity;
import com.rensavio.laowa.model.product.bean.Product;
import com.rensavio.laowa.model.product.parser.ProductListParser;
import com.rensavio.laowa.util.AppPreferences;
import com.rensavio.laowa.util.IntentKeys;
import com.rensavio.laowa.util.view.MyWebView;


import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/** The Products and Eden tabs' jobs against the stand-in server's data (stubs/server/shop-data.json). */
@RunWith(RobolectricTestRunner.class)
public class ProductJobsTest {
	/**
	 * A reply with code 0 and no data key: the parser must give an empty list and the tab must
	 * show its no-products text.
	 */
	private static final String NO_DATA = "{\"code\":0,\"message\":\"\"}";
	/**
	 * The URL the item at grid position 1 must carry, and the page the detail test opens.
	 */
	private static final String PAGE_2 = "http://app.store.example/shop/mobile/index.php?m=default&c=goods&a=index&id=2";

	/**
	 * Clearing the saved user keeps login(7) or login(9) from leaking into later tests; the detail
	 * test expects uid=0 before it logs in.
	 */
	@After
	public void logOut() {
		AppPreferences.getInstance(RuntimeEnvironment.getApplication()).clearUser();
	}

	@Test
	public void productsTabShowsTheBestProductsInOrder() {
		// The header text comes first, then the four product names in the order the server lists
		// them.
		Activity products = bestProducts();
		assertEquals(Arrays.asList("产品", "铝合金三脚架 五节 承重 8kg", "双肩相机包 大容量 防泼水", "折叠反光板 五合一 80cm",
				"器材清洁套装 六件套"), TestSupport.texts(products.findViewById(android.R.id.content)));
	}

	@Test
	public void failedLoadShowsTheFailureViewNotAnEmptyGrid() {
		// The server goes down before the activity is built, so the very first load fails.
		TestSupport.serverDown();
		Activity products = Robolectric.buildActivity(ProductActivity.class).setup().get();
		View failure = products.findViewById(R.id.loading_fail);
		// Waiting for the failure view, then checking that neither the grid nor the no-products
		// text is shown, proves a failed load is not drawn as an empty result.
		assertTrue(TestSupport.idleUntil(failure::isShown));
		assertFalse(products.findViewById(R.id.product_list).isShown());
		assertFalse(products.findViewById(R.id.product_text).isShown());
	}

	@Test
	public void tapOpensTheDetailWithThatProductAndTheUser() {
		login(7);
		Activity products = bestProducts();
		AbsListView grid = products.findViewById(R.id.product_list);
		// Position 1 is the second product; the expected URL PAGE_2 belongs to it.
		grid.performItemClick(grid.getChildAt(1), 1, 0);
		Intent detail = shadowOf(products).getNextStartedActivity();
		assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(PAGE_2, ((Product) detail.getSerializableExtra(IntentKeys.EXTRA_PRODUCT)).getmUrl());
		// The id saved by login(7) travels as an extra; 0 is the default that would show if it
		// were missing.
		assertEquals(7, detail.getIntExtra(IntentKeys.EXTRA_USER_ID, 0));
	}

	@Test
	public void detailLoadsThePageWithUidReloadsAfterLoginAndBackStepsBackThenCloses() {
		Product product = new Product();
		product.setmUrl(PAGE_2);
		ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class,
				new Intent().putExtra(IntentKeys.EXTRA_PRODUCT, product)).setup().get();
		ShadowWebView web = shadowOf((MyWebView) detail.findViewById(R.id.pro_detail_web));
		assertEquals("商品详情", ((TextView) detail.findViewById(R.id.header_title)).getText().toString());
		// With no user saved, the page is loaded with uid=0 appended.
		assertEquals(PAGE_2 + "&uid=0", web.getLastLoadedUrl());

		// 页面要求登录，登录成功后带新的 uid 重新加载
		Intent login = new Intent(detail, LoginActivity.class);
		detail.startActivityForResult(login, 10007);
		login(9);
		// The result code 10008 is delivered for the 10007 request after login(9) has saved a
		// user, and the page must then reload with uid=9.
		shadowOf(detail).receiveResult(login, 10008, null);
		assertEquals(PAGE_2 + "&uid=9", web.getLastLoadedUrl());

		View back = detail.findViewById(R.id.header_left_icon);
		// While the web view can go back, the back icon must step back in its history once and
		// leave the activity open.
		web.setCanGoBack(true);
		int steps = web.getGoBackInvocations();
		back.performClick();
		assertEquals(steps + 1, web.getGoBackInvocations());
		assertFalse(detail.isFinishing());
		// Once there is no history, the same icon closes the activity.
		web.setCanGoBack(false);
		back.performClick();
		assertTrue(detail.isFinishing());
	}

	@Test
	public void edenTabShowsTheForumPage() {
		Activity eden = Robolectric.buildActivity(EdenActivity.class).setup().get();
		MyWebView web = eden.findViewById(R.id.forum_detail_web);
		assertTrue(web.isShown());
		assertEquals("http://www.site.example/", shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void replyWithoutDataShowsTheNoProductsText() throws Exception {
		// The parser is checked on its own first, so a failure here points at parsing rather than
		// at the screen.
		assertEquals(new ArrayList<Product>(), new ProductListParser().parseString(NO_DATA));
		try (AutoCloseable noData = TestSupport.replyWith(NO_DATA)) {
			Activity products = Robolectric.buildActivity(ProductActivity.class).setup().get();
			View empty = products.findViewById(R.id.product_text);
			assertTrue(TestSupport.idleUntil(empty::isShown));
			// Only the header and the no-products text may be shown.
			assertEquals(Arrays.asList("产品", "暂无商品"), TestSupport.texts(products.findViewById(android.R.id.content)));
		}
	}

	@Test
	public void replyWithoutCharsetIsReadAsUtf8() throws Exception {
		// The content type names no charset; the Chinese name only reads as 三脚架 if the body is
		// decoded as UTF-8.
		try (AutoCloseable plain = TestSupport.replyWith("{\"code\":0,\"data\":[{\"id\":\"1\",\"name\":\"三脚架\"}]}",
				"application/json")) {
			Activity products = Robolectric.buildActivity(ProductActivity.class).setup().get();
			AbsListView grid = products.findViewById(R.id.product_list);
			// One item in the reply gives one grid child.
			assertTrue(TestSupport.idleUntil(() -> grid.getChildCount() == 1));
			assertEquals(Arrays.asList("三脚架"), TestSupport.texts(grid));
		}
	}

	/**
	 * Builds the Products tab on served data and waits for its four products, so callers can use
	 * the grid at once.
	 */
	private static Activity bestProducts() {

		TestSupport.server();
		Activity products = Robolectric.buildActivity(ProductActivity.class).setup().get();
		AbsListView grid = products.findViewById(R.id.product_list);
		// The four children are the four best products; the assertion fails if they never all
		// appear.
		assertTrue(TestSupport.idleUntil(() -> grid.getChildCount() == 4));
		return products;
	}

	private static void login(int id) {
		User user = new User();
		user.setId(id);
		AppPreferences.getInstance(RuntimeEnvironment.getApplication()).saveUser(user);
	}
}
