/*
 * Binds CarListActivity's swipe list and its add-car button on top of what the base action-bar
 * binding sets up. The constructor calls super first, so base views are bound before these.
 * unbind() clears this class's field and listener before calling super.unbind(), and it throws if
 * it is called a second time.
 */
package com.evlavio.haodaoda.main.ui.car;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlavio.haodaoda.common.base.BaseActionBarActivity_ViewBinding;
import com.evlavio.haodaoda.main.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class CarListActivity_ViewBinding extends BaseActionBarActivity_ViewBinding {
  private CarListActivity target;

  private View viewAddCar;

  public CarListActivity_ViewBinding(CarListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CarListActivity_ViewBinding(final CarListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.swipeRecycler = Utils.findRequiredViewAsType(source, R.id.swipeRecycler, "field 'swipeRecycler'", SwipeRecyclerView.class);
    View viewAddCar = Utils.findRequiredView(source, R.id.ll_add_car, "method 'onClickViewed'");
    this.viewAddCar = viewAddCar;
    viewAddCar.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClickViewed takes no arguments, so the tapped view is dropped here and the handler
        // only ever opens the add screen.
        target.onClickViewed();
      }
    });
  }

  @Override
  public void unbind() {
    CarListActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.swipeRecycler = null;

    viewAddCar.setOnClickListener(null);
    this.viewAddCar = null;

    super.unbind();
  }
}
