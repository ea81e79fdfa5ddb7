/*
 * Home-style activity whose whole screen is one ForumDetailFragment. It sets no layout of its own
 * and adds the fragment in code, on first creation only.
 */
package com.rensavio.laowa.model.eden.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.rensavio.laowa.model.eden.fragment.ForumDetailFragment;
import com.rensavio.laowa.util.activities.BaseHomeActivity;

public class EdenActivity extends BaseHomeActivity {

    private ForumDetailFragment forumDetailFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the fragment added earlier, so adding it
        // again here would stack a second copy.
        if (savedInstanceState == null) {
            initFragment();
        }
    }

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
