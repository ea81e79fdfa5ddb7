/*
 * Process-wide list of TabSwitchListener objects, so any module can ask every registered listener,
 * such as MainActivity, to switch tabs by tag through notifyTabChanged.
 */
package com.rensavio.laowa;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab切换监听器注册类，各模块可以注册自己的切换Tab的监听器
 */
public class TabListenerRegistry {

    private static TabListenerRegistry instance;
    private static Object LOCK = new Object();

    private List<TabSwitchListener> listeners;


    public TabListenerRegistry() {
        listeners = new ArrayList<TabSwitchListener>();
    }

    public static TabListenerRegistry getInstance() {

        // Lazily creates the shared instance; the second null check inside the lock keeps two
        // threads from each creating one.
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new TabListenerRegistry();
                }
            }
        }

        return instance;
    }

    /**
     * Duplicates are ignored, so each listener gets each notification at most once.
     */
    public void addListener(TabSwitchListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(TabSwitchListener listener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    /**
     * Calls listeners in registration order on the caller's thread; adding or removing a listener
     * from inside switchTab would make the ArrayList iterator throw
     * ConcurrentModificationException.
     */
    public void notifyTabChanged(String tag) {
        for (TabSwitchListener listener : listeners) {
            listener.switchTab(tag);
        }
    }
}
