/*
 * Links each view field of VirtualNavigationActivity to a view in the layout. The constructor
 * finds every id under a root view, casts it to the field's type and stores it on the activity.
 * unbind undoes this by nulling the same fields, and the target reference is held only between
 * these two calls. The base binding class is handled first when binding and last when unbinding.
 */
package com.evlavio.account.ui.guide;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.evlavio.account.R;
import com.evlavio.haodaoda.common.base.BaseActionBarActivity_ViewBinding;

public class VirtualNavigationActivity_ViewBinding extends BaseActionBarActivity_ViewBinding {
  private VirtualNavigationActivity target;

  @UiThread
  public VirtualNavigationActivity_ViewBinding(VirtualNavigationActivity target) {
    // The window's decor view is used as the root, so the whole content hierarchy is searched, and
    // the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VirtualNavigationActivity_ViewBinding(VirtualNavigationActivity target, View source) {
    super(target, source);

    this.target = target;

    // A view that is missing or has the wrong type makes the lookup throw, and the quoted field
    // name is given in that error message.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.tv_start_address = Utils.findRequiredViewAsType(source, R.id.tv_start_address, "field 'tv_start_address'", TextView.class);
    target.tv_end_address = Utils.findRequiredViewAsType(source, R.id.tv_end_address, "field 'tv_end_address'", TextView.class);
    target.tv_navigation_distance = Utils.findRequiredViewAsType(source, R.id.tv_navigation_distance, "field 'tv_navigation_distance'", TextView.class);
    target.tv_navigation_time = Utils.findRequiredViewAsType(source, R.id.tv_navigation_time, "field 'tv_navigation_time'", TextView.class);
    target.tv_navigation_optimizeRouteCount = Utils.findRequiredViewAsType(source, R.id.tv_navigation_optimizeRouteCount, "field 'tv_navigation_optimizeRouteCount'", TextView.class);
    target.tv_navigation_avoidRestrictCount = Utils.findRequiredViewAsType(source, R.id.tv_navigation_avoidRestrictCount, "field 'tv_navigation_avoidRestrictCount'", TextView.class);
    target.ll_navigation_msg = Utils.findRequiredViewAsType(source, R.id.ll_navigation_msg, "field 'll_navigation_msg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VirtualNavigationActivity target = this.target;
    // A second call to unbind finds the target already cleared and throws instead of unbinding
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is what lets the delayed callback in the activity tell that its views
    // have been released.
    target.mapView = null;
    target.tv_start_address = null;
    target.tv_end_address = null;
    target.tv_navigation_distance = null;
    target.tv_navigation_time = null;
    target.tv_navigation_optimizeRouteCount = null;
    target.tv_navigation_avoidRestrictCount = null;
    target.ll_navigation_msg = null;

    super.unbind();
  }
}
