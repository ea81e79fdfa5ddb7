/*
 * Singleton over one private SharedPreferences file storing the logged-in user, the about-section
 * list and a first-launch flag. Each save or clear uses commit, which writes synchronously before
 * returning, so the change is stored as soon as the call ends.
 */
package com.rensavio.laowa.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.rensavio.laowa.model.pcenter.entity.User;

/**
 * 本地保存：登录用户、关于我们的栏目列表、是否第一次启动
 */
public class AppPreferences {
	private static final String NAME = "laowa";
	private static final String KEY_USER_ID = "user_id";
	private static final String KEY_USER_NAME = "user_name";
	private static final String KEY_USER_PASSWORD = "user_password";
	private static final String KEY_ABOUT_LIST = "about_list";
	private static final String KEY_FIRST_LAUNCH = "first_launch";

	private static AppPreferences instance;
	private SharedPreferences preferences;

	private AppPreferences(Context context) {
		// The application context is used, so the singleton keeps no reference to an Activity.
		preferences = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
	}

	public static synchronized AppPreferences getInstance(Context context) {
		if (instance == null) {
			instance = new AppPreferences(context);
		}
		return instance;
	}

	/**
	 * 没有登录时返回 null
	 */
	public User loadUser() {
		// The id key alone marks a login; a missing name or password comes back as null.
		if (!preferences.contains(KEY_USER_ID)) {
			return null;
		}
		User user = new User();
		user.setId(preferences.getInt(KEY_USER_ID, 0));
		user.setName(preferences.getString(KEY_USER_NAME, null));
		user.setPassword(preferences.getString(KEY_USER_PASSWORD, null));
		return user;
	}

	public void saveUser(User user) {
		// Writes all three keys in one commit so a reader never sees a partial user.
		preferences.edit().putInt(KEY_USER_ID, user.getId()).putString(KEY_USER_NAME, user.getName())
				.putString(KEY_USER_PASSWORD, user.getPassword()).commit();
	}

	/**
	 * 退出登录
	 */
	public void clearUser() {
		// Removes all three keys, so loadUser returns null afterwards.
		preferences.edit().remove(KEY_USER_ID).remove(KEY_USER_NAME).remove(KEY_USER_PASSWORD).commit();
	}

	/**
	 * 关于我们的栏目，格式为 "id-标题," 的连接
	 */
	public void saveAboutList(String aboutList) {
		preferences.edit().putString(KEY_ABOUT_LIST, aboutList).commit();
	}

	public void setFirstLaunch(boolean firstLaunch) {
		preferences.edit().putBoolean(KEY_FIRST_LAUNCH, firstLaunch).commit();
	}
}
