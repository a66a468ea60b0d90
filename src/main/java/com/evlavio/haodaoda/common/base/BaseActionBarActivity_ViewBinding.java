/*
 * Looks up an activity's action bar and its divider line in a view tree, stores them in the
 * activity's fields, and clears those fields again on unbind. The single-argument constructor
 * searches the window's decor view; unbind may run only once.
 */
package com.evlavio.haodaoda.common.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavio.haodaoda.common.R;
import com.evlavio.haodaoda.common.widget.ActionBar;

public class BaseActionBarActivity_ViewBinding implements Unbinder {
    private BaseActionBarActivity target;

    public BaseActionBarActivity_ViewBinding(BaseActionBarActivity target) {
        // The decor view is the search root, so the content layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public BaseActionBarActivity_ViewBinding(BaseActionBarActivity target, View source) {
        this.target = target;
        target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionBar'", ActionBar.class);
        target.actionBarLine = Utils.findRequiredView(source, R.id.action_bar_line, "field 'actionBarLine'");
    }

    @Override
    public void unbind() {
        BaseActionBarActivity target = this.target;
        // Calling unbind a second time throws, because the target was nulled the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionBar = null;
        target.actionBarLine = null;
    }
}
