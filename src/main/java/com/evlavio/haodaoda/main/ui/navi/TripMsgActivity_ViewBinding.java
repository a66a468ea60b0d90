/*
 * Connects a TripMsgActivity to its views. The constructor looks up fourteen views by id and
 * stores them in the activity's fields, then attaches click listeners to eight more views that all
 * forward to the activity's onClickViewed. Those eight clickable views are also kept in this
 * object's own fields, because unbind needs them later to detach the listeners. unbind is meant to
 * run once, after the views are no longer used; it clears the activity's fields and the listeners
 * and leaves this object spent.
 */
package com.evlavio.haodaoda.main.ui.navi;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.evlavio.haodaoda.common.widget.forbid.ForbidView;
import com.evlavio.haodaoda.main.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class TripMsgActivity_ViewBinding implements Unbinder {

    /**
     * The activity being bound. unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private TripMsgActivity target;

    /**
     * This and the next seven fields hold the clickable views in the order they are wired, so
     * unbind can remove their listeners without another lookup.
     */
    private View viewAddMiddAddress;

    private View viewRest;

    private View viewCarSelect;

    private View viewAxis;

    private View viewCarWidth;

    private View viewCarWeight;

    private View viewCarHeight;

    private View viewLinePlan;

    /**
     * Uses the window's decor view as the root, so every id is searched across the whole activity
     * window.
     */
    public TripMsgActivity_ViewBinding(TripMsgActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Field lookups and click wiring both run here in one pass. If any id is missing from source,
     * or a field's view has another type, Utils throws and nothing after that point is bound. The
     * quoted strings only name the field or method in that error message.
     */
    public TripMsgActivity_ViewBinding(final TripMsgActivity target, View source) {
        this.target = target;

        // Scratch reference reused for each clickable view before it is copied into its own field.
        View view;
        target.base_view = Utils.findRequiredViewAsType(source, R.id.base_view, "field 'base_view'", RelativeLayout.class);
        target.rl_address = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rl_address'", RelativeLayout.class);
        target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", SwipeRecyclerView.class);
        target.tv_car_numb = Utils.findRequiredViewAsType(source, R.id.tv_car_numb, "field 'tv_car_numb'", TextView.class);
        target.tv_car_axis = Utils.findRequiredViewAsType(source, R.id.tv_car_axis, "field 'tv_car_axis'", TextView.class);
        target.tv_car_width = Utils.findRequiredViewAsType(source, R.id.tv_car_width, "field 'tv_car_width'", TextView.class);
        target.tv_car_weight = Utils.findRequiredViewAsType(source, R.id.tv_car_weight, "field 'tv_car_weight'", TextView.class);
        target.tv_car_height = Utils.findRequiredViewAsType(source, R.id.tv_car_height, "field 'tv_car_height'", TextView.class);
        target.tv_driver_type = Utils.findRequiredViewAsType(source, R.id.tv_driver_type, "field 'tv_driver_type'", TextView.class);
        target.tv_rest_time = Utils.findRequiredViewAsType(source, R.id.tv_rest_time, "field 'tv_rest_time'", TextView.class);
        target.view_forbid = Utils.findRequiredViewAsType(source, R.id.view_forbid, "field 'view_forbid'", ForbidView.class);
        target.ll_add_way_point = Utils.findRequiredViewAsType(source, R.id.ll_add_way_point, "field 'll_add_way_point'", LinearLayout.class);
        target.ll_car = Utils.findRequiredViewAsType(source, R.id.ll_car, "field 'll_car'", CardView.class);
        // Found without a type cast, since only setOnClickListener is needed on it.
        view = Utils.findRequiredView(source, R.id.tv_add_middAddress, "method 'onClickViewed'");
        viewAddMiddAddress = view;
        // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the
        // main thread, so a quick double tap calls onClickViewed once. All eight listeners call
        // that same method, which must tell the views apart by the View argument.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_rest, "method 'onClickViewed'");
        viewRest = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_car_select, "method 'onClickViewed'");
        viewCarSelect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_axis, "method 'onClickViewed'");
        viewAxis = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_car_width, "method 'onClickViewed'");
        viewCarWidth = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_car_weight, "method 'onClickViewed'");
        viewCarWeight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_car_height, "method 'onClickViewed'");
        viewCarHeight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_line_plan, "method 'onClickViewed'");
        viewLinePlan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
    }

    @Override
    public void unbind() {
        TripMsgActivity target = this.target;
        // A second call fails here, because the first one left this.target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled first so this object no longer holds the activity; the local copy is used for the
        // rest of the method.
        this.target = null;

        // Drops the activity's references to the bound views, so the activity stops holding the
        // view tree once unbound. Code that reads these fields afterwards gets null.
        target.base_view = null;
        target.rl_address = null;
        target.mapView = null;
        target.recycler_view = null;
        target.tv_car_numb = null;
        target.tv_car_axis = null;
        target.tv_car_width = null;
        target.tv_car_weight = null;
        target.tv_car_height = null;
        target.tv_driver_type = null;
        target.tv_rest_time = null;
        target.view_forbid = null;
        target.ll_add_way_point = null;
        target.ll_car = null;

        // Each listener is an anonymous class that holds the activity, so it is detached from its
        // view before the view reference is dropped. Otherwise the view would keep the activity
        // reachable.
        viewAddMiddAddress.setOnClickListener(null);
        viewAddMiddAddress = null;
        viewRest.setOnClickListener(null);
        viewRest = null;
        viewCarSelect.setOnClickListener(null);
        viewCarSelect = null;
        viewAxis.setOnClickListener(null);
        viewAxis = null;
        viewCarWidth.setOnClickListener(null);
        viewCarWidth = null;
        viewCarWeight.setOnClickListener(null);
        viewCarWeight = null;
        viewCarHeight.setOnClickListener(null);
        viewCarHeight = null;
        viewLinePlan.setOnClickListener(null);
        viewLinePlan = null;
    }
}
