/*
 * Binds PermissionActivity's layout views to its fields and wires click handling, then undoes both
 * on unbind. The two-argument constructor looks up each id in the source view. Nine of the views
 * get a DebouncingOnClickListener that passes the tapped view to target.onClickViewed, so that one
 * method tells them apart by the view it receives. Three layout and title views are only assigned
 * to fields. The clickable views are also kept in private fields so unbind can detach their
 * listeners, and super binds and clears the base activity's views on both sides.
 */
package com.evlavio.haodaoda.common.permission;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlavio.haodaoda.common.R;
import com.evlavio.haodaoda.common.base.BaseActionBarActivity_ViewBinding;

public class PermissionActivity_ViewBinding extends BaseActionBarActivity_ViewBinding {
    /**
     * Held only so unbind can reach the activity's fields; unbind sets it to null, which also
     * marks the binding as already cleared.
     */
    private PermissionActivity target;

    /**
     * Each of these holds one clickable view found below, kept apart from the target's field so
     * unbind can still remove its listener after that field is nulled.
     */
    private View backgroundViewRef;
    private View batteryViewRef;
    private View suspensionViewRef;
    private View lockViewRef;
    private View powerViewRef;
    private View seeHelpViewRef;
    private View toHtml2ViewRef;
    private View toHtml1ViewRef;
    private View toHtmlViewRef;

    /**
     * Uses the window's decor view as the lookup root, so the activity's layout must already be in
     * that window when this runs.
     */
    public PermissionActivity_ViewBinding(PermissionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The super call binds the base class's views first. Each required lookup then fails with the
     * quoted description if its id is missing from source, so a layout lacking any of these ids
     * cannot be bound.
     */
    public PermissionActivity_ViewBinding(final PermissionActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // The same steps repeat for each clickable view: find it, cast it into the typed field,
        // remember the raw view, and attach the listener.
        view = Utils.findRequiredView(source, R.id.tv_setting_background, "field 'tv_setting_background' and method 'onClickViewed'");
        target.tv_setting_background = Utils.castView(view, R.id.tv_setting_background, "field 'tv_setting_background'", TextView.class);
        backgroundViewRef = view;
        // DebouncingOnClickListener ignores clicks that arrive too soon after an accepted one, so
        // a quick double tap reaches onClickViewed once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViewed(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_setting_battery, "field 'tv_setting_battery' and method 'onClickViewed'");
        target.tv_setting_battery = Utils.castView(view, R.id.tv_setting_battery, "field 'tv_setting_battery'", TextView.class);
        batteryViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViewed(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_setting_suspension, "field 'tv_setting_suspension' and method 'onClickViewed'");
        target.tv_setting_suspension = Utils.castView(view, R.id.tv_setting_suspension, "field 'tv_setting_suspension'", TextView.class);
        suspensionViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViewed(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_setting_lock, "field 'tv_setting_lock' and method 'onClickViewed'");
        target.tv_setting_lock = Utils.castView(view, R.id.tv_setting_lock, "field 'tv_setting_lock'", TextView.class);
        lockViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViewed(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_setting_power, "field 'tv_setting_power' and method 'onClickViewed'");
        target.tv_setting_power = Utils.castView(view, R.id.tv_setting_power, "field 'tv_setting_power'", TextView.class);
        powerViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViewed(p0);
            }
        });
        // These three fields get no listener, so unbind only nulls them and keeps no private
        // reference to them.
        target.ll_xiaomi = Utils.findRequiredViewAsType(source, R.id.ll_xiaomi, "field 'll_xiaomi'", LinearLayout.class);
        target.tv_setting_background_title = Utils.findRequiredViewAsType(source, R.id.tv_setting_background_title, "field 'tv_setting_background_title'", TextView.class);
        target.tv_setting_power_title = Utils.findRequiredViewAsType(source, R.id.tv_setting_power_title, "field 'tv_setting_power_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_see_help, "field 'tv_see_help' and method 'onClickViewed'");
        target.tv_see_help = Utils.castView(view, R.id.tv_see_help, "field 'tv_see_help'", TextView.class);
        seeHelpViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViewed(p0);
            }
        });
        target.ll_setting_power = Utils.findRequiredViewAsType(source, R.id.ll_setting_power, "field 'll_setting_power'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_to_html2, "field 'tv_to_html2' and method 'onClickViewed'");
        target.tv_to_html2 = Utils.castView(view, R.id.tv_to_html2, "field 'tv_to_html2'", TextView.class);
        toHtml2ViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViewed(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_to_html1, "field 'tv_to_html1' and method 'onClickViewed'");
        target.tv_to_html1 = Utils.castView(view, R.id.tv_to_html1, "field 'tv_to_html1'", TextView.class);
        toHtml1ViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViewed(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_to_html, "field 'tv_to_html' and method 'onClickViewed'");
        target.tv_to_html = Utils.castView(view, R.id.tv_to_html, "field 'tv_to_html'", TextView.class);
        toHtmlViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViewed(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies the target to a local before clearing the field, so the nulling below still has
        // it.
        PermissionActivity target = this.target;
        // A second unbind finds the field already null and throws instead of clearing the views
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_setting_background = null;
        target.tv_setting_battery = null;
        target.tv_setting_suspension = null;
        target.tv_setting_lock = null;
        target.tv_setting_power = null;
        target.ll_xiaomi = null;
        target.tv_setting_background_title = null;
        target.tv_setting_power_title = null;
        target.tv_see_help = null;
        target.ll_setting_power = null;
        target.tv_to_html2 = null;
        target.tv_to_html1 = null;
        target.tv_to_html = null;

        // Each listener is removed before its reference is dropped. The anonymous listener
        // captures target, so leaving it on the view would keep the activity reachable through
        // that view.
        backgroundViewRef.setOnClickListener(null);
        backgroundViewRef = null;
        batteryViewRef.setOnClickListener(null);
        batteryViewRef = null;
        suspensionViewRef.setOnClickListener(null);
        suspensionViewRef = null;
        lockViewRef.setOnClickListener(null);
        lockViewRef = null;
        powerViewRef.setOnClickListener(null);
        powerViewRef = null;
        seeHelpViewRef.setOnClickListener(null);
        seeHelpViewRef = null;
        toHtml2ViewRef.setOnClickListener(null);
        toHtml2ViewRef = null;
        toHtml1ViewRef.setOnClickListener(null);
        toHtml1ViewRef = null;
        toHtmlViewRef.setOnClickListener(null);
        toHtmlViewRef = null;

        // The base binding is cleared last, after this class's own fields and listeners.
        super.unbind();
    }
}
