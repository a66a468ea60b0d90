/*
 * Binds MessageTypeActivity's RecyclerView and no-data TextView by view id after the base
 * action-bar bindings, and releases them again in unbind.
 */
package com.evlavio.haodaoda.message.ui.type;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.evlavio.haodaoda.common.base.BaseActionBarActivity_ViewBinding;
import com.evlavio.haodaoda.message.R;

public class MessageTypeActivity_ViewBinding extends BaseActionBarActivity_ViewBinding {
  private MessageTypeActivity target;

  public MessageTypeActivity_ViewBinding(MessageTypeActivity target) {
    // With no view given, lookups start from the window's decor view, which contains the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public MessageTypeActivity_ViewBinding(MessageTypeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageTypeActivity target = this.target;
    // A second unbind is rejected; target is cleared before the fields so the check holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv_no_data = null;

    super.unbind();
  }
}
