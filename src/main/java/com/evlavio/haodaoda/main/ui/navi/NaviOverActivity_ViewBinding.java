/*
 * Butter Knife binding for NaviOverActivity: the constructor looks up each annotated view by id
 * under the given root, assigns it to the activity's field, and attaches debounced click listeners
 * to the commit, share and collection buttons, all of which call onClickViewed. The clickable
 * views are kept in fields so unbind can detach their listeners. The base binding handles the
 * parent activity's views first in the constructor and last in unbind.
 */
package com.evlavio.haodaoda.main.ui.navi;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.evlavio.haodaoda.common.base.BaseActionBarActivity_ViewBinding;
import com.evlavio.haodaoda.main.R;

public class NaviOverActivity_ViewBinding extends BaseActionBarActivity_ViewBinding {
    /**
     * Non-null between construction and unbind; unbind uses null to detect a second call.
     */
    private NaviOverActivity target;

    private View commitView;
    private View tripShareView;
    private View tripCollectionView;

    public NaviOverActivity_ViewBinding(NaviOverActivity target) {
        // Uses the window's decor view as the root, so every id is searched for across the whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    public NaviOverActivity_ViewBinding(final NaviOverActivity target, View source) {
        // Runs first so the parent's views are bound before this class's.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted text names the field in that error.
        target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
        target.tv_over_totalDistance = Utils.findRequiredViewAsType(source, R.id.tv_over_totalDistance, "field 'tv_over_totalDistance'", TextView.class);
        target.tv_over_time = Utils.findRequiredViewAsType(source, R.id.tv_over_time, "field 'tv_over_time'", TextView.class);
        target.tv_real_over_time = Utils.findRequiredViewAsType(source, R.id.tv_real_over_time, "field 'tv_real_over_time'", TextView.class);
        target.tv_over_dec = Utils.findRequiredViewAsType(source, R.id.tv_over_dec, "field 'tv_over_dec'", TextView.class);
        target.rl_popup = Utils.findRequiredViewAsType(source, R.id.rl_popup, "field 'rl_popup'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClickViewed'");
        commitView = view;
        // DebouncingOnClickListener drops rapid repeat clicks before they reach onClickViewed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_trip_share, "method 'onClickViewed'");
        tripShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_trip_collection, "method 'onClickViewed'");
        tripCollectionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
    }

    @Override
    public void unbind() {
        NaviOverActivity target = this.target;
        // A second unbind throws, since the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mapView = null;
        target.tv_over_totalDistance = null;
        target.tv_over_time = null;
        target.tv_real_over_time = null;
        target.tv_over_dec = null;
        target.rl_popup = null;

        // Listeners are removed so the views no longer reference the activity.
        commitView.setOnClickListener(null);
        commitView = null;
        tripShareView.setOnClickListener(null);
        tripShareView = null;
        tripCollectionView.setOnClickListener(null);
        tripCollectionView = null;

        // Parent bindings are released only after this class's own.
        super.unbind();
    }
}
