/*
 * Connects AddCarActivity's view fields to the views in a layout tree, and sends taps on twelve of
 * those views to the activity's one onClickViewed(View) handler. The two-argument constructor
 * finds each view under the source view and casts it into the matching activity field. For each
 * view that gets a listener, it also keeps a private reference and installs a Butter Knife
 * debouncing click listener. The one-argument constructor uses the window's decor view as the
 * source, so the activity's content must already be inflated or the lookups fail. unbind() undoes
 * all of this: it nulls the activity's fields, detaches every listener, and may run only once.
 */
package com.evlavio.haodaoda.main.ui.car;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlavio.haodaoda.common.widget.NoScrollGridView;
import com.evlavio.haodaoda.common.widget.TwoPointEditTextView;
import com.evlavio.haodaoda.main.R;

import wang.relish.widget.vehicleedittext.VehicleEditText;

public class AddCarActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind() sets it to null, and that null is how a second unbind()
     * is detected.
     */
    private AddCarActivity target;

    /**
     * Each of these twelve views carries a click listener. They are kept here only so unbind() can
     * detach those listeners; no other code reads them.
     */
    private View viewCarCode;
    private View viewCarStyle;
    private View viewCarNumbColor;
    private View viewCarUse;
    private View viewCarAxis;
    private View viewCarFuel;
    private View viewCarDischarge;
    private View viewCarLicenseFront;
    private View viewCarLicenseBack;
    private View viewActionbarRight;
    private View viewActionbarLeft;
    private View viewSave;

    public AddCarActivity_ViewBinding(AddCarActivity target) {
        // Looks up views under the decor view, which holds the whole window content, so the layout
        // ids below must be present in the inflated content.
        this(target, target.getWindow().getDecorView());
    }

    public AddCarActivity_ViewBinding(final AddCarActivity target, View source) {
        this.target = target;

        // If the id is missing or the view has another type, Utils throws IllegalStateException,
        // and the description string is part of the message that names the field.
        target.rl_rootView = Utils.findRequiredViewAsType(source, R.id.base_view, "field 'rl_rootView'", RelativeLayout.class);
        // Views that need both a field and a handler are looked up once as a plain View, then cast
        // into the field, so one lookup serves both uses.
        View viewCarCode = Utils.findRequiredView(source, R.id.view_car_code, "field 'view_car_code' and method 'onClickViewed'");
        target.view_car_code = Utils.castView(viewCarCode, R.id.view_car_code, "field 'view_car_code'", VehicleEditText.class);
        this.viewCarCode = viewCarCode;
        // The listener passes the tapped view itself to onClickViewed. The activity therefore has
        // to tell the twelve sources apart by the view it receives.
        viewCarCode.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViewed(p0);
            }
        });
        // The same find, cast, store and listen pattern repeats for each clickable view below, and
        // each one ends up in the same handler.
        View viewCarStyle = Utils.findRequiredView(source, R.id.tv_car_style, "field 'tv_car_style' and method 'onClickViewed'");
        target.tv_car_style = Utils.castView(viewCarStyle, R.id.tv_car_style, "field 'tv_car_style'", TextView.class);
        this.viewCarStyle = viewCarStyle;
        viewCarStyle.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViewed(p0);
            }
        });
        View viewCarNumbColor = Utils.findRequiredView(source, R.id.tv_car_numb_color, "field 'tv_car_numb_color' and method 'onClickViewed'");
        target.tv_car_numb_color = Utils.castView(viewCarNumbColor, R.id.tv_car_numb_color, "field 'tv_car_numb_color'", TextView.class);
        this.viewCarNumbColor = viewCarNumbColor;
        viewCarNumbColor.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViewed(p0);
            }
        });
        View viewCarUse = Utils.findRequiredView(source, R.id.tv_car_use, "field 'tv_car_use' and method 'onClickViewed'");
        target.tv_car_use = Utils.castView(viewCarUse, R.id.tv_car_use, "field 'tv_car_use'", TextView.class);
        this.viewCarUse = viewCarUse;
        viewCarUse.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViewed(p0);
            }
        });
        View viewCarAxis = Utils.findRequiredView(source, R.id.tv_car_axis, "field 'tv_car_axis' and method 'onClickViewed'");
        target.tv_car_axis = Utils.castView(viewCarAxis, R.id.tv_car_axis, "field 'tv_car_axis'", TextView.class);
        this.viewCarAxis = viewCarAxis;
        viewCarAxis.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViewed(p0);
            }
        });
        View viewCarFuel = Utils.findRequiredView(source, R.id.tv_car_fuel, "field 'tv_car_fuel' and method 'onClickViewed'");
        target.tv_car_fuel = Utils.castView(viewCarFuel, R.id.tv_car_fuel, "field 'tv_car_fuel'", TextView.class);
        this.viewCarFuel = viewCarFuel;
        viewCarFuel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViewed(p0);
            }
        });
        View viewCarDischarge = Utils.findRequiredView(source, R.id.tv_car_discharge, "field 'tv_car_discharge' and method 'onClickViewed'");
        target.tv_car_discharge = Utils.castView(viewCarDischarge, R.id.tv_car_discharge, "field 'tv_car_discharge'", TextView.class);
        this.viewCarDischarge = viewCarDischarge;
        viewCarDischarge.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViewed(p0);
            }
        });
        // The two license images are clickable like the text rows, so the handler gets the
        // ImageView itself as its argument.
        View viewCarLicenseFront = Utils.findRequiredView(source, R.id.im_carLicenseFront, "field 'im_carLicenseFront' and method 'onClickViewed'");
        target.im_carLicenseFront = Utils.castView(viewCarLicenseFront, R.id.im_carLicenseFront, "field 'im_carLicenseFront'", ImageView.class);
        this.viewCarLicenseFront = viewCarLicenseFront;
        viewCarLicenseFront.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViewed(p0);
            }
        });
        View viewCarLicenseBack = Utils.findRequiredView(source, R.id.im_carLicenseBack, "field 'im_carLicenseBack' and method 'onClickViewed'");
        target.im_carLicenseBack = Utils.castView(viewCarLicenseBack, R.id.im_carLicenseBack, "field 'im_carLicenseBack'", ImageView.class);
        this.viewCarLicenseBack = viewCarLicenseBack;
        viewCarLicenseBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViewed(p0);
            }
        });
        // These views get fields only: no listener is set, no private reference is kept, and
        // unbind() only nulls the activity field.
        target.ed_car_width = Utils.findRequiredViewAsType(source, R.id.ed_car_width, "field 'ed_car_width'", TwoPointEditTextView.class);
        target.ed_car_height = Utils.findRequiredViewAsType(source, R.id.ed_car_height, "field 'ed_car_height'", TwoPointEditTextView.class);
        target.ed_car_oil = Utils.findRequiredViewAsType(source, R.id.ed_car_oil, "field 'ed_car_oil'", TwoPointEditTextView.class);
        // The center title is a field only, while the right action view just below gets both a
        // field and a click listener.
        target.tv_actionbar_center = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_center, "field 'tv_actionbar_center'", TextView.class);
        View viewActionbarRight = Utils.findRequiredView(source, R.id.tv_actionbar_right, "field 'tv_actionbar_right' and method 'onClickViewed'");
        target.tv_actionbar_right = Utils.castView(viewActionbarRight, R.id.tv_actionbar_right, "field 'tv_actionbar_right'", TextView.class);
        this.viewActionbarRight = viewActionbarRight;
        viewActionbarRight.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViewed(p0);
            }
        });
        target.gv_car_brand = Utils.findRequiredViewAsType(source, R.id.gv_car_brand, "field 'gv_car_brand'", NoScrollGridView.class);
        target.im_car_classification = Utils.findRequiredViewAsType(source, R.id.im_car_classification, "field 'im_car_classification'", ImageView.class);
        target.gv_car_classification = Utils.findRequiredViewAsType(source, R.id.gv_car_classification, "field 'gv_car_classification'", NoScrollGridView.class);
        target.gv_car_length = Utils.findRequiredViewAsType(source, R.id.gv_car_length, "field 'gv_car_length'", NoScrollGridView.class);
        target.ed_car_input_length = Utils.findRequiredViewAsType(source, R.id.ed_car_input_length, "field 'ed_car_input_length'", TwoPointEditTextView.class);
        target.ed_car_weight = Utils.findRequiredViewAsType(source, R.id.ed_car_weight, "field 'ed_car_weight'", TwoPointEditTextView.class);
        target.ed_car_loads = Utils.findRequiredViewAsType(source, R.id.ed_car_loads, "field 'ed_car_loads'", TwoPointEditTextView.class);
        target.ll_car_certificate = Utils.findRequiredViewAsType(source, R.id.ll_car_certificate, "field 'll_car_certificate'", LinearLayout.class);
        // The left action area and the save button are bound for clicks only. No activity field
        // receives them, so the description mentions just the method.
        View viewActionbarLeft = Utils.findRequiredView(source, R.id.ll_actionbar_left, "method 'onClickViewed'");
        this.viewActionbarLeft = viewActionbarLeft;
        viewActionbarLeft.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViewed(p0);
            }
        });
        View viewSave = Utils.findRequiredView(source, R.id.tv_save, "method 'onClickViewed'");
        this.viewSave = viewSave;
        viewSave.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViewed(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies the target into a local before clearing the field, so the nulling below can still
        // reach the activity after this.target is null.
        AddCarActivity target = this.target;
        // A second unbind() call fails here, which makes unbinding a one-time operation.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Drops every view reference the constructor put on the activity, so the activity no
        // longer holds the view tree through these fields.
        target.rl_rootView = null;
        target.view_car_code = null;
        target.tv_car_style = null;
        target.tv_car_numb_color = null;
        target.tv_car_use = null;
        target.tv_car_axis = null;
        target.tv_car_fuel = null;
        target.tv_car_discharge = null;
        target.im_carLicenseFront = null;
        target.im_carLicenseBack = null;
        target.ed_car_width = null;
        target.ed_car_height = null;
        target.ed_car_oil = null;
        target.tv_actionbar_center = null;
        target.tv_actionbar_right = null;
        target.gv_car_brand = null;
        target.im_car_classification = null;
        target.gv_car_classification = null;
        target.gv_car_length = null;
        target.ed_car_input_length = null;
        target.ed_car_weight = null;
        target.ed_car_loads = null;
        target.ll_car_certificate = null;

        // Each listener is removed before its reference is cleared. After this a tap on a retained
        // view no longer calls into the activity.
        viewCarCode.setOnClickListener(null);
        this.viewCarCode = null;
        viewCarStyle.setOnClickListener(null);
        this.viewCarStyle = null;
        viewCarNumbColor.setOnClickListener(null);
        this.viewCarNumbColor = null;
        viewCarUse.setOnClickListener(null);
        this.viewCarUse = null;
        viewCarAxis.setOnClickListener(null);
        this.viewCarAxis = null;
        viewCarFuel.setOnClickListener(null);
        this.viewCarFuel = null;
        viewCarDischarge.setOnClickListener(null);
        this.viewCarDischarge = null;
        viewCarLicenseFront.setOnClickListener(null);
        this.viewCarLicenseFront = null;
        viewCarLicenseBack.setOnClickListener(null);
        this.viewCarLicenseBack = null;
        viewActionbarRight.setOnClickListener(null);
        this.viewActionbarRight = null;
        viewActionbarLeft.setOnClickListener(null);
        this.viewActionbarLeft = null;
        viewSave.setOnClickListener(null);
        this.viewSave = null;
    }
}
