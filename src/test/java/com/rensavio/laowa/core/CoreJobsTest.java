/*
 * Covers behaviour shared by every tab: the splash timing, the five-tab host, screens after
 * recreation, the product web view's loading cover and page dialogs, customer-service rows and
 * clickable spans, the loading/failure/retry states and the response parsers. Tests that need data
 * point requests at TestSupport's server first. Tests that check a network failure use serverDown
 * and then switch back with server().
 */
package com.rensavio.laowa.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.TabWidget;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.rensavio.laowa.MainActivity;
import com.rensavio.laowa.R;
import com.rensavio.laowa.SplashActivity;
import com.rensavio.laowa.TestSupport;
import com.rensavio.laowa.map.MapActivity;
import com.rensavio.laowa.model.ResultInfo;
import com.rensavio.laowa.model.about.activity.AboutUsActivity;
import com.rensavio.laowa.model.eden.activity.EdenActivity;
import com.rensavio.laowa.model.eden.activity.ForumDetailActivity;
import com.rensavio.laowa.model.home.activity.CourseDetailActivity;
import com.rensavio.laowa.model.home.activity.CourserListActivity;
import com.rensavio.laowa.model.home.activity.HomeActivitiesActivity;
import com.rensavio.laowa.model.home.activity.HomeActivity;
import com.rensavio.laowa.model.home.activity.HomePicturesActivity;
import com.rensavio.laowa.model.home.activity.ProductListActivity;
import com.rensavio.laowa.model.pcenter.activity.LoginActivity;
import com.rensavio.laowa.model.pcenter.activity.MyHistoryActivity;
import com.rensavio.laowa.model.pcenter.activity.MyMessageActivity;
import com.rensavio.laowa.model.pcenter.activity.PcenterActivity;
import com.rensavio.laowa.model.pcenter.activity.PcenterWebActivity;
import com.rensavio.laowa.model.pcenter.activity.RegisterActivity;
import com.rensavio.laowa.model.pcenter.entity.User;
import com.rensavio.laowa.model.product.activity.ProductActivity;
import com.rensavio.laowa.model.product.activity.ProductDetailActivity;
import com.rensavio.laowa.model.product.bean.Product;
import com.rensavio.laowa.net.RequestManager;
import com.rensavio.laowa.net.resolver.ResponseResolver;
import com.rensavio.laowa.parser.JsonResultParser;
import com.rensavio.laowa.util.AppConstants;
import com.rensavio.laowa.util.AppPreferences;
import com.rensavio.laowa.util.AppUtils;
import com.rensavio.laowa.util.CallbackRegistry;
import com.rensavio.laowa.util.IntentKeys;
import com.rensavio.laowa.util.view.LoadingLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The jobs shared by all tabs: start, main tabs, in-app web view, customer service and spans, loading states. */
@RunWith(RobolectricTestRunner.class)
public class CoreJobsTest {

	@Test
	public void appStartsAndSplashOpensMainScreenAfterOneSecond() {
		// setup() only creates the splash. The handover timer runs only as the main looper's clock
		// is advanced below.
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// Creating the splash alone must record the screen width and initialize the image loader.
		assertTrue(AppConstants.SCREEN_WIDTH > 0 && ImageLoader.getInstance().isInited());
		assertTrue(TestSupport.texts(splash.getWindow().getDecorView()).contains("商城"));
		// At 900 ms nothing has started yet. After another 200 ms, 1100 ms in all, the splash has
		// finished and started MainActivity. So the handover falls between 900 and 1100 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
		assertNull(shadowOf(splash).peekNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		assertTrue(splash.isFinishing());
		assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void mainScreenHasFiveTabsAndEachRunsItsScreen() {
		TestSupport.server();
		// The queue is taken before MainActivity exists, so the later assertSame shows that
		// switching tabs never replaces it.
		RequestQueue queue = RequestManager.getRequestQueue();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		TabWidget tabs = main.getTabHost().getTabWidget();
		List<String> names = new ArrayList<>();
		for (int i = 0; i < tabs.getTabCount(); i++) {
			// Each tab view shows its label in the child with id name. The test reads the labels
			// in index order.
			names.add(((TextView) tabs.getChildTabViewAt(i).findViewById(R.id.name)).getText().toString());
		}
		assertEquals(Arrays.asList("首页", "产品", "论坛", "关于我们", "个人中心"), names);
		// A click on a tab view selects the tab and starts that tab's activity.
		tabs.getChildTabViewAt(1).performClick();
		assertTrue(main.getCurrentActivity() instanceof ProductActivity && tabs.getChildTabViewAt(1).isSelected());
		tabs.getChildTabViewAt(4).performClick();
		assertTrue(main.getCurrentActivity() instanceof PcenterActivity);
		// Only the texts inside tabcontent are collected, so the label found here comes from the
		// personal-centre screen, not from the tab bar.
		assertTrue(TestSupport.texts(main.findViewById(android.R.id.tabcontent)).contains("个人中心"));
		tabs.getChildTabViewAt(3).performClick();
		assertTrue(main.getCurrentActivity() instanceof AboutUsActivity);
		// 所有请求共用应用启动时建立的队列
		assertSame(queue, RequestManager.getRequestQueue());
	}

	@Test
	public void recreatedScreensKeepTheirOneFragment() {
		TestSupport.server();
		// Clearing the saved user brings the personal screens up logged out.
		AppPreferences.getInstance(RuntimeEnvironment.getApplication()).clearUser();
		for (Class<? extends Activity> type : Arrays.asList(HomeActivity.class, HomeActivitiesActivity.class,
				CourserListActivity.class, CourseDetailActivity.class, HomePicturesActivity.class,
				ProductListActivity.class, ProductActivity.class, EdenActivity.class, ForumDetailActivity.class,
				AboutUsActivity.class, MapActivity.class, PcenterActivity.class, LoginActivity.class,
				RegisterActivity.class, MyHistoryActivity.class, MyMessageActivity.class, PcenterWebActivity.class)) {
			// recreate() rebuilds the activity after setup. A screen that added its fragment again
			// on recreation would show two children under content.
			ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, new Intent()).setup().recreate();
			assertEquals(type.getSimpleName(), 1,
					((ViewGroup) screen.get().findViewById(android.R.id.content)).getChildCount());
		}
	}

	@Test
	public void webViewShowsLoadingWhileLoadingAndAnswersPageDialogs() {
		Product product = new Product();
		// The product's URL is passed in the intent extra. The page callbacks below are then
		// called directly with that URL.
		String url = "http://app.store.example/shop/mobile/index.php?m=default&c=goods&a=index&id=1";
		product.setmUrl(url);
		Activity activity = Robolectric.buildActivity(ProductDetailActivity.class, new Intent()
				.putExtra(IntentKeys.EXTRA_PRODUCT, product)).setup().get();
		View web = activity.findViewById(R.id.pro_detail_web);
		WebViewClient client = shadowOf((android.webkit.WebView) web).getWebViewClient();
		// While a page loads, the client adds a LoadingLayout as the web view's first child.
		// onPageFinished removes it, leaving no children.
		client.onPageStarted((android.webkit.WebView) web, url, null);
		assertTrue(((android.view.ViewGroup) web).getChildAt(0) instanceof LoadingLayout);
		client.onPageFinished((android.webkit.WebView) web, url);
		assertEquals(0, ((android.view.ViewGroup) web).getChildCount());
		boolean[] sslCancelled = new boolean[1];
		// The handler only records cancel(). The assertion shows that an SSL error cancels the
		// load instead of proceeding.
		client.onReceivedSslError((android.webkit.WebView) web, new SslErrorHandler() {
			@Override
			public void cancel() {
				sslCancelled[0] = true;
			}
		}, null);
		assertTrue(sslCancelled[0]);

		WebChromeClient chrome = shadowOf((android.webkit.WebView) web).getWebChromeClient();
		List<Boolean> answers = new ArrayList<>();
		// Returning true means the app shows its own dialog. The confirm button then answers the
		// page's JsResult with true.
		assertTrue(chrome.onJsConfirm(null, url, "确定收藏？", new JsResult(r -> answers.add(r.getResult()))));
		clickInLatestDialog("确定收藏？", R.id.dialog_confirm);
		assertEquals(Arrays.asList(true), answers);
		JsResult alert = new JsResult(r -> answers.add(r.getResult()));
		// For this alert the confirm button cancels the JsResult and starts LoginActivity for a
		// result with request code 10007.
		assertTrue(chrome.onJsAlert(null, url, "请先登录", alert));
		clickInLatestDialog("请先登录", R.id.dialog_confirm);
		assertTrue(shadowOf(alert).wasCancelled());
		ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
		assertEquals(10007, login.requestCode);
	}

	private static void clickInLatestDialog(String text, int button) {
		// Returns the dialog shown last. The test checks it is showing and has the expected text,
		// clicks the button, and expects the click to dismiss it.
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing() && TestSupport.texts(dialog.getWindow().getDecorView()).contains(text));
		dialog.findViewById(button).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void customerServiceRowsAndTextSpansDialOpenCopyAndToggleEditing() {
		TestSupport.server();
		Activity activity = Robolectric.buildActivity(PcenterActivity.class).setup().get();
		View contact = activity.findViewById(R.id.pcenter_contact);
		// The click is repeated while the looper idles, because the dialog appears only once a
		// click opens it. idleUntil gives up after 10 s.
		assertTrue(TestSupport.idleUntil(() -> {
			contact.performClick();
			return ShadowDialog.getLatestDialog() != null;
		}));
		Dialog kefu = ShadowDialog.getLatestDialog();
		// The dialog lists three rows in layout order: landline, mobile and QQ.
		assertEquals(Arrays.asList("座机：010-65550123", "电话：13800138000", "QQ：800012345"),
				TestSupport.texts(kefu.getWindow().getDecorView()));
		kefu.findViewById(R.id.kefu_mobile).performClick();
		// Choosing a row both dismisses the dialog and starts the matching intent.
		assertFalse(kefu.isShowing());
		Intent dial = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL + " tel:13800138000", dial.getAction() + " " + dial.getDataString());
		contact.performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.kefu_qq).performClick();
		assertEquals("http://im.qq.com/mobileqq/", shadowOf(activity).getNextStartedActivity().getDataString());

		// buildClickableText makes the characters from start to end clickable. Type 0 dials them:
		// characters 3 to 15 of this text give 010-65550100.
		click(AppUtils.buildClickableText(activity, "电话：010-65550100", 3, 15, Color.BLUE, 0), 0);
		assertEquals("tel:010-65550100", shadowOf(activity).getNextStartedActivity().getDataString());
		click(AppUtils.buildClickableText(activity, "淘宝店铺：shop.example", 5, 17, Color.BLUE, 1), 0);
		assertEquals("https://shop.example", shadowOf(activity).getNextStartedActivity().getDataString());
		click(AppUtils.buildClickableText(activity, "官网：www.site.example", 3, 19, Color.BLUE, 2), 0);
		ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("www.site.example", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals("复制成功", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
		// 共用的提示不留住活动
		assertSame(activity.getApplicationContext(), ShadowToast.getLatestToast().getView().getContext());
		List<String> calls = new ArrayList<>();
		// Records each callback as text, so the order of calls can be compared as one list.
		CallbackRegistry.Callback callback = new CallbackRegistry.Callback() {
			@Override
			public void onChanged(int flag) {
				calls.add("edit " + flag);
			}

			@Override
			public void onRefresh() {
				calls.add("clear");
			}
		};
		CallbackRegistry.getInstance().addListener(callback);
		// The first span of the text starting 编辑 calls onChanged(1). On the text starting 完成 it
		// calls onChanged(0). The second span calls onRefresh.
		click(AppUtils.buildLinkText(activity, "编辑清空"), 0);
		click(AppUtils.buildLinkText(activity, "完成清空"), 0);
		click(AppUtils.buildLinkText(activity, "编辑清空"), 1);
		// CallbackRegistry is a singleton, so the listener is removed here; otherwise it would
		// still receive calls in later tests.
		CallbackRegistry.getInstance().removeListener(callback);
		assertEquals(Arrays.asList("edit 1", "edit 0", "clear"), calls);
	}

	private static void click(Spanned text, int span) {
		// Calls onClick with a null view, so these spans must work without the view they sit on.
		text.getSpans(0, text.length(), ClickableSpan.class)[span].onClick(null);
	}

	@Test
	public void screensShowLoadingFailureWithRetryContentAndHeader() {
		// With requests failing, the product screen must show its refresh text and hide the list.
		TestSupport.serverDown();
		Activity products = Robolectric.buildActivity(ProductActivity.class).setup().get();
		assertTrue(TestSupport.texts(products.getWindow().getDecorView()).contains("产品"));
		View refresh = products.findViewById(R.id.refresh_text);
		View list = products.findViewById(R.id.product_list);
		assertTrue(TestSupport.idleUntil(refresh::isShown));
		assertFalse(list.isShown());
		// Points requests back at the server before the retry, so the retry succeeds.
		TestSupport.server();
		refresh.performClick();
		// The progress view shows at once on the click, before any reply arrives.
		assertTrue(products.findViewById(R.id.loadingLayoutProgress).isShown());
		assertTrue(TestSupport.idleUntil(list::isShown));
		assertFalse(refresh.isShown());

		User user = new User();
		user.setId(1);
		user.setName("tester");
		// Saving a user means the history screen opens as a logged-in user, with its header text
		// set to the clear label.
		AppPreferences.getInstance(products).saveUser(user);
		ActivityController<MyHistoryActivity> screen = Robolectric.buildActivity(MyHistoryActivity.class).setup();
		Activity history = screen.get();
		TextView right = (TextView) history.findViewById(R.id.header_rignt_text);
		assertEquals(history.getString(R.string.pcenter_clear), right.getText().toString());
		assertTrue(right.isShown() && right.getMovementMethod() instanceof LinkMovementMethod);
		// 列表到达之前点编辑
		click((Spanned) right.getText(), 0);
		assertTrue(right.getText().toString().startsWith("完成"));
		history.findViewById(R.id.header_left_icon).performClick();
		assertTrue(history.isFinishing());
		// Takes the finished screen through pause, stop and destroy, so its teardown runs too.
		screen.pause().stop().destroy();
	}

	@Test
	public void unknownParserNameFallsBackToTheLastParser() {
		// The resolver is a singleton, so the parser picked by the previous call stays for the
		// next one.
		ResponseResolver resolver = ResponseResolver.getInstance();
		// This first call, with a known parser class name, sets the parser that an unknown name
		// will fall back to.
		resolver.resolve(JsonResultParser.class.getName(), "{\"code\":3}");
		// NoSuchParser does not resolve, so JsonResultParser parses the reply and reads code 4.
		ResultInfo fallback = (ResultInfo) resolver.resolve("com.rensavio.laowa.parser.NoSuchParser", "{\"code\":4}");
		assertEquals(4, fallback.getCode());
		// The JSON literal null gives a null result, not an exception.
		assertNull(resolver.resolve("com.rensavio.laowa.parser.NoSuchParser", "null"));
	}

	@Test
	public void replyWithoutCodeParsesAsCodeZero() {
		// A reply with no code field parses as code 0, so callers treat it as success.
		ResultInfo info = (ResultInfo) new JsonResultParser().parseString("{\"message\":\"已注册\",\"data\":{\"id\":7}}");
		assertEquals(0, info.getCode());
		// The data object comes back as its JSON text, {"id":7}.
		assertEquals("已注册 {\"id\":7}", info.getMessage() + " " + info.getData());
		// Input that is not JSON gives null, not an exception.
		assertNull(new JsonResultParser().parseString("<html>"));
	}
}
