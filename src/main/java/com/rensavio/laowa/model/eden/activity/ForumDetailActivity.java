/*
 * Standalone activity whose whole screen is a ForumDetailFragment, which reads the forum id from
 * this activity's intent. It differs from EdenActivity only in its base class.
 */
package com.rensavio.laowa.model.eden.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.rensavio.laowa.model.eden.fragment.ForumDetailFragment;
import com.rensavio.laowa.util.activities.BaseActivity;

public class ForumDetailActivity extends BaseActivity {

    private ForumDetailFragment forumDetailFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            initFragment();
        }
    }

    /**
     * Puts the fragment in android.R.id.content, the root content container, so no layout file is
     * needed. After recreation this method is skipped and the field stays null.
     */
    private void initFragment() {

        forumDetailFragment = (ForumDetailFragment) Fragment.instantiate(this, ForumDetailFragment.class.getName());

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(android.R.id.content, forumDetailFragment);
        transaction.commit();

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
