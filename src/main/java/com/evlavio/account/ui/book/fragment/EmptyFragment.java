/*
 * A placeholder fragment that only inflates account_fragment_empty; it has no presenter, since
 * createPresenter returns null, and nothing to set up.
 */
package com.evlavio.account.ui.book.fragment;

import com.evlavio.account.R;
import com.evlavio.haodaoda.common.base.BaseMvpFragment;
import com.evlavio.haodaoda.common.base.mvp.BasePresenter;

public class EmptyFragment extends BaseMvpFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.account_fragment_empty;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {

    }
}
