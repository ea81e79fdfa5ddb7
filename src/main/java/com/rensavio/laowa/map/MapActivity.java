/*
 * Hosts a MapFragment as the whole content view and reports this activity's pause and resume to
 * the Umeng analytics agent. The fragment is added only when there is no saved state, so a
 * recreated activity relies on the fragment manager to restore it instead of adding a second copy.
 */
package com.rensavio.laowa.map;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import com.umeng.analytics.MobclickAgent;

public class MapActivity extends FragmentActivity {
    /**
     * Set only by initFragment, so it stays null when the activity is recreated and the fragment
     * manager restores the fragment.
     */
    private MapFragment mapFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            initFragment();
        }
    }

    private void initFragment() {
        // Called only on a first start; a recreated activity gets its fragment back from the saved
        // state.
        if (mapFragment == null) {
            mapFragment = (MapFragment) Fragment.instantiate(this, MapFragment.class.getName());
            // 使用FragmentTransaction来管理Fragment
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // 将MapFragment放入内容容器
            transaction.add(android.R.id.content, mapFragment);
            // 提交事务
            transaction.commit();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
