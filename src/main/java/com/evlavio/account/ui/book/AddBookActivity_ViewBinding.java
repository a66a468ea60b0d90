/*
 * ButterKnife-style binder for AddBookActivity. The constructor finds each required view by id,
 * assigns it to the activity's fields, and routes the four clickable views to onClickViewed
 * through debouncing listeners. unbind undoes all of this once, and a second call throws.
 */
package com.evlavio.account.ui.book;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlavio.account.R;
import com.evlavio.haodaoda.common.base.BaseActionBarActivity_ViewBinding;
import com.evlavio.haodaoda.common.widget.NoScrollGridView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class AddBookActivity_ViewBinding extends BaseActionBarActivity_ViewBinding {

    /**
     * Becomes null after unbind, which is what the guard in unbind checks.
     */
    private AddBookActivity target;

    /**
     * The clicked views are kept so that unbind can detach their listeners.
     */
    private View viewTime;
    private View viewSelectCar;
    private View viewCancel;
    private View viewCommit;

    public AddBookActivity_ViewBinding(AddBookActivity target) {
        // Uses the window's decor view as the root to search.
        this(target, target.getWindow().getDecorView());
    }

    public AddBookActivity_ViewBinding(final AddBookActivity target, View view) {
        // The base binder binds the parent class's views first.
        super(target, view);
        this.target = target;

        target.magicIndicator = Utils.findRequiredViewAsType(view, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.gridview = Utils.findRequiredViewAsType(view, R.id.gridview, "field 'gridview'", NoScrollGridView.class);
        target.rl_input = Utils.findRequiredViewAsType(view, R.id.rl_input, "field 'rl_input'", RelativeLayout.class);
        target.im_billType = Utils.findRequiredViewAsType(view, R.id.im_billType, "field 'im_billType'", ImageView.class);
        target.tv_bilName = Utils.findRequiredViewAsType(view, R.id.tv_bilName, "field 'tv_bilName'", TextView.class);
        target.rl_travel = Utils.findRequiredViewAsType(view, R.id.rl_travel, "field 'rl_travel'", RelativeLayout.class);
        // The view is needed both as a field and as the click source, so it is found untyped first
        // and then cast.
        viewTime = Utils.findRequiredView(view, R.id.tv_time, "field 'tv_time' and method 'onClickViewed'");
        target.tv_time = Utils.castView(viewTime, R.id.tv_time, "field 'tv_time'", TextView.class);
        // The debouncing listener ignores rapid repeat clicks before forwarding to onClickViewed.
        viewTime.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        target.ll_popup = Utils.findRequiredViewAsType(view, R.id.ll_popup, "field 'll_popup'", LinearLayout.class);
        viewSelectCar = Utils.findRequiredView(view, R.id.tv_select_car, "field 'tv_select_car' and method 'onClickViewed'");
        target.tv_select_car = Utils.castView(viewSelectCar, R.id.tv_select_car, "field 'tv_select_car'", TextView.class);
        viewSelectCar.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        target.ed_billAmount = Utils.findRequiredViewAsType(view, R.id.ed_billAmount, "field 'ed_billAmount'", EditText.class);
        target.ed_remark = Utils.findRequiredViewAsType(view, R.id.ed_remark, "field 'ed_remark'", EditText.class);
        // The layout id rl_input2 is bound to the field named rl_input1.
        target.rl_input1 = Utils.findRequiredViewAsType(view, R.id.rl_input2, "field 'rl_input1'", RelativeLayout.class);
        target.recycler = Utils.findRequiredViewAsType(view, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.ll_bill_add = Utils.findRequiredViewAsType(view, R.id.ll_bill_add, "field 'll_bill_add'", LinearLayout.class);
        // Cancel and commit have no field; only their click listeners are bound.
        viewCancel = Utils.findRequiredView(view, R.id.tv_cancel, "method 'onClickViewed'");
        viewCancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        viewCommit = Utils.findRequiredView(view, R.id.tv_commit, "method 'onClickViewed'");
        viewCommit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
    }

    @Override
    public void unbind() {
        AddBookActivity target = this.target;
        // A second unbind fails here instead of touching fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields and listeners stops the views and the activity from holding
        // references to each other after unbind.
        target.magicIndicator = null;
        target.gridview = null;
        target.rl_input = null;
        target.im_billType = null;
        target.tv_bilName = null;
        target.rl_travel = null;
        target.tv_time = null;
        target.ll_popup = null;
        target.tv_select_car = null;
        target.ed_billAmount = null;
        target.ed_remark = null;
        target.rl_input1 = null;
        target.recycler = null;
        target.ll_bill_add = null;
        viewTime.setOnClickListener(null);
        viewTime = null;
        viewSelectCar.setOnClickListener(null);
        viewSelectCar = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewCommit.setOnClickListener(null);
        viewCommit = null;
        // The base binder is unbound last, after this subclass has cleared its own bindings.
        super.unbind();
    }
}
