/*
 * Enjoy tab of the Eden pager; its loadData is left empty.
 */
package com.rensavio.laowa.model.eden.fragment;

import com.rensavio.laowa.util.fragment.CommonFragment;

public class EnjoyFragment extends CommonFragment {

    @Override
    public void loadData() {

    }
}
