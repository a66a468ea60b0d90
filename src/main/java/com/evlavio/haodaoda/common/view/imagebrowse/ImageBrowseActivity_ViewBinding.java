/*
 * Binds ImageBrowseActivity's vp and tv_image_index fields to the views with matching ids, and
 * clears them on unbind. Unlike BrowserActivity_ViewBinding, it extends no base binding.
 */
package com.evlavio.haodaoda.common.view.imagebrowse;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavio.haodaoda.common.R;

public class ImageBrowseActivity_ViewBinding implements Unbinder {
    private ImageBrowseActivity target;

    public ImageBrowseActivity_ViewBinding(ImageBrowseActivity target) {
        // Looks the views up under the window's decor view, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public ImageBrowseActivity_ViewBinding(ImageBrowseActivity target, View source) {
        this.target = target;

        // Throws if either view is missing or has another type, naming the field in the message.
        target.vp = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'vp'", ViewPagerFixed.class);
        target.tv_image_index = Utils.findRequiredViewAsType(source, R.id.tv_image_index, "field 'tv_image_index'", TextView.class);
    }

    @Override
    public void unbind() {
        ImageBrowseActivity target = this.target;
        // A second unbind call throws, because target was set to null by the first.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vp = null;
        target.tv_image_index = null;
    }
}
