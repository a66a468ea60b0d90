/*
 * Connects BookActivity's annotated pager field and handlers to views in its layout. The
 * constructor finds each required view, stores the pager in the activity, and attaches listeners
 * that forward to onRadioCheck and onClickViewed. unbind reverses this: it detaches the listeners
 * and drops every reference, and it may run only once.
 */
package com.evlavio.account.ui.book;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlavio.account.R;
import com.evlavio.haodaoda.common.widget.NoScrollViewPager;

public class BookActivity_ViewBinding implements Unbinder {
    private BookActivity target;

    /**
     * Views are kept here so that unbind can remove the listeners it attached.
     */
    private View tabHomeView;
    private View rbDiscoverView;
    private View llAddBookView;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set.
     */
    @UiThread
    public BookActivity_ViewBinding(BookActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BookActivity_ViewBinding(final BookActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or has the wrong type, and the quoted
        // name goes into that error message.
        target.mVp_home = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'mVp_home'", NoScrollViewPager.class);
        // Both radio ids share one handler, and the casts require each id to be a CompoundButton
        // in the layout.
        tabHomeView = Utils.findRequiredView(source, R.id.tab_home, "method 'onRadioCheck'");
        ((CompoundButton) tabHomeView).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                target.onRadioCheck(button, checked);
            }
        });
        rbDiscoverView = Utils.findRequiredView(source, R.id.rb_discover, "method 'onRadioCheck'");
        ((CompoundButton) rbDiscoverView).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                target.onRadioCheck(button, checked);
            }
        });
        llAddBookView = Utils.findRequiredView(source, R.id.ll_add_book, "method 'onClickViewed'");
        // A debouncing listener drops rapid repeat taps, so the add screen is not opened twice by
        // a double tap.
        llAddBookView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickViewed();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BookActivity target = this.target;
        // After the first call the target is null, so a second unbind fails fast instead of acting
        // on a stale activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVp_home = null;

        ((CompoundButton) tabHomeView).setOnCheckedChangeListener(null);
        tabHomeView = null;
        ((CompoundButton) rbDiscoverView).setOnCheckedChangeListener(null);
        rbDiscoverView = null;
        llAddBookView.setOnClickListener(null);
        llAddBookView = null;
    }
}
