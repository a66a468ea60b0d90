/*
 * Connects LineLibraryActivity to its layout. The constructor looks up the list, the empty-state
 * text, the refresh layout, the filter bar and both selector labels by id; it fails if any is
 * missing or of the wrong type. Taps on both selectors and the search button all go to the single
 * onClickViewed(View) handler. The three tapped views are kept so unbind() can detach their
 * listeners; unbind() also nulls every bound activity field, then releases the base-class
 * bindings.
 */
package com.evlavio.haodaoda.main.ui.experience;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evlavio.haodaoda.common.base.BaseActionBarActivity_ViewBinding;
import com.evlavio.haodaoda.main.R;

public class LineLibraryActivity_ViewBinding extends BaseActionBarActivity_ViewBinding {
  private LineLibraryActivity target;

  /**
   * Clickable views are kept only so unbind() can remove their listeners; the search button has no
   * activity field of its own.
   */
  private View tvSelectStartView;

  private View tvSelectEndView;

  private View tvScanAddressView;

  public LineLibraryActivity_ViewBinding(LineLibraryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LineLibraryActivity_ViewBinding(final LineLibraryActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rl_screen_buy = Utils.findRequiredViewAsType(source, R.id.rl_screen_buy, "field 'rl_screen_buy'", RelativeLayout.class);
    View view;
    // The selector label is both a bound field and a click source, so it is found once as a plain
    // View and then cast to TextView.
    view = Utils.findRequiredView(source, R.id.tv_select_start, "field 'tv_select_start' and method 'onClickViewed'");
    target.tv_select_start = Utils.castView(view, R.id.tv_select_start, "field 'tv_select_start'", TextView.class);
    tvSelectStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed through because one handler serves all three buttons and tells
        // them apart by id.
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_end, "field 'tv_select_end' and method 'onClickViewed'");
    target.tv_select_end = Utils.castView(view, R.id.tv_select_end, "field 'tv_select_end'", TextView.class);
    tvSelectEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_scan_address, "method 'onClickViewed'");
    tvScanAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LineLibraryActivity target = this.target;
    // Guards against a second unbind(), which would otherwise work on already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.tv_no_data = null;
    target.refreshLayout = null;
    target.rl_screen_buy = null;
    target.tv_select_start = null;
    target.tv_select_end = null;

    tvSelectStartView.setOnClickListener(null);
    tvSelectStartView = null;
    tvSelectEndView.setOnClickListener(null);
    tvSelectEndView = null;
    tvScanAddressView.setOnClickListener(null);
    tvScanAddressView = null;

    // Base bindings are released last, after this class has let go of its own views.
    super.unbind();
  }
}
