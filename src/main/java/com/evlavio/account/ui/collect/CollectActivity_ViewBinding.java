package com.evlavio.account.ui.collect;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlavio.account.R;
import com.evlavio.haodaoda.common.widget.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CollectActivity_ViewBinding implements Unbinder {
    private CollectActivity target;

    private View imActionbarLeftView;

    public CollectActivity_ViewBinding(CollectActivity target) {
        // This binds against the window's decor view, so setContentView must have run first.
        // Otherwise the required views are not found.
        this(target, target.getWindow().getDecorView());
    }

    public CollectActivity_ViewBinding(final CollectActivity target, View source) {
        this.target = target;

        View view;
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.mVp_home = Utils.findRequiredViewAsType(source, R.id.mVp_home, "field 'mVp_home'", NoScrollViewPager.class);
        view = Utils.findRequiredView(source, R.id.im_actionbar_left, "method 'onClickViewed'");
        imActionbarLeftView = view;
        // The debouncing listener filters rapid repeat clicks on the back button.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickViewed(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        CollectActivity target = this.target;
        // Calling unbind twice throws. The target is cleared first so that a second call is
        // detected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.magicIndicator = null;
        target.mVp_home = null;

        // The listener is removed so the view stops referencing the activity.
        imActionbarLeftView.setOnClickListener(null);
        imActionbarLeftView = null;

    }
}
