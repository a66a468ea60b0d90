/*
 * Binds TaskTrackActivity's map view and location button to the inflated layout. Clicks on the
 * button reach onViewClicked through a debouncing listener. unbind reverses the binding and throws
 * if it is called a second time.
 */
package com.evlavio.account.ui.task;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.evlavio.account.R;
import com.evlavio.haodaoda.common.base.BaseActionBarActivity_ViewBinding;

public class TaskTrackActivity_ViewBinding extends BaseActionBarActivity_ViewBinding {
  private TaskTrackActivity target;

  private View view2941;

  public TaskTrackActivity_ViewBinding(TaskTrackActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public TaskTrackActivity_ViewBinding(final TaskTrackActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no view with this id. The quoted text names the field in that
    // error.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    view2941 = Utils.findRequiredView(source, R.id.im_location, "method 'onViewClicked'");
    view2941.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TaskTrackActivity target = this.target;
    // A null target means unbind already ran, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;

    // Removing the listener stops the button from keeping the activity reachable after unbind.
    view2941.setOnClickListener(null);
    view2941 = null;

    super.unbind();
  }
}
