/*
 * Binds CollectDetailsActivity's map, text, icon and row views from the decor view or a given
 * root, on top of the base action-bar binding. The traffic button, collect row, location button
 * and navigation row all go to the activity's onClickViewed(View), which tells them apart by id,
 * each through a debouncing listener. unbind clears the fields and listeners of this class before
 * the base class unbinds, and throws IllegalStateException when called twice.
 */
package com.evlavio.account.ui.collect;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.evlavio.account.R;
import com.evlavio.haodaoda.common.base.BaseActionBarActivity_ViewBinding;

public class CollectDetailsActivity_ViewBinding extends BaseActionBarActivity_ViewBinding {
  private CollectDetailsActivity target;

  private View view7e0;

  private View view7c4;

  private View view7c5;

  private View view7dc;

  public CollectDetailsActivity_ViewBinding(CollectDetailsActivity activity) {
    // Uses the window's decor view as the root, so any id in the activity's layout can be found.
    this(activity, activity.getWindow().getDecorView());
  }

  public CollectDetailsActivity_ViewBinding(final CollectDetailsActivity target, View source) {
    // The base binding runs first, so its fields are bound before these.
    super(target, source);

    this.target = target;

    View view;
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.tv_collect_name = Utils.findRequiredViewAsType(source, R.id.tv_collect_name, "field 'tv_collect_name'", TextView.class);
    target.tv_collect_address = Utils.findRequiredViewAsType(source, R.id.tv_collect_address, "field 'tv_collect_address'", TextView.class);
    // A view that is both a field and clickable is looked up once and then cast, so the field and
    // the listener share one instance.
    view = Utils.findRequiredView(source, R.id.im_traffic, "field 'im_traffic' and method 'onClickViewed'");
    target.im_traffic = Utils.castView(view, R.id.im_traffic, "field 'im_traffic'", ImageButton.class);
    view7e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 on lets onClickViewed branch on the clicked view's id.
        target.onClickViewed(p0);
      }
    });
    target.im_icon_collect = Utils.findRequiredViewAsType(source, R.id.im_icon_collect, "field 'im_icon_collect'", ImageView.class);
    target.tv_collect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tv_collect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_collect, "field 'll_collect' and method 'onClickViewed'");
    target.ll_collect = Utils.castView(view, R.id.ll_collect, "field 'll_collect'", LinearLayout.class);
    view7c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_location, "method 'onClickViewed'");
    view7c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_navigation, "method 'onClickViewed'");
    view7dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CollectDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.tv_collect_name = null;
    target.tv_collect_address = null;
    target.im_traffic = null;
    target.im_icon_collect = null;
    target.tv_collect = null;
    target.ll_collect = null;

    view7e0.setOnClickListener(null);
    view7e0 = null;
    view7c4.setOnClickListener(null);
    view7c4 = null;
    view7c5.setOnClickListener(null);
    view7c5 = null;
    view7dc.setOnClickListener(null);
    view7dc = null;

    // The base class unbinds last, after this class's own fields and listeners are cleared.
    super.unbind();
  }
}
