/*
 * Connects FeedBackActivity's two text fields and its commit button to views in the layout, routes
 * commit taps to onClickViewed, and undoes all of it in unbind.
 */
package com.evlavio.account.ui.feedback;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlavio.account.R;
import com.evlavio.haodaoda.common.base.BaseActionBarActivity_ViewBinding;

public class FeedBackActivity_ViewBinding extends BaseActionBarActivity_ViewBinding {
    private FeedBackActivity target;

    private View tvCommit;

    @UiThread
    public FeedBackActivity_ViewBinding(FeedBackActivity target) {
        // With no explicit root, views are looked up under the window's decor view, so the
        // activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
        super(target, source);
        this.target = target;

        target.ed_feedback_content = Utils.findRequiredViewAsType(source, R.id.ed_feedback_content, "field 'ed_feedback_content'", EditText.class);
        target.ed_feedback_phone = Utils.findRequiredViewAsType(source, R.id.ed_feedback_phone, "field 'ed_feedback_phone'", EditText.class);
        View view;
        // The description string only appears in the error raised when this view is absent from
        // the layout.
        view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClickViewed'");
        tvCommit = view;
        // The debouncing listener ignores a second tap that arrives before the first has been
        // handled, so one press triggers one submit.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViewed();
            }
        });
    }

    @Override
    public void unbind() {
        FeedBackActivity target = this.target;
        // A second unbind throws here instead of clearing the fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ed_feedback_content = null;
        target.ed_feedback_phone = null;

        tvCommit.setOnClickListener(null);
        tvCommit = null;

        super.unbind();
    }
}
