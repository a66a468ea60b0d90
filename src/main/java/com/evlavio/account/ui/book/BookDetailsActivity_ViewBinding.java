/*
 * Binds the bill ListView and the "no data" label of BookDetailsActivity after the base action-bar
 * binding. unbind clears both fields, then releases the base bindings.
 */
package com.evlavio.account.ui.book;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.evlavio.account.R;
import com.evlavio.haodaoda.common.base.BaseActionBarActivity_ViewBinding;

public class BookDetailsActivity_ViewBinding extends BaseActionBarActivity_ViewBinding {
    private BookDetailsActivity target;

    @UiThread
    public BookDetailsActivity_ViewBinding(BookDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BookDetailsActivity_ViewBinding(BookDetailsActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if its id is missing from the layout or has another view type.
        target.lv_account_book = Utils.findRequiredViewAsType(source, R.id.lv_account_book, "field 'lv_account_book'", ListView.class);
        target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    }

    @Override
    public void unbind() {
        BookDetailsActivity target = this.target;
        // A second unbind throws because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lv_account_book = null;
        target.tv_no_data = null;

        super.unbind();
    }

}
