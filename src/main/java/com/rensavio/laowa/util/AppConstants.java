/*
 * Static values shared app-wide: screen metrics filled at runtime, a title-bar mode flag and email
 * suffix suggestions.
 */
package com.rensavio.laowa.util;

/**
 * 全局常量；屏幕尺寸由 AppUtils.initScreenMetrics 写入。
 */
public class AppConstants {
	/**
	 * Zero until written, so read these only after the metrics are initialised.
	 */
	public static int SCREEN_WIDTH;
	public static int SCREEN_HEIGHT;
	public static float SCREEN_DENSITY;

	/**
	 * 标题栏左侧显示返回按钮
	 */
	public static final int CURRENT_INDEX = 1;

	/**
	 * 注册时输入用户名后提示的邮箱后缀
	 */
	public static final String[] EMAIL_SUFFIXES = { "@qq.com", "@163.com", "@126.com", "@sina.com", "@gmail.com" };
}
