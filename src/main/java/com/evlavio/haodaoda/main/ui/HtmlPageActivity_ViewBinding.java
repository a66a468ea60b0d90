/*
 * Binds HtmlPageActivity's container field to its view and clears it again. The constructor looks
 * up R.id.container in the given root, which is the window's decor view by default, and unbind
 * nulls both the field and the stored target.
 */
package com.evlavio.haodaoda.main.ui;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavio.haodaoda.common.R;

public class HtmlPageActivity_ViewBinding implements Unbinder {
  private HtmlPageActivity target;

  public HtmlPageActivity_ViewBinding(HtmlPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HtmlPageActivity_ViewBinding(HtmlPageActivity target, View source) {
    this.target = target;

    // Uses the common module's R class, so the id must exist in that layout;
    // findRequiredViewAsType throws if the view is missing or of another type.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HtmlPageActivity target = this.target;
    // A second unbind call throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
  }
}
