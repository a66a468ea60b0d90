/*
 * Connects ShareDialogActivity's three buttons to its onClickViewed handler. Each view is looked
 * up by id in the given root and gets a debouncing click listener. The views are kept so unbind
 * can detach those listeners. The one-argument constructor uses the window's decor view as the
 * root.
 */
package com.evlavio.account.ui.share;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlavio.account.R;

public class ShareDialogActivity_ViewBinding implements Unbinder {
  private ShareDialogActivity target;

  private View btnLeftView;

  private View btnRightView;

  private View imCloseView;

  public ShareDialogActivity_ViewBinding(ShareDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShareDialogActivity_ViewBinding(final ShareDialogActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout, and the description string
    // names the handler that needed it in that error.
    view = Utils.findRequiredView(source, R.id.btn_left, "method 'onClickViewed'");
    btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickViewed(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right, "method 'onClickViewed'");
    btnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickViewed(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_close, "method 'onClickViewed'");
    imCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickViewed(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is removed before its reference is dropped, so the views no longer call into
    // the activity.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    btnRightView.setOnClickListener(null);
    btnRightView = null;
    imCloseView.setOnClickListener(null);
    imCloseView = null;
  }
}
