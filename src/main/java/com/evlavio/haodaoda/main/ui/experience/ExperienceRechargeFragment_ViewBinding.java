/*
 * Finds the fragment's views in the inflated source view and assigns them to its fields. It sends
 * clicks on the start, end and scan views to onClickViewed through debouncing listeners. The three
 * clicked views are kept so that unbind can remove their listeners. unbind clears the fragment's
 * fields and may run only once.
 */
package com.evlavio.haodaoda.main.ui.experience;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlavio.haodaoda.main.R;

public class ExperienceRechargeFragment_ViewBinding implements Unbinder {
  private ExperienceRechargeFragment target;

  /**
   * Kept only so unbind can remove its listener; tv_scan_address has no field on the fragment.
   */
  private View viewScanAddress;

  private View viewSelectStart;

  private View viewSelectEnd;

  public ExperienceRechargeFragment_ViewBinding(final ExperienceRechargeFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and names
    // the field in the message.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.rl_screen_buy = Utils.findRequiredViewAsType(source, R.id.rl_screen_buy, "field 'rl_screen_buy'", RelativeLayout.class);
    // The start view is both a field and a click source, so it is found untyped first and then
    // cast, and the same View is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_select_start, "field 'tv_select_start' and method 'onClickViewed'");
    target.tv_select_start = Utils.castView(view, R.id.tv_select_start, "field 'tv_select_start'", TextView.class);
    viewSelectStart = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks, so a double tap cannot open
    // two popups or send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickViewed(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_end, "field 'tv_select_end' and method 'onClickViewed'");
    target.tv_select_end = Utils.castView(view, R.id.tv_select_end, "field 'tv_select_end'", TextView.class);
    viewSelectEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickViewed(clicked);
      }
    });
    // Only a click handler is bound here, so the lookup message names just the method.
    view = Utils.findRequiredView(source, R.id.tv_scan_address, "method 'onClickViewed'");
    viewScanAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickViewed(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ExperienceRechargeFragment target = this.target;
    // A second unbind throws instead of running again on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.tv_no_data = null;
    target.rl_screen_buy = null;
    target.tv_select_start = null;
    target.tv_select_end = null;

    // Listeners are removed so the views no longer hold the fragment through these anonymous
    // classes.
    viewSelectStart.setOnClickListener(null);
    viewSelectStart = null;
    viewSelectEnd.setOnClickListener(null);
    viewSelectEnd = null;
    viewScanAddress.setOnClickListener(null);
    viewScanAddress = null;
  }
}
