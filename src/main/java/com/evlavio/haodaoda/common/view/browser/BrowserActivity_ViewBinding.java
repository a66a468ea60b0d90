/*
 * Binds BrowserActivity's container and rl_cover fields to the views with matching ids, after the
 * base binding has bound its own fields. unbind reverses this once, clearing this class's fields
 * before the base class's.
 */
package com.evlavio.haodaoda.common.view.browser;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.evlavio.haodaoda.common.R;
import com.evlavio.haodaoda.common.base.BaseActionBarActivity_ViewBinding;

public class BrowserActivity_ViewBinding extends BaseActionBarActivity_ViewBinding {

    private BrowserActivity target;

    /**
     * Looks the views up under the window's decor view, so the content view must already be set.
     */
    public BrowserActivity_ViewBinding(BrowserActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * findRequiredViewAsType throws if a view is missing or has another type, and the error names
     * the field.
     */
    public BrowserActivity_ViewBinding(BrowserActivity target, View source) {
        super(target, source);

        this.target = target;

        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
        target.rl_cover = Utils.findRequiredViewAsType(source, R.id.rl_cover, "field 'rl_cover'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        BrowserActivity target = this.target;
        // A second unbind call throws, because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.container = null;
        target.rl_cover = null;

        super.unbind();
    }
}
