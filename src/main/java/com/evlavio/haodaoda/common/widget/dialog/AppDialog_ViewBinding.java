/*
 * Binds an AppDialog's view fields to views found under a given source view, and routes clicks on
 * four of them to the dialog's onClick through debouncing listeners. The constructor does every
 * lookup at once, and a missing id or a wrong view type makes Butter Knife's Utils throw with the
 * quoted field description in the message. unbind undoes the binding: it clears each field it set,
 * detaches the four listeners and drops its own references, so a second call throws
 * IllegalStateException.
 */
package com.evlavio.haodaoda.common.widget.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlavio.haodaoda.common.R;

public class AppDialog_ViewBinding implements Unbinder {
    private AppDialog target;

    /**
     * The clickable views are kept here as well as in the target's fields, so unbind can still
     * reach them to remove listeners after the target's fields are nulled.
     */
    private View btnLeftView;
    private View btnRightView;
    private View imCloseView;
    private View tvCancelView;

    public AppDialog_ViewBinding(final AppDialog target, View source) {
        this.target = target;

        // This holder is reused for each clickable view, because the raw View is looked up once
        // and then both cast into the target field and given a listener.
        View view;
        target.dialogLayout = Utils.findRequiredViewAsType(source, R.id.dialog_layout, "field 'dialogLayout'", LinearLayout.class);
        target.llCenter = Utils.findRequiredViewAsType(source, R.id.ll_center, "field 'llCenter'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.edtInput = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'edtInput'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onClick'");
        target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", TextView.class);
        btnLeftView = view;
        // Butter Knife's DebouncingOnClickListener ignores repeated clicks fired in quick
        // succession, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // All four listeners call the same onClick, so the clicked view passed in is the
                // only thing that tells which control was pressed.
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onClick'");
        target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", TextView.class);
        btnRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The description string uses the field's own name, 'im_close', and it only appears in the
        // exception message if the id is missing or the view is not an ImageView.
        view = Utils.findRequiredView(source, R.id.im_close, "field 'im_close' and method 'onClick'");
        target.im_close = Utils.castView(view, R.id.im_close, "field 'im_close'", ImageView.class);
        imCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.ll_content_layout, "field 'contentLayout'", LinearLayout.class);
        target.centerScrollView = Utils.findRequiredViewAsType(source, R.id.center_scroll_view, "field 'centerScrollView'", ScrollView.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.llContext = Utils.findRequiredViewAsType(source, R.id.ll_context, "field 'llContext'", LinearLayout.class);
        target.bottomScrollView = Utils.findRequiredViewAsType(source, R.id.bottom_scroll_view, "field 'bottomScrollView'", ScrollView.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tv_bottom_title = Utils.findRequiredViewAsType(source, R.id.tv_bottom_title, "field 'tv_bottom_title'", TextView.class);
        target.rl_left = Utils.findRequiredViewAsType(source, R.id.rl_left, "field 'rl_left'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        AppDialog target = this.target;
        // Because this.target is cleared right after this check, a repeated unbind fails here
        // before it touches the already-nulled view references below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields releases the dialog's references to the inflated view hierarchy.
        target.dialogLayout = null;
        target.llCenter = null;
        target.tvTitle = null;
        target.tvContent = null;
        target.edtInput = null;
        target.btnLeft = null;
        target.btnRight = null;
        target.im_close = null;
        target.contentLayout = null;
        target.centerScrollView = null;
        target.llBottom = null;
        target.llContext = null;
        target.bottomScrollView = null;
        target.tvCancel = null;
        target.tv_bottom_title = null;
        target.rl_left = null;

        // Each anonymous listener captured target, so clearing the listeners removes the last path
        // from these views back to the dialog.
        btnLeftView.setOnClickListener(null);
        btnLeftView = null;
        btnRightView.setOnClickListener(null);
        btnRightView = null;
        imCloseView.setOnClickListener(null);
        imCloseView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
    }
}
