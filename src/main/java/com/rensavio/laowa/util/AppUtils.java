/*
 * Static helpers for screen metrics, HTTP header checks, unit conversion, input checks, date
 * formatting, network state, clickable text, launching other apps, and a comma-and-dash text form
 * for AboutType lists. initScreenMetrics writes into AppConstants fields that other code, such as
 * DialogUtils, reads afterwards. ActionSpan turns taps on styled text into dialing, browsing,
 * copying or CallbackRegistry notifications. parseKeyValues and joinKeyValues convert between
 * "id-title," strings and AboutType lists.
 */
package com.rensavio.laowa.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.rensavio.laowa.model.about.type.AboutType;
import com.rensavio.laowa.update.UrlEncoder;

import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppUtils {
	/**
	 * Shared by all spans, so only the first copy in the process shows a toast and later copies
	 * stay silent.
	 */
	private static boolean firstToast = true;
	/**
	 * Day-level pattern used by formatTimestamp when the caller passes no format.
	 */
	private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

	/**
	 * 获取屏幕分辨率
	 * 
	 * @param context
	 */
	public static void initScreenMetrics(Context context) {
		// Reads the default display and overwrites AppConstants width, height and density on every
		// call, so the values follow the current orientation.
		DisplayMetrics dm = new DisplayMetrics();
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		display.getMetrics(dm);

		AppConstants.SCREEN_WIDTH = dm.widthPixels;
		AppConstants.SCREEN_HEIGHT = dm.heightPixels;
		AppConstants.SCREEN_DENSITY = dm.density;
	}

	/**
	 * Uses only the first Content-Length value; returns -1 when headers is null, the key is
	 * missing or its list is empty, and a non-numeric value throws NumberFormatException.
	 */
	public static long getContentLength(Map<String, List<String>> headers) {
		long length = -1;
		if(headers!=null){
			List<String> lengthHeaders = headers.get("Content-Length");
			if(lengthHeaders!=null && lengthHeaders.size() > 0){
				length = Long.parseLong(lengthHeaders.get(0));
			}
		}
		return length;
	}
	
	/**
	 * Encodes the address with UrlEncoder, sends a HEAD request with a 15 second connect timeout
	 * and reads the headers before disconnecting; any exception is printed and null is returned.
	 */
	public static Map<String, List<String>> fetchHeaders(String address){
		Map<String, List<String>> headers = null;
		try {
			String url = UrlEncoder.encode(address);
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(15000);
			conn.setRequestMethod("HEAD");
			conn.connect();
			headers = conn.getHeaderFields();
			conn.disconnect();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return headers;
	}

	/**
	 * 根据手机的分辨率从dp 的单位转成为px 
	 */
	public static int dp2px(Context context, float dp) {
		float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5
		// + 0.5 = 5.0, so 5.
		return (int) (dp * scale + 0.5f);
	}

	/**
	 * 判断手机号码格式(11位)
	 * 
	 * @param mobile
	 * @return
	 */
	public static boolean isMobileNumber(String mobile) {
		// Needs exactly 11 digits starting with 1; matches() tests the whole string.
		String regex = "^1[3|4|5|7|8][0-9]\\d{8}$";
		Pattern pattern = Pattern.compile(regex);
		Matcher matcher = pattern.matcher(mobile);
		return matcher.matches();
	}

	public static String formatTimestamp(SimpleDateFormat format, String timestampSeconds) {
		// Turns seconds into milliseconds by appending three zeros as text: "1500000000" becomes
		// 1500000000000; non-numeric input throws NumberFormatException.
		long timestamp = Long.valueOf(timestampSeconds + "000");
		if(format == null){
			format = dateFormat;
		}
		return format.format(timestamp);
	}

	/**
	 * 验证是否存在可用的网络
	 * @param context
	 * @return
	 */
	public static boolean isNetworkAvailable(Context context) {
		// True only when an active network exists and reports connected; the result is logged at
		// error level either way.
		ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
		if (networkInfo != null && networkInfo.isConnected()) {
			LaowaLog.logError("isNetWorkAvailable is true");
			return true;
		} else {
			LaowaLog.logError("isNetWorkAvailable is false");
			return false;
		}
	}

	/**
	 * Colors the range from start up to end and makes it clickable; the span receives the whole
	 * content, not just the range, so onClick works on the full string.
	 */
	@SuppressWarnings("static-access")
	public static SpannableString buildClickableText(Context context, String content, int start, int end, int textColor, int action) {
		ForegroundColorSpan colorSpan = new ForegroundColorSpan(textColor);
		SpannableString text = new SpannableString(content);
		text.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		text.setSpan(new ActionSpan(context, content, action), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return text;
	}

	/**
	 * The first two characters carry action 3 and the rest action 4; content shorter than two
	 * characters makes setSpan throw.
	 */
	@SuppressWarnings("static-access")
	public static SpannableString buildLinkText(Context context, String content) {
		SpannableString text = new SpannableString(content);
		text.setSpan(new ActionSpan(context, content, 3), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		text.setSpan(new ActionSpan(context, content, 4), 2, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return text;
	}

	/**
	 * When the package is installed, opens its chat screen by URI scheme with request code 101;
	 * otherwise opens a web page in the browser.
	 */
	public static void openQqChat(Fragment fragment, String qq) {
		if (isPackageInstalled(fragment.getActivity(), "com.tencent.mobileqq")) {
			String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qq;
			fragment.startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), 101);
		} else {
			Uri uri = Uri.parse("http://im.qq.com/mobileqq/");
			Intent it = new Intent(Intent.ACTION_VIEW, uri);
			fragment.startActivity(it);
		}
	}

	/**
	 * 传入需要判断的包名apkName，如判断qq just isPackageInstalled("com.tencent.mobileqq")
	 * 
	 * @param context
	 * @param apkName
	 * @return
	 */
	public static boolean isPackageInstalled(Context context, String apkName) {
		// Collects every installed package name, then tests membership; flag 0 asks for no extra
		// package details.
		List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
		List<String> packageList = new ArrayList<String>();
		if (packages != null) {
			for (int i = 0; i < packages.size(); i++) {
				PackageInfo packageInfo = packages.get(i);
				packageList.add(packageInfo.packageName);
			}
		}

		return packageList.contains(apkName);
	}

	/**
	 * 根据电话号码拨打电话
	 * 
	 * @param mobile
	 */
	public static void dialPhone(Context context, String mobile) {
		// ACTION_DIAL only opens the dialer with the number filled in; NEW_TASK lets a
		// non-activity context start it.
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile));
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/**
	 * 点击事件触发。0-拨打电话，1-打开网址，2-复制文本，3-编辑切换，4-刷新
	 */
	@SuppressWarnings("unused")
	private static class ActionSpan extends ClickableSpan {
		/**
		 * Holds the full span text and an action code; onClick dispatches on the code, and codes
		 * outside 0 to 4 do nothing.
		 */
		String text;
		int action;
		boolean pending;
		Context context;

		public ActionSpan(Context context, String text, int action) {
			this.text = text;
			this.action = action;
			this.context = context;
		}

		/**
		 * Does not call super, so the default link color is not applied either; buildClickableText
		 * adds its own ForegroundColorSpan.
		 */
		@Override
		public void updateDrawState(TextPaint ds) {
			ds.setUnderlineText(false); // 去掉下划线
		}

		@Override
		public void onClick(View widget) {
			LaowaLog.logError("xll", action + "why????");
			if (action == 0) {
				// With a full-width colon, the part after the first one is dialed: "Tel：123" dials
				// "123".
				dialPhone(context, text.contains("：") ? text.split("：")[1] : text);
			} else if (action == 1) {
				Intent intent = new Intent();
				intent.setAction("android.intent.action.VIEW");
				if (text.contains("：")) {
					// Replaces the field, so later clicks on the same span start from the stripped
					// value.
					text = text.split("：")[1];
				}
				// The scheme is always prefixed, so the text must be a host and path without one.
				Uri content_url = Uri.parse("https://" + text);
				intent.setData(content_url);
				context.startActivity(intent);
			} else if (action == 2) {
				if (text.contains("：")) {
					text = text.split("：")[1];
				}
				ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
				ClipData clip = ClipData.newPlainText("simple text", text);
				clipboardManager.setPrimaryClip(clip);

				// Copying always reaches the clipboard, but the toast appears only while the
				// shared flag is still true.
				if (firstToast) {
					firstToast = false;
					MessageToast.createToast(context, "复制成功", Toast.LENGTH_SHORT).show();
				}
			} else if (action == 3) {
				// Notifies 1 when the text contains the marker string and 0 otherwise.
				if (text.contains("编辑")) {
					CallbackRegistry.getInstance().notifyChanged(1);
				} else {
					CallbackRegistry.getInstance().notifyChanged(0);
				}
			} else if (action == 4) {
				CallbackRegistry.getInstance().notifyRefresh();
			}
		}
	}
	
	/**
	 * Parses only when a comma is present: "5-A,7-B," gives two items, but a lone "5-A" gives an
	 * empty list; String.split drops the trailing empty piece, and a title keeps only the text
	 * before a second dash.
	 */
	public static ArrayList parseKeyValues(String keyVal){
		ArrayList keyValues = new ArrayList();
		if(keyVal.length() > 0 && keyVal.contains(",")){
			String[] tagArray = keyVal.split(",");
			for(String tagt : tagArray){
				AboutType at = new AboutType();
				at.setArticleId(tagt.split("-")[0]);
				at.setTitle(tagt.split("-")[1]);
				keyValues.add(at);
			}
		}
		
		return keyValues;
	}
	
	/**
	 * Writes "id-title," for each item, trailing comma included, which parseKeyValues accepts
	 * back; a null list gives an empty string.
	 */
	public static String joinKeyValues(ArrayList<AboutType> keyValues){
		String tt = new String();
		if(keyValues!=null){
			int stageLength = keyValues.size();
			for(int i = 0 ; i < stageLength ; i ++){
				AboutType at = keyValues.get(i);
				tt = tt + at.getArticleId() + "-" + at.getTitle() + ",";
			}
		}
		return tt;
	}

	/**
	 * True for null, empty or the literal text "null"; any other value, whitespace-only included,
	 * is logged and gives false.
	 */
	public static boolean isBlank(String result) {
		boolean isBlank = true;
		if (result == null || "".equals(result) || "null".equals(result) || TextUtils.isEmpty(result)) {
			isBlank = true;
		} else {
			isBlank = false;
			LaowaLog.logError("xll", result);
		}
		return isBlank;
	}
}
