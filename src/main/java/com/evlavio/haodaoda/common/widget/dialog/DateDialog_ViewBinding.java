/*
 * Butter Knife style binding for DateDialog. The constructor looks up the year, month and day
 * wheel views in the given source view and assigns them to the dialog's fields, and unbind()
 * clears them again.
 */
package com.evlavio.haodaoda.common.widget.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.evlavio.haodaoda.common.R;

public class DateDialog_ViewBinding implements Unbinder {

    private DateDialog target;

    public DateDialog_ViewBinding(DateDialog target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view is not a WheelView. The
        // quoted text names the field in that error.
        target.wvYear = Utils.findRequiredViewAsType(source, R.id.wv_year, "field 'wvYear'", WheelView.class);
        target.wvMonth = Utils.findRequiredViewAsType(source, R.id.wv_month, "field 'wvMonth'",
                WheelView.class);
        target.wvDay = Utils.findRequiredViewAsType(source, R.id.wv_day, "field 'wvDay'",
                WheelView.class);
    }

    @Override
    public void unbind() {
        // A second unbind() throws, because the first call sets target to null.
        DateDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.wvYear = null;
        target.wvMonth = null;
        target.wvDay = null;
    }
}
