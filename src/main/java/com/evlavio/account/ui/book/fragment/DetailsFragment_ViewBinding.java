/*
 * Connects DetailsFragment's fields and click handlers to an inflated layout and undoes that on
 * unbind. The constructor looks up each required view, stores it in the fragment's package-visible
 * fields and attaches debouncing click listeners. unbind clears those fields and listeners, and a
 * second call throws IllegalStateException because target is already null.
 */
package com.evlavio.account.ui.book.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlavio.account.R;

public class DetailsFragment_ViewBinding implements Unbinder {
  private DetailsFragment target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View tvSelectTimeView;

  private View actionbarLeftView;

  public DetailsFragment_ViewBinding(final DetailsFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_select_time, "field 'tv_select_time', method 'onClickViewed', and method 'onClickViewed'");
    target.tv_select_time = Utils.castView(view, R.id.tv_select_time, "field 'tv_select_time'", TextView.class);
    tvSelectTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // One tap on tv_select_time runs both handlers in order: the no-argument one shows the
        // picker, then the View one.
        target.onClickViewed();
        target.onClickViewed(p0);
      }
    });
    target.tv_book_pay = Utils.findRequiredViewAsType(source, R.id.tv_book_pay, "field 'tv_book_pay'", TextView.class);
    target.tv_book_income = Utils.findRequiredViewAsType(source, R.id.tv_book_income, "field 'tv_book_income'", TextView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", ListView.class);
    // The back button has no field in the fragment, only a click listener.
    view = Utils.findRequiredView(source, R.id.ll_actionbar_left, "method 'onClickViewed'");
    actionbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DetailsFragment target = this.target;
    // Clearing target first is what makes a repeated unbind fail instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_select_time = null;
    target.tv_book_pay = null;
    target.tv_book_income = null;
    target.tv_no_data = null;
    target.recycler = null;

    tvSelectTimeView.setOnClickListener(null);
    tvSelectTimeView = null;
    actionbarLeftView.setOnClickListener(null);
    actionbarLeftView = null;
  }
}
