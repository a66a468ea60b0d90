/*
 * Binds the eight detail views of BookBillDetailsActivity by id into its fields after the base
 * action-bar binding has run. unbind clears these fields and then hands over to the base class, so
 * the bindings are torn down in the reverse of the order they were set up.
 */
package com.evlavio.account.ui.book;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.evlavio.account.R;
import com.evlavio.haodaoda.common.base.BaseActionBarActivity_ViewBinding;
import com.evlavio.haodaoda.common.widget.NoScrollGridView;

public class BookBillDetailsActivity_ViewBinding extends BaseActionBarActivity_ViewBinding {
    private BookBillDetailsActivity target;

    /**
     * Searches from the window's decor view, so the activity's layout must already be set.
     */
    @UiThread
    public BookBillDetailsActivity_ViewBinding(BookBillDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BookBillDetailsActivity_ViewBinding(BookBillDetailsActivity target, View source) {
        // The base class binds the shared action-bar views first. Each lookup below throws if its
        // id is absent or of another type.
        super(target, source);

        this.target = target;

        target.im_bill_type = Utils.findRequiredViewAsType(source, R.id.im_bill_type, "field 'im_bill_type'", ImageView.class);
        target.tv_bill_name = Utils.findRequiredViewAsType(source, R.id.tv_bill_name, "field 'tv_bill_name'", TextView.class);
        target.tv_bill_money = Utils.findRequiredViewAsType(source, R.id.tv_bill_money, "field 'tv_bill_money'", TextView.class);
        target.tv_bill_time = Utils.findRequiredViewAsType(source, R.id.tv_bill_time, "field 'tv_bill_time'", TextView.class);
        target.tv_bill_car = Utils.findRequiredViewAsType(source, R.id.tv_bill_car, "field 'tv_bill_car'", TextView.class);
        target.tv_bill_extra_info = Utils.findRequiredViewAsType(source, R.id.tv_bill_extra_info, "field 'tv_bill_extra_info'", TextView.class);
        target.tv_bill_remark = Utils.findRequiredViewAsType(source, R.id.tv_bill_remark, "field 'tv_bill_remark'", TextView.class);
        target.grid_view = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'grid_view'", NoScrollGridView.class);
    }

    @Override
    public void unbind() {
        BookBillDetailsActivity target = this.target;
        // The target is nulled on the first call, so a repeated unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.im_bill_type = null;
        target.tv_bill_name = null;
        target.tv_bill_money = null;
        target.tv_bill_time = null;
        target.tv_bill_car = null;
        target.tv_bill_extra_info = null;
        target.tv_bill_remark = null;
        target.grid_view = null;

        // The base bindings are released last, mirroring the constructor, which bound them first.
        super.unbind();
    }

}
