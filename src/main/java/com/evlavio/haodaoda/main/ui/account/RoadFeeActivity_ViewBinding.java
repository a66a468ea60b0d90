/*
 * Connects RoadFeeActivity's fields and click handler to the views in its layout. The constructor
 * calls the base binding first, then looks up each required view by id, casts it into the matching
 * activity field, and attaches a debouncing listener that forwards to onClickViewed. It keeps its
 * own reference to each clickable view so that unbind can detach every listener and null every
 * field. unbind may run only once per instance.
 */
package com.evlavio.haodaoda.main.ui.account;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlavio.haodaoda.common.base.BaseActionBarActivity_ViewBinding;
import com.evlavio.haodaoda.common.widget.TwoPointEditTextView;
import com.evlavio.haodaoda.main.R;

public class RoadFeeActivity_ViewBinding extends BaseActionBarActivity_ViewBinding {
    /**
     * Non-null from construction until unbind. Its null value is how a repeated unbind is
     * detected.
     */
    private RoadFeeActivity target;

    /**
     * Clickable views are kept separately because tv_fee_location and tv_commit have no activity
     * field but still need their listeners removed in unbind.
     */
    private View viewCommit;
    private View viewInHighName;
    private View viewOutHighName;
    private View viewLocation;
    private View viewFeeStationName;
    private View viewSelectCar;
    private View viewTime;
    private View viewFeeLocation;

    public RoadFeeActivity_ViewBinding(RoadFeeActivity target) {
        // Binds against the whole window, so every id must be found somewhere in the activity's
        // view tree.
        this(target, target.getWindow().getDecorView());
    }

    public RoadFeeActivity_ViewBinding(final RoadFeeActivity target, View source) {
        // The base binding runs before these lookups, so its views are wired first.
        super(target, source);

        this.target = target;

        View view;
        // A view that is missing or of the wrong type makes findRequiredViewAsType fail with the
        // quoted field name in its message.
        target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
        target.rgs_road = Utils.findRequiredViewAsType(source, R.id.rgs_road, "field 'rgs_road'", RadioGroup.class);
        target.rb_high_road = Utils.findRequiredViewAsType(source, R.id.rb_high_road, "field 'rb_high_road'", RadioButton.class);
        target.ll_high_road = Utils.findRequiredViewAsType(source, R.id.ll_high_road, "field 'll_high_road'", LinearLayout.class);
        target.rl_road = Utils.findRequiredViewAsType(source, R.id.rl_road, "field 'rl_road'", RelativeLayout.class);
        // For clickable fields the view is looked up untyped first, then cast into the field. The
        // same view also receives the listener.
        view = Utils.findRequiredView(source, R.id.tv_in_high_name, "field 'tv_in_high_name' and method 'onClickViewed'");
        target.tv_in_high_name = Utils.castView(view, R.id.tv_in_high_name, "field 'tv_in_high_name'", TextView.class);
        viewInHighName = view;
        // DebouncingOnClickListener filters rapid repeats before the activity's own AntiShake
        // check runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_out_high_name, "field 'tv_out_high_name' and method 'onClickViewed'");
        target.tv_out_high_name = Utils.castView(view, R.id.tv_out_high_name, "field 'tv_out_high_name'", TextView.class);
        viewOutHighName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_location, "field 'tv_location' and method 'onClickViewed'");
        target.tv_location = Utils.castView(view, R.id.tv_location, "field 'tv_location'", TextView.class);
        viewLocation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_fee_station_name, "field 'tv_fee_station_name' and method 'onClickViewed'");
        target.tv_fee_station_name = Utils.castView(view, R.id.tv_fee_station_name, "field 'tv_fee_station_name'", TextView.class);
        viewFeeStationName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        target.ed_high_fee = Utils.findRequiredViewAsType(source, R.id.ed_high_fee, "field 'ed_high_fee'", TwoPointEditTextView.class);
        target.ed_remark = Utils.findRequiredViewAsType(source, R.id.ed_remark, "field 'ed_remark'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_select_car, "field 'tv_select_car' and method 'onClickViewed'");
        target.tv_select_car = Utils.castView(view, R.id.tv_select_car, "field 'tv_select_car'", TextView.class);
        viewSelectCar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_time, "field 'tv_time' and method 'onClickViewed'");
        target.tv_time = Utils.castView(view, R.id.tv_time, "field 'tv_time'", TextView.class);
        viewTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        // Listener only: this id has no field on the activity, so no cast is done.
        view = Utils.findRequiredView(source, R.id.tv_fee_location, "method 'onClickViewed'");
        viewFeeLocation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        // The submit button is also listener-only, and it leads into the commit branch of
        // onClickViewed.
        view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClickViewed'");
        viewCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
    }

    @Override
    public void unbind() {
        RoadFeeActivity target = this.target;
        // Clearing target first makes any second call fail here instead of touching already-nulled
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the views from the activity. Code that touches them after
        // unbind will hit null.
        target.ll_root = null;
        target.rgs_road = null;
        target.rb_high_road = null;
        target.ll_high_road = null;
        target.rl_road = null;
        target.tv_in_high_name = null;
        target.tv_out_high_name = null;
        target.tv_location = null;
        target.tv_fee_station_name = null;
        target.ed_high_fee = null;
        target.ed_remark = null;
        target.tv_select_car = null;
        target.tv_time = null;

        // Listeners are removed so the views no longer point back to the target through the
        // anonymous classes.
        viewInHighName.setOnClickListener(null);
        viewInHighName = null;
        viewOutHighName.setOnClickListener(null);
        viewOutHighName = null;
        viewLocation.setOnClickListener(null);
        viewLocation = null;
        viewFeeStationName.setOnClickListener(null);
        viewFeeStationName = null;
        viewSelectCar.setOnClickListener(null);
        viewSelectCar = null;
        viewTime.setOnClickListener(null);
        viewTime = null;
        viewFeeLocation.setOnClickListener(null);
        viewFeeLocation = null;
        viewCommit.setOnClickListener(null);
        viewCommit = null;

        // The base class is unbound last, after this class's own views are released.
        super.unbind();
    }
}
