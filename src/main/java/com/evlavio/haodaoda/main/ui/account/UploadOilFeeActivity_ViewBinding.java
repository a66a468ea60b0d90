/*
 * Binds UploadOilFeeActivity's annotated fields to views found in a source view, and routes clicks
 * on the select-car, time and commit views to onClickViewed. The one-argument constructor uses the
 * window's decor view as the source. Each click listener is a debouncing listener. The three
 * clickable views are kept so that unbind can remove their listeners. unbind clears every bound
 * field and listener and then calls the parent unbind.
 */
package com.evlavio.haodaoda.main.ui.account;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlavio.haodaoda.common.base.BaseActionBarActivity_ViewBinding;
import com.evlavio.haodaoda.common.widget.TwoPointEditTextView;
import com.evlavio.haodaoda.main.R;

public class UploadOilFeeActivity_ViewBinding extends BaseActionBarActivity_ViewBinding {
  private UploadOilFeeActivity target;

  private View viewSelectCar;

  private View viewTime;

  private View viewCommit;

  public UploadOilFeeActivity_ViewBinding(UploadOilFeeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UploadOilFeeActivity_ViewBinding(final UploadOilFeeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The "required" lookup throws when the id is absent or the view has another type; the string
    // names the field in that error.
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.im_pic = Utils.findRequiredViewAsType(source, R.id.im_pic, "field 'im_pic'", ImageView.class);
    target.im_pic1 = Utils.findRequiredViewAsType(source, R.id.im_pic1, "field 'im_pic1'", ImageView.class);
    target.ed_total_fee = Utils.findRequiredViewAsType(source, R.id.ed_total_fee, "field 'ed_total_fee'", TwoPointEditTextView.class);
    target.ed_total_count = Utils.findRequiredViewAsType(source, R.id.ed_total_count, "field 'ed_total_count'", TwoPointEditTextView.class);
    target.ed_total_price = Utils.findRequiredViewAsType(source, R.id.ed_total_price, "field 'ed_total_price'", TwoPointEditTextView.class);
    target.ed_total_mileage = Utils.findRequiredViewAsType(source, R.id.ed_total_mileage, "field 'ed_total_mileage'", TwoPointEditTextView.class);
    // tv_select_car carries both a field and a click handler, so it is looked up once as a plain
    // View, then cast for the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.tv_select_car, "field 'tv_select_car' and method 'onClickViewed'");
    target.tv_select_car = Utils.castView(view, R.id.tv_select_car, "field 'tv_select_car'", TextView.class);
    viewSelectCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViewed(v);
      }
    });
    target.tv_oilTip = Utils.findRequiredViewAsType(source, R.id.tv_oilTip, "field 'tv_oilTip'", TextView.class);
    target.ed_remark = Utils.findRequiredViewAsType(source, R.id.ed_remark, "field 'ed_remark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tv_time' and method 'onClickViewed'");
    target.tv_time = Utils.castView(view, R.id.tv_time, "field 'tv_time'", TextView.class);
    viewTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViewed(v);
      }
    });
    // tv_commit has no field in the activity, only the click handler, so it is kept just for
    // removing its listener later.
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
    UploadOilFeeActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_root = null;
    target.im_pic = null;
    target.im_pic1 = null;
    target.ed_total_fee = null;
    target.ed_total_count = null;
    target.ed_total_price = null;
    target.ed_total_mileage = null;
    target.tv_select_car = null;
    target.tv_oilTip = null;
    target.ed_remark = null;
    target.tv_time = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the activity.
    viewSelectCar.setOnClickListener(null);
    viewSelectCar = null;
    viewTime.setOnClickListener(null);
    viewTime = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;

    // The parent's bindings are released last, after this class has cleared its own.
    super.unbind();
  }
}
