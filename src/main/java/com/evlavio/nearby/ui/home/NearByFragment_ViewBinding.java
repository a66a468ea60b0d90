/*
 * Binds the fragment's list and city label from a source view and routes label taps to
 * onClickViewed through a debouncing listener. unbind clears those fields and the listener, and it
 * may run only once per binding.
 */
package com.evlavio.nearby.ui.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlavio.nearby.R;

public class NearByFragment_ViewBinding implements Unbinder {
  private NearByFragment target;

  private View localCityView;

  @UiThread
  public NearByFragment_ViewBinding(NearByFragment target, View source) {
    this.target = target;

    // Throws with the quoted field description if the id is missing or the view is of another
    // type.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_local_city, "field 'tv_local_city' and method 'onClickViewed'");
    target.tv_local_city = Utils.castView(view, R.id.tv_local_city, "field 'tv_local_city'", TextView.class);
    // Kept so unbind can detach the click listener after the fragment's fields are cleared.
    localCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed();
      }
    });
  }

  @Override
  public void unbind() {
    NearByFragment target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.tv_local_city = null;

    // Removing the listener releases the anonymous class, which holds a reference to the fragment.
    localCityView.setOnClickListener(null);
    localCityView = null;
  }
}
