package com.rensavio.laowa.util.activities;

/**
 * MainActivity 五个标签页各自的根画面的基类
 */
public class BaseHomeActivity extends BaseActivity {
}
