/*
 * Drives the Personal-centre screens under Robolectric against the server started by
 * TestSupport.server(), which stores registered users, viewed history and favourites. Every test
 * begins logged out. Activities are built through start, which records each controller so
 * closeAndLogOut can pause, stop and destroy them after the test before clearing the saved user
 * and the sign-in system properties. Helpers chain the real screens: register and login fill and
 * submit the forms; view opens a product page and fetches it itself to record history or a
 * favourite; link, confirm and dialogTexts work the header's edit links and the confirmation
 * dialog. newName gives each registration in a run a fresh name.
 */
package com.rensavio.laowa.pcenter;

import static com.rensavio.laowa.TestSupport.idleUntil;
import static com.rensavio.laowa.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.rensavio.laowa.MainActivity;
import com.rensavio.laowa.R;
import com.rensavio.laowa.TestSupport;
import com.rensavio.laowa.model.pcenter.activity.LoginActivity;
import com.rensavio.laowa.model.pcenter.activity.MyCollectActivity;
import com.rensavio.laowa.model.pcenter.activity.MyHistoryActivity;
import com.rensavio.laowa.model.pcenter.activity.MyMessageActivity;
import com.rensavio.laowa.model.pcenter.activity.PcenterActivity;
import com.rensavio.laowa.model.pcenter.activity.PcenterWebActivity;
import com.rensavio.laowa.model.pcenter.activity.RegisterActivity;
import com.rensavio.laowa.model.pcenter.adapter.ProductAdapter;
import com.rensavio.laowa.model.pcenter.entity.User;
import com.rensavio.laowa.model.product.activity.ProductDetailActivity;
import com.rensavio.laowa.model.product.bean.Product;
import com.rensavio.laowa.util.AppPreferences;
import com.rensavio.laowa.util.IntentKeys;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The Personal-centre tab's jobs against the stand-in server, which keeps the users, history and favourites. */
@RunWith(RobolectricTestRunner.class)
public class PcenterJobsTest {
	/**
	 * Counter appended to every generated name; it is static, so it keeps counting across the test
	 * instances JUnit creates.
	 */
	private static int names;
	/**
	 * Controllers of the activities built by start during the current test; JUnit creates a new
	 * instance for each test, so the list starts empty each time.
	 */
	private final List<ActivityController<?>> started = new ArrayList<>();

	@Before
	public void loggedOut() {
		TestSupport.server();
		// Removes any saved user so each test starts logged out.
		prefs().clearUser();
	}

	@After
	public void closeAndLogOut() {
		for (ActivityController<?> c : started) {
			// Each started activity is driven through pause, stop and destroy, so none is left
			// resumed after its test.
			c.pause().stop().destroy();
		}
		prefs().clearUser();
		// Clears the properties that platformSignInLogsInOnlyWithAnAccount sets for the weixin
		// sign-in.
		System.clearProperty("umeng.weixin.openid");
		System.clearProperty("umeng.weixin.screen_name");
	}

	@Test
	public void registeringFromLoginShowsTheNameInPersonalCentre() {
		PcenterActivity pcenter = start(PcenterActivity.class, null);
		// Logged out, the screen shows the login prompt and hides the exit button.
		assertEquals("点击登录", text(pcenter, R.id.login_text));
		assertFalse(pcenter.findViewById(R.id.exit_btn).isShown());
		// History needs a user, so logged out the tap only toasts.
		pcenter.findViewById(R.id.pcenter_history).performClick();
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

		pcenter.findViewById(R.id.pcenter_login).performClick();
		// Robolectric records but does not run startActivityForResult, so the test builds each
		// screen from the recorded intent and hands results back with receiveResult.
		Intent toLogin = shadowOf(pcenter).getNextStartedActivityForResult().intent;
		LoginActivity login = start(LoginActivity.class, toLogin);
		login.findViewById(R.id.register_btn).performClick();
		Intent toRegister = shadowOf(login).getNextStartedActivityForResult().intent;
		String name = newName();
		// A successful registration ends RegisterActivity with result code 10010; handing it to
		// the login screen makes that screen finish with its own result.
		int registered = shadowOf(register(toRegister, name, "pw")).getResultCode();
		assertEquals(10010, registered);
		shadowOf(login).receiveResult(toRegister, registered, null);
		assertTrue(login.isFinishing());
		// Passing the login's result to the personal centre makes it show the saved user's name
		// and the exit button.
		shadowOf(pcenter).receiveResult(toLogin, shadowOf(login).getResultCode(), null);

		assertEquals(name, text(pcenter, R.id.login_name));
		assertFalse(pcenter.findViewById(R.id.login_text).isShown());
		assertTrue(pcenter.findViewById(R.id.exit_btn).isShown());
	}

	@Test
	public void logOutThenLogInWithThePassword() {
		String name = newName();
		// Registering with a null intent also saves that user, so the personal centre opens logged
		// in.
		register(null, name, "secret");
		PcenterActivity pcenter = start(PcenterActivity.class, null);
		pcenter.findViewById(R.id.exit_btn).performClick();
		// The exit dialog's texts in layout order: title, question, cancel, confirm.
		assertEquals(Arrays.asList("退出账号", "确认退出登录？", "取消", "确定"), dialogTexts());
		// Cancelling closes the dialog and keeps the user logged in.
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_cancel).performClick();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(name, user().getName());
		pcenter.findViewById(R.id.exit_btn).performClick();
		// Confirming removes the saved user and returns the screen to the login prompt.
		confirm();
		assertNull(user());
		assertEquals("点击登录", text(pcenter, R.id.login_text));
		assertFalse(pcenter.findViewById(R.id.exit_btn).isShown());

		pcenter.findViewById(R.id.pcenter_login).performClick();
		Intent toLogin = shadowOf(pcenter).getNextStartedActivityForResult().intent;
		LoginActivity login = login(toLogin, name, "secret");
		// The login runs asynchronously; the screen finishes once the server accepts the name and
		// password, and the password is saved with the user.
		assertTrue(idleUntil(login::isFinishing));
		assertEquals("secret", user().getPassword());
		shadowOf(pcenter).receiveResult(toLogin, shadowOf(login).getResultCode(), null);
		assertEquals(name, text(pcenter, R.id.login_name));
	}

	@Test
	public void refusedLoginKeepsTheUserLoggedOut() throws Exception {
		String name = newName();
		register(null, name, "right");
		// Registering logged the new user in, so the saved user is cleared again before the wrong
		// password is tried.
		prefs().clearUser();
		LoginActivity login = login(null, name, "wrong");
		// A refused login toasts the server's message, stays open and saves no user.
		assertTrue(idleUntil(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast())));
		assertFalse(login.isFinishing());
		assertNull(user());

		// code 0 without a user id counts as refused too, and empties the password
		try (AutoCloseable blank = TestSupport.replyWith("{\"code\":0,\"message\":\"账号未激活\",\"data\":\"\"}")) {
			// While blank is open the login gets this reply: code 0 but an empty data value.
			login = login(null, name, "right");
			assertTrue(idleUntil(() -> "账号未激活".equals(ShadowToast.getTextOfLatestToast())));
		}
		// After that reply the password field is empty.
		assertEquals("", text(login, R.id.login_pass));
		assertFalse(login.isFinishing());
		assertNull(user());
	}

	@Test
	public void platformSignInLogsInOnlyWithAnAccount() {
		LoginActivity login = start(LoginActivity.class, null);
		// With no account provided for it, the qq button only toasts and leaves the screen open.
		login.findViewById(R.id.login_qq).performClick();
		assertEquals("授权取消", ShadowToast.getTextOfLatestToast());
		assertFalse(login.isFinishing());
		assertNull(user());

		String screenName = newName();
		// These properties give the weixin sign-in an open id and a screen name; with them the
		// login finishes with result code 10008 and saves the user under the screen name.
		System.setProperty("umeng.weixin.openid", "wx-" + screenName);
		System.setProperty("umeng.weixin.screen_name", screenName);
		login.findViewById(R.id.login_weixin).performClick();
		assertTrue(idleUntil(login::isFinishing));
		assertEquals(10008, shadowOf(login).getResultCode());
		assertEquals(screenName, user().getName());
	}

	@Test
	public void registerSuggestsEmailsAndRefusesATakenName() {
		String name = newName();
		// The name is registered first so that registering it again in the form below is refused.
		register(null, name, "pw");
		RegisterActivity register = start(RegisterActivity.class, null);
		AutoCompleteTextView email = register.findViewById(R.id.register_email);
		// The register button starts disabled and becomes enabled once the email field has text.
		assertFalse(register.findViewById(R.id.register_btn).isEnabled());
		email.setText("tom");
		assertTrue(register.findViewById(R.id.register_btn).isEnabled());
		// Typed text without @ gives several suggestions, each being that text followed by @ and a
		// domain; for "tom@q" the adapter offers none.
		assertTrue(email.getAdapter().getCount() > 1);
		for (int i = 0; i < email.getAdapter().getCount(); i++) {
			assertTrue(((String) email.getAdapter().getItem(i)).matches("tom@.+"));
		}
		email.setText("tom@q");
		assertEquals(0, email.getAdapter().getCount());

		((TextView) register.findViewById(R.id.register_name)).setText(name);
		((TextView) register.findViewById(R.id.register_pass)).setText("pw");
		register.findViewById(R.id.register_btn).performClick();
		// The refusal arrives as a toast naming the taken name, and the screen stays open.
		assertTrue(idleUntil(() -> ("用户名 " + name + " 已被注册").equals(ShadowToast.getTextOfLatestToast())));
		assertFalse(register.isFinishing());
	}

	@Test
	public void rowsOpenTheirScreens() {
		register(null, newName(), "pw");
		// The account pages are web pages whose URL ends with the user id parameter; web() joins
		// URL and title with one space.
		String uid = "&uid=" + user().getId();
		PcenterActivity pcenter = start(PcenterActivity.class, null);
		String page = "http://app.store.example/shop/mobile/index.php?m=default&c=user&a=";
		// Logged in, the login row opens the account page instead of the login screen.
		assertEquals(page + "account_detail" + uid + " 个人信息", web(opened(pcenter, R.id.pcenter_login)));
		assertEquals(page + "order_list" + uid + " 我的订单", web(opened(pcenter, R.id.pcenter_order)));
		assertEquals(page + "address_list" + uid + " 地址管理", web(opened(pcenter, R.id.pcenter_address)));
		assertEquals(MyHistoryActivity.class.getName(), opened(pcenter, R.id.pcenter_history).getComponent().getClassName());
		assertEquals(MyCollectActivity.class.getName(), opened(pcenter, R.id.pcenter_collect).getComponent().getClassName());
		assertEquals(MyMessageActivity.class.getName(), opened(pcenter, R.id.pcenter_message).getComponent().getClassName());
		// The forum row only toasts.
		pcenter.findViewById(R.id.pcenter_forum).performClick();
		assertEquals("暂无内容", ShadowToast.getTextOfLatestToast());
		pcenter.findViewById(R.id.pcenter_contact).performClick();
		// The contact row opens a dialog, whose texts are joined into one string and checked for
		// the three contact numbers.
		String kefu = dialogTexts().toString();
		assertTrue(kefu, kefu.contains("010-65550123") && kefu.contains("13800138000") && kefu.contains("800012345"));
	}

	@Test
	public void updateRowChecksForAnUpdateFromTheTab() {
		MainActivity main = start(MainActivity.class, null);
		// The tab switch completes asynchronously, so the test waits until the current activity is
		// the personal centre before tapping its update row.
		main.switchTab(MainActivity.TAB_PCENTER);
		assertTrue(idleUntil(() -> main.getCurrentActivity() instanceof PcenterActivity));
		main.getCurrentActivity().findViewById(R.id.pcenter_update).performClick();
		assertTrue(idleUntil(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast())));
	}

	@Test
	public void keepLoginOfAnUnknownUserToastsTheMessage() {
		// A saved user whose id the server does not know; starting the personal centre checks the
		// saved login and toasts the server's message.
		User ghost = new User();
		ghost.setId(99999);
		prefs().saveUser(ghost);
		start(PcenterActivity.class, null);
		assertTrue(idleUntil(() -> "用户不存在，请重新登录".equals(ShadowToast.getTextOfLatestToast())));
	}

	@Test
	public void viewedProductIsListedInHistoryAndOpens() throws Exception {
		register(null, newName(), "pw");
		User user = user();
		// Opening product 1 without collecting records it in the user's history only.
		view(user, "1", false);
		MyHistoryActivity history = start(MyHistoryActivity.class, null);
		AdapterView<?> grid = grid(history, 1);
		assertEquals(Arrays.asList("铝合金三脚架"), texts(grid));
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		Intent detail = shadowOf(history).getNextStartedActivity();
		assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
		// Opening from history passes the logged-in user's id as an int extra.
		assertEquals(user.getId(), detail.getIntExtra(IntentKeys.EXTRA_USER_ID, 0));
	}

	@Test
	public void deletingOneOfTwoKeepsTheOther() throws Exception {
		register(null, newName(), "pw");
		User user = user();
		view(user, "1", false);
		view(user, "2", false);
		MyHistoryActivity history = start(MyHistoryActivity.class, null);
		AdapterView<?> grid = grid(history, 2);
		// History lists the most recently viewed product first: product 2 was viewed last and
		// appears first.
		assertEquals(Arrays.asList("双肩相机包", "铝合金三脚架"), texts(grid));
		// Removes the first cell, which is product 2.
		deleteFirst(history, grid, "清除足迹");
		assertTrue(idleUntil(() -> texts(grid).equals(Arrays.asList("铝合金三脚架"))));
		// the deleted selection is forgotten: 编辑 then 完成 leaves edit mode without asking again
		Dialog asked = ShadowDialog.getLatestDialog();
		// With nothing ticked, the two taps enter and leave edit mode without opening a dialog, so
		// the latest dialog is still the delete one.
		link(history, 0);
		link(history, 0);
		assertSame(asked, ShadowDialog.getLatestDialog());
		assertTrue(text(history, R.id.header_rignt_text).startsWith("编辑"));
	}

	@Test
	public void recycledCellShowsItsOwnProductsTick() {
		// Only the first of the two products is selected.
		ArrayList<Product> products = new ArrayList<>(Arrays.asList(new Product(), new Product()));
		products.get(0).setSelect(true);
		ProductAdapter adapter = new ProductAdapter(RuntimeEnvironment.getApplication(), products);
		FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
		View cell = adapter.getView(0, null, parent);
		CheckBox tick = cell.findViewById(R.id.ihpro_check);
		assertTrue(tick.isChecked());
		// Reusing the first cell for the second product returns the same view with its tick
		// cleared, while the first product keeps its own selection.
		assertSame(cell, adapter.getView(1, cell, parent));
		assertFalse(tick.isChecked());
		assertTrue(products.get(0).isSelect());
	}

	@Test
	public void clearAllEmptiesTheHistory() throws Exception {

		register(null, newName(), "pw");
		view(user(), "1", false);
		MyHistoryActivity history = start(MyHistoryActivity.class, null);
		AdapterView<?> grid = grid(history, 1);
		// Character 3 lies past the two-character edit link, so this tap hits the clear-all span.
		link(history, 3);
		assertEquals("清空足迹", dialogTexts().get(0));
		confirm();
		// The emptied history shows its empty text and hides the grid.
		assertTrue(idleUntil(() -> history.findViewById(R.id.collect_text).isShown()));
		assertEquals("暂无足迹", text(history, R.id.collect_text));
		assertFalse(grid.isShown());
	}

	@Test
	public void favouritesListDeleteAndClear() throws Exception {
		register(null, newName(), "pw");
		User user = user();
		// Passing true also fetches the page's collect link, which adds the product to the
		// favourites.
		view(user, "1", true);
		view(user, "2", true);
		MyCollectActivity collect = start(MyCollectActivity.class, null);
		AdapterView<?> grid = grid(collect, 2);
		deleteFirst(collect, grid, "删除收藏");
		assertTrue(idleUntil(() -> texts(grid).equals(Arrays.asList("铝合金三脚架"))));
		// Clearing all favourites leaves the empty text shown.
		link(collect, 3);
		confirm();
		assertTrue(idleUntil(() -> collect.findViewById(R.id.collect_text).isShown()));
		assertEquals("暂无收藏", text(collect, R.id.collect_text));
	}

	@Test
	public void messageOpensInWebPageWhoseBackStepsBackThenCloses() {
		register(null, newName(), "pw");
		MyMessageActivity messages = start(MyMessageActivity.class, null);
		AdapterView<?> list = messages.findViewById(R.id.mymessage_list);
		// The messages load asynchronously, so the test waits for at least one row.
		assertTrue(idleUntil(() -> list.getChildCount() > 0));
		assertEquals("订单发货通知说明", texts(list).get(0));
		list.performItemClick(list.getChildAt(0), 0, 0);
		Intent open = shadowOf(messages).getNextStartedActivity();
		assertEquals("http://app.store.example/shop/mobile/index.php?m=default&c=message&a=info&id=1 消息详情", web(open));

		PcenterWebActivity web = start(PcenterWebActivity.class, open);
		assertEquals("消息详情", text(web, R.id.header_title));
		WebView page = web.findViewById(R.id.pro_detail_web);
		// PcenterWebActivity loads exactly the URL from the intent's EXTRA_URL.
		assertEquals(open.getStringExtra(IntentKeys.EXTRA_URL), shadowOf(page).getLastLoadedUrl());
		// setCanGoBack makes the shadow report a page history: with it, the back icon steps the
		// WebView back once and keeps the screen; without it, the same icon finishes the screen.
		shadowOf(page).setCanGoBack(true);
		web.findViewById(R.id.header_left_icon).performClick();
		assertEquals(1, shadowOf(page).getGoBackInvocations());
		assertFalse(web.isFinishing());
		shadowOf(page).setCanGoBack(false);
		web.findViewById(R.id.header_left_icon).performClick();
		assertTrue(web.isFinishing());
	}

	private RegisterActivity register(Intent intent, String name, String password) {
		// With a null intent the screen is built on its own and nobody receives its result.
		RegisterActivity register = start(RegisterActivity.class, intent);
		((TextView) register.findViewById(R.id.register_name)).setText(name);
		((TextView) register.findViewById(R.id.register_email)).setText(name + "@example.com");
		((TextView) register.findViewById(R.id.register_pass)).setText(password);
		register.findViewById(R.id.register_btn).performClick();
		// The helper waits until the screen finishes, which happens after the server accepts the
		// registration; the taken-name test shows that a refused one stays open.
		assertTrue(idleUntil(register::isFinishing));
		return register;
	}

	private LoginActivity login(Intent intent, String name, String password) {
		LoginActivity login = start(LoginActivity.class, intent);
		((TextView) login.findViewById(R.id.login_name)).setText(name);
		((TextView) login.findViewById(R.id.login_pass)).setText(password);
		login.findViewById(R.id.login_btn).performClick();
		// Returns without waiting, so each caller waits either for the screen to finish or for a
		// toast.
		return login;
	}

	/** Opens the product's page as the user; the test plays the WebView: it fetches the page (and taps 加入收藏). */
	private void view(User user, String id, boolean collect) throws Exception {
		Product product = new Product();
		// The product URL carries the id, which is how history and favourites tell the products
		// apart.
		product.setmUrl("http://app.store.example/shop/mobile/index.php?m=default&c=goods&a=index&id=" + id);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class)
				.putExtra(IntentKeys.EXTRA_PRODUCT, product).putExtra(IntentKeys.EXTRA_USER_ID, user.getId());
		ProductDetailActivity detail = start(ProductDetailActivity.class, intent);
		// Fetching the URL the activity loaded does what the WebView would do and records the view
		// for history; the pattern takes the first href that contains a=collect.
		Matcher link = Pattern.compile("href=\"([^\"]*a=collect[^\"]*)\"")
				.matcher(fetch(shadowOf((WebView) detail.findViewById(R.id.pro_detail_web)).getLastLoadedUrl()));
		// The collect link is required only when collecting; fetching it, with &amp; turned back
		// into &, performs the request a tap on the page would send.
		if (collect) {
			assertTrue(link.find());
			fetch(link.group(1).replace("&amp;", "&"));
		}
	}

	private static String fetch(String url) throws Exception {
		// Reads the whole body as UTF-8; try-with-resources closes the stream even when reading
		// throws.
		try (InputStream in = new URL(url).openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	private static AdapterView<?> grid(Activity screen, int count) {
		AdapterView<?> grid = screen.findViewById(R.id.collect_list);
		// Waits until the grid has exactly count cells, which also waits for the asynchronous load
		// to finish.
		assertTrue(idleUntil(() -> grid.getChildCount() == count));
		return grid;
	}

	/** 编辑, tick the first cell, 完成, confirm. */
	private static void deleteFirst(Activity screen, AdapterView<?> grid, String dialogTitle) {
		// The first tap enters edit mode, after which the header text starts with the finish
		// label.
		link(screen, 0);
		assertTrue(text(screen, R.id.header_rignt_text).startsWith("完成"));
		// The check boxes appear asynchronously after edit mode starts, so the test waits for the
		// first one before clicking the cell.
		assertTrue(idleUntil(() -> grid.getChildAt(0).findViewById(R.id.ihpro_check).isShown()));
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		// With one cell ticked, leaving edit mode asks for confirmation in a dialog.
		link(screen, 0);
		assertEquals(dialogTitle, dialogTexts().get(0));
		confirm();
	}

	/** Taps the header's right link at a character: the first two toggle edit mode, the rest clears all. */
	private static void link(Activity screen, int at) {
		// getSpans over [at, at + 1) finds the clickable span covering that character, and onClick
		// runs it as a tap would; index 0 requires a span to exist there.
		TextView right = screen.findViewById(R.id.header_rignt_text);
		((Spanned) right.getText()).getSpans(at, at + 1, ClickableSpan.class)[0].onClick(right);
	}

	private static void confirm() {
		// Presses the confirm button of the most recently shown dialog.
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
	}

	private static List<String> dialogTexts() {
		// Texts from the dialog window's decor view, in layout order.
		return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
	}

	private static Intent opened(Activity pcenter, int row) {
		// Clicks the row and removes the intent it started from the shadow's queue.
		pcenter.findViewById(row).performClick();
		return shadowOf(pcenter).getNextStartedActivity();
	}

	private static String web(Intent intent) {
		assertEquals(PcenterWebActivity.class.getName(), intent.getComponent().getClassName());
		// Asserts that the intent targets PcenterWebActivity, then joins its URL and title with
		// one space.
		return intent.getStringExtra(IntentKeys.EXTRA_URL) + " " + intent.getStringExtra(IntentKeys.EXTRA_TITLE);
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	private static AppPreferences prefs() {
		// Preferences of the application, where the logged-in user is stored.
		return AppPreferences.getInstance(RuntimeEnvironment.getApplication());
	}

	private static User user() {
		// Gives null when no user is saved, as the logout and refused-login tests assert.
		return prefs().loadUser();
	}

	private static String newName() {
		// Joins the last five digits of nanoTime with the counter: nanoTime 123456789 and counter
		// 2 give user56789x2, and the counter keeps names within a run distinct even if the time
		// digits repeat.
		return "user" + System.nanoTime() % 100000 + "x" + names++;
	}

	private <T extends Activity> T start(Class<T> type, Intent intent) {
		// setup() brings the activity to resumed, and the controller is recorded so closeAndLogOut
		// can end it after the test.
		ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
		started.add(c);
		return c.get();
	}
}
