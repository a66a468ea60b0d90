/*
 * Binds AboutUsActivity's version text view to its layout on construction and clears it in unbind,
 * after which the binding can't be reused.
 */
package com.evlavio.account.ui.about;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.evlavio.account.R;
import com.evlavio.haodaoda.common.base.BaseActionBarActivity_ViewBinding;

/**
 * Wires AboutUsActivity's version text to its layout.
 */
public class AboutUsActivity_ViewBinding extends BaseActionBarActivity_ViewBinding {
  private AboutUsActivity target;

  public AboutUsActivity_ViewBinding(AboutUsActivity target) {
    // With only the activity given, its window's decor view is the root for lookups.
    this(target, target.getWindow().getDecorView());
  }

  public AboutUsActivity_ViewBinding(AboutUsActivity target, View source) {
    super(target, source);
    this.target = target;
    // Fails when the id is missing or the view is not a TextView, so the layout must contain
    // tv_version.
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutUsActivity target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.tv_version = null;
    super.unbind();
  }
}
