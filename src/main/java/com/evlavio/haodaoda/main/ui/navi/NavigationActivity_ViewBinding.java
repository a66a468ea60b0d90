/*
 * Butter Knife binding for NavigationActivity, implemented directly on Unbinder with no parent
 * binding. The constructor resolves eleven fields from the root view and wires six day/night
 * buttons (refresh, add oil, change, report, location share, travel share) to the activity's
 * onClickViewed through debounced listeners. Those six views are also kept here so unbind can
 * remove their listeners after nulling the activity's fields.
 */
package com.evlavio.haodaoda.main.ui.navi;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlavio.haodaoda.common.widget.account.AccountView;
import com.evlavio.haodaoda.common.widget.navi.DayOrNightButtonView;
import com.evlavio.haodaoda.common.widget.navi.DayOrNightMoreButtonView;
import com.evlavio.haodaoda.main.R;

public class NavigationActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; null marks the bindings as already released.
     */
    private NavigationActivity target;

    /**
     * References to the clickable views, needed only to detach their listeners in unbind.
     */
    private View refreshView;
    private View addOilView;
    private View changeView;
    private View reportView;
    private View locationShareView;
    private View travelShareView;

    public NavigationActivity_ViewBinding(NavigationActivity target) {
        // The single-argument form binds against the activity's whole window.
        this(target, target.getWindow().getDecorView());
    }

    public NavigationActivity_ViewBinding(final NavigationActivity target, View source) {
        this.target = target;

        View view;
        // Required lookup: a missing id or a wrong view class throws during construction, with the
        // quoted field name in the message.
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
        // For views that are both fields and click targets, the view is found once, cast to
        // DayOrNightButtonView for the field, and the same reference receives the listener.
        view = Utils.findRequiredView(source, R.id.view_refresh, "field 'view_refresh' and method 'onClickViewed'");
        target.view_refresh = Utils.castView(view, R.id.view_refresh, "field 'view_refresh'", DayOrNightButtonView.class);
        refreshView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All six buttons call the same onClickViewed, passing the clicked view.
                target.onClickViewed(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_add_oil, "field 'view_add_oil' and method 'onClickViewed'");
        target.view_add_oil = Utils.castView(view, R.id.view_add_oil, "field 'view_add_oil'", DayOrNightButtonView.class);
        addOilView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_change, "field 'view_change' and method 'onClickViewed'");
        target.view_change = Utils.castView(view, R.id.view_change, "field 'view_change'", DayOrNightButtonView.class);
        changeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_report, "field 'view_report' and method 'onClickViewed'");
        target.view_report = Utils.castView(view, R.id.view_report, "field 'view_report'", DayOrNightButtonView.class);
        reportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        // The voice-mode view is bound as a field only; no click listener is attached to it here.
        target.view_voice_mode = Utils.findRequiredViewAsType(source, R.id.view_voice_mode, "field 'view_voice_mode'", DayOrNightMoreButtonView.class);
        view = Utils.findRequiredView(source, R.id.view_location_share, "field 'view_location_share' and method 'onClickViewed'");
        target.view_location_share = Utils.castView(view, R.id.view_location_share, "field 'view_location_share'", DayOrNightButtonView.class);
        locationShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_travel_share, "field 'view_travel_share' and method 'onClickViewed'");
        target.view_travel_share = Utils.castView(view, R.id.view_travel_share, "field 'view_travel_share'", DayOrNightButtonView.class);
        travelShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        // These three are plain fields with no click handling.
        target.ll_nearBy_poi = Utils.findRequiredViewAsType(source, R.id.ll_nearBy_poi, "field 'll_nearBy_poi'", LinearLayout.class);
        target.ll_option = Utils.findRequiredViewAsType(source, R.id.ll_option, "field 'll_option'", LinearLayout.class);
        target.view_account = Utils.findRequiredViewAsType(source, R.id.view_account, "field 'view_account'", AccountView.class);
    }

    @Override
    public void unbind() {
        NavigationActivity target = this.target;
        // Unbinding twice throws because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields leaves the activity holding no references to the bound views after
        // unbind.
        target.frameLayout = null;
        target.view_refresh = null;
        target.view_add_oil = null;
        target.view_change = null;
        target.view_report = null;
        target.view_voice_mode = null;
        target.view_location_share = null;
        target.view_travel_share = null;
        target.ll_nearBy_poi = null;
        target.ll_option = null;
        target.view_account = null;

        // Each stored view has its listener removed and its reference dropped, matching the six
        // listeners set in the constructor.
        refreshView.setOnClickListener(null);
        refreshView = null;
        addOilView.setOnClickListener(null);
        addOilView = null;
        changeView.setOnClickListener(null);
        changeView = null;
        reportView.setOnClickListener(null);
        reportView = null;
        locationShareView.setOnClickListener(null);
        locationShareView = null;
        travelShareView.setOnClickListener(null);
        travelShareView = null;
    }
}
