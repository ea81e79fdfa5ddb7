/*
 * Process-wide list of title-bar callbacks; notifyChanged and notifyRefresh call every registered
 * listener in registration order.
 */
package com.rensavio.laowa.util;

import java.util.ArrayList;
import java.util.List;

/**
 * 标题栏文字链接的回调注册类：编辑/完成切换和清空
 */
public class CallbackRegistry {

	private static CallbackRegistry instance;

	private List<Callback> listeners = new ArrayList<Callback>();

	public static synchronized CallbackRegistry getInstance() {
		if (instance == null) {
			instance = new CallbackRegistry();
		}
		return instance;
	}

	public void addListener(Callback listener) {
		// Duplicates are ignored, so a listener added twice is still called once per notify.
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void removeListener(Callback listener) {
		listeners.remove(listener);
	}

	/**
	 * 1-进入编辑，0-完成编辑
	 */
	public void notifyChanged(int flag) {
		// Listeners must not add or remove entries during a notify, since the for-each loop walks
		// the live list.
		for (Callback listener : listeners) {
			listener.onChanged(flag);
		}
	}

	/**
	 * 清空
	 */
	public void notifyRefresh() {
		for (Callback listener : listeners) {
			listener.onRefresh();
		}
	}

	public interface Callback {
		void onChanged(int flag);

		void onRefresh();
	}
}
