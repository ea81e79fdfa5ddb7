/*
 * Tracks the app's open activities in one static stack so any screen can look up or close others.
 * Activities are pushed in the order they open, and the last element counts as the current one.
 * Most finish methods remove an entry from the stack and then call finish on it; finishAll
 * finishes every entry and clears the stack in one pass. exitApp builds on finishAll and then ends
 * the process. The stack is created only on the first push.
 */
package com.rensavio.laowa.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Stack;

public class AppManager {
	/**
	 * Shared through the static field by every caller; it stays null until the first pushActivity,
	 * which is why currentActivity checks for null.
	 */
	private static Stack<Activity> activityStack;
	private static AppManager instance;

	private AppManager() {
	}

	public static AppManager getInstance() {
		if (instance == null) {
			instance = new AppManager();
		}
		return instance;
	}

	public void pushActivity(Activity activity) {
		if (activityStack == null) {
			activityStack = new Stack<Activity>();
		}
		activityStack.add(activity);
	}

	/**
	 * Returns the most recently pushed activity, or null when nothing has been pushed yet or the
	 * stack is empty.
	 */
	public Activity currentActivity() {
		if (activityStack == null || activityStack.isEmpty()) {
			return null;
		}
		Activity activity = activityStack.lastElement();
		return activity;
	}

	/**
	 * Walks from the oldest entry to the newest and returns the first exact class match, so
	 * subclasses of cls never match.
	 */
	public Activity findActivity(Class<?> cls) {
		Iterator<Activity> it = activityStack.iterator();
		while (it.hasNext()) {
			Activity activity = it.next();
			if (activity.getClass().equals(cls)) {
				return activity;
			}
		}
		return null;
	}

	public void finishTop() {
		Activity activity = activityStack.lastElement();
		finishActivity(activity);
	}

	/**
	 * Removes the activity from the stack before finishing it; a null argument does nothing.
	 */
	public synchronized void finishActivity(Activity activity) {
		if (activity != null) {
			activityStack.remove(activity);
			activity.finish();
		}
	}

	/**
	 * Finishes every stacked activity whose class is exactly cls, so several instances of one
	 * screen all close.
	 */
	public synchronized void finishActivities(Class<?> cls) {
		// 遍历副本，finishActivity 会从栈中移除元素
		Iterator<Activity> it = new ArrayList<Activity>(activityStack).iterator();
		while (it.hasNext()) {
			Activity activity = it.next();
			if (activity.getClass().equals(cls)) {
				finishActivity(activity);
			}
		}
	}

	/**
	 * Finishes every stacked activity whose class differs from current, so all instances of
	 * current stay open.
	 */
	public synchronized void finishOthers(Class<?> current) {
		// 遍历副本，finishActivity 会从栈中移除元素
		Iterator<Activity> it = new ArrayList<Activity>(activityStack).iterator();
		while (it.hasNext()) {
			Activity activity = it.next();
			if (!activity.getClass().equals(current)) {
				finishActivity(activity);
			}
		}
	}

	/**
	 * Finishes entries in push order and skips nulls, then empties the stack once at the end
	 * instead of removing entries one by one.
	 */
	public void finishAll() {
		for (int i = 0, size = activityStack.size(); i < size; i++) {
			if (null != activityStack.get(i)) {
				activityStack.get(i).finish();
			}
		}
		activityStack.clear();
	}

	/**
	 * 退出应用程序
	 */
	public void exitApp(Context context) {
		// Order matters: close activities, report the exit to analytics, kill the package's
		// background processes, then exit; any exception on the way still ends in System.exit(0).
		try {
			finishAll();
			ActivityManager activityMgr = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
			// 对于统计分析，在应用退出时调用
			com.umeng.analytics.MobclickAgent.onKillProcess(context);
			activityMgr.killBackgroundProcesses(context.getPackageName());
			System.exit(0);
		} catch (Exception e) {
			System.exit(0);
		}
	}
}
