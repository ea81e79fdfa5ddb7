package com.rensavio.laowa.model.pcenter.activity;

import com.rensavio.laowa.util.activities.BaseActivity;

/**
 * 新增、修改地址（未使用：地址管理由服务器网页完成）。
 */
public class ChangeAddressActivity extends BaseActivity {
}
