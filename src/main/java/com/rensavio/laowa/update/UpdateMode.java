/*
 * Which of three update flows applies: user choice, forced or silent.
 */
package com.rensavio.laowa.update;

/**
 * 更新方式：用户选择、强制更新、静默更新
 */
public enum UpdateMode {
	USER_SELECT, FORCE_UPDATE, SILENT_UPDATE
}
