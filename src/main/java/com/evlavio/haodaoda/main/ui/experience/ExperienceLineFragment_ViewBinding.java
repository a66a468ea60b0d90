/*
 * Wires ExperienceLineFragment's fields to views under the fragment's root view and sends taps on
 * the upload text to onClickViewed. unbind clears those fields and the listener once.
 */
package com.evlavio.haodaoda.main.ui.experience;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlavio.haodaoda.main.R;

public class ExperienceLineFragment_ViewBinding implements Unbinder {
  private ExperienceLineFragment target;

  private View view2131296623;

  @UiThread
  public ExperienceLineFragment_ViewBinding(final ExperienceLineFragment target, View source) {
    this.target = target;

    View view;
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.ll_screen_upload = Utils.findRequiredViewAsType(source, R.id.ll_screen_upload, "field 'll_screen_upload'", LinearLayout.class);
    target.gv_load_scan = Utils.findRequiredViewAsType(source, R.id.gv_load_scan, "field 'gv_load_scan'", GridView.class);
    // One lookup serves both the field and the click handler; castView then checks that the view
    // is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_upload_line, "field 'tv_upload_line' and method 'onClickViewed'");
    target.tv_upload_line = Utils.castView(view, R.id.tv_upload_line, "field 'tv_upload_line'", TextView.class);
    // Kept so unbind can remove the listener.
    view2131296623 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExperienceLineFragment target = this.target;
    // A second unbind throws, because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.tv_no_data = null;
    target.ll_screen_upload = null;
    target.gv_load_scan = null;
    target.tv_upload_line = null;

    view2131296623.setOnClickListener(null);
    view2131296623 = null;
  }
}
