/*
 * Connects OilFeeActivity to its layout. The constructor looks up the root, the two image views
 * and the two photo rows in the source view, stores them in the activity's fields and routes both
 * rows' clicks to onClickViewed. unbind reverses this and may run only once.
 */
package com.evlavio.haodaoda.main.ui.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlavio.haodaoda.common.base.BaseActionBarActivity_ViewBinding;
import com.evlavio.haodaoda.main.R;

public class OilFeeActivity_ViewBinding extends BaseActionBarActivity_ViewBinding {
  private OilFeeActivity target;

  private View view2ae5;

  private View view2a88;

  @UiThread
  public OilFeeActivity_ViewBinding(OilFeeActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OilFeeActivity_ViewBinding(final OilFeeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in its message.
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.im_oil = Utils.findRequiredViewAsType(source, R.id.im_oil, "field 'im_oil'", ImageView.class);
    target.im_mil = Utils.findRequiredViewAsType(source, R.id.im_mil, "field 'im_mil'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_youbiao_photograph, "method 'onClickViewed'");
    view2ae5 = view;
    // ButterKnife's debouncing listener ignores repeat taps in quick succession, so a double tap
    // opens one popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_biaopan_photograph, "method 'onClickViewed'");
    view2a88 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OilFeeActivity target = this.target;
    // Clearing target first makes a second unbind fail fast instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_root = null;
    target.im_oil = null;
    target.im_mil = null;

    view2ae5.setOnClickListener(null);
    view2ae5 = null;
    view2a88.setOnClickListener(null);
    view2a88 = null;

    super.unbind();
  }
}
