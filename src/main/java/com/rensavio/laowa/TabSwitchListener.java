/*
 * Lets modules request a tab switch by tag without referencing MainActivity.
 */
package com.rensavio.laowa;

/**
 * 接口在各个模块间传递切换Tab消息
 */
public interface TabSwitchListener {
    void switchTab(String key);
}
