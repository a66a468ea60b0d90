package com.evlavio.haodaoda.common.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.evlavio.haodaoda.common.R;
import com.evlavio.haodaoda.common.R2;
import com.evlavio.haodaoda.common.base.mvp.BasePresenter;
import com.evlavio.haodaoda.common.widget.ActionBar;

/**
 * Screen with the common action bar (back arrow, title, optional right text or icon) above the
 * layout of getLayoutId(). The back arrow finishes the screen unless setLeftIcon replaces it.
 */
public abstract class BaseActionBarActivity<P extends BasePresenter> extends BaseMvpActivity<P> {

    /**
     * Bound by BaseActionBarActivity_ViewBinding from common_base_activity_action_bar.
     */
    @BindView(R2.id.actionbar)
    ActionBar actionBar;
    @BindView(R2.id.action_bar_line)
    View actionBarLine;

    private FrameLayout contentContainer;

    /**
     * Puts the layout under the action bar of common_base_activity_action_bar.
     */
    @Override
    public void setContentView(int layoutResID) {
        View root = getLayoutInflater().inflate(R.layout.common_base_activity_action_bar, null);
        contentContainer = root.findViewById(R.id.fl_base_content);
        getLayoutInflater().inflate(layoutResID, contentContainer, true);
        super.setContentView(root);
        ActionBar bar = root.findViewById(R.id.actionbar);
        bar.setLeftIcon(R.mipmap.common_ic_back, v -> finish());
    }

    /**
     * The error and empty notices cover the content only, so the back arrow stays usable.
     */
    @Override
    protected ViewGroup getStateParent() {
        return contentContainer;
    }

    protected void setCenterText(String text) {
        actionBar.setCenterText(text);
    }

    protected void setLeftIcon(int resId, View.OnClickListener listener) {
        actionBar.setLeftIcon(resId, listener);
    }

    protected void setRightText(String text, View.OnClickListener listener) {
        actionBar.setRightText(text, listener);
    }

    /**
     * @param colorRes colour resource of the text
     */
    protected void setRightText(String text, int colorRes, View.OnClickListener listener) {
        actionBar.setRightText(text, colorRes, listener);
    }

    protected void setRightIcon(int resId, View.OnClickListener listener) {
        actionBar.setRightIcon(resId, listener);
    }
}
