package com.rensavio.laowa.model.eden.fragment;

import com.rensavio.laowa.util.fragment.CommonFragment;

/**
 * Page behind the wonderful tab in EdenFragment; loadData sends no request.
 */
public class WonderfulFragment extends CommonFragment {

    @Override
    public void loadData() {

    }
}
