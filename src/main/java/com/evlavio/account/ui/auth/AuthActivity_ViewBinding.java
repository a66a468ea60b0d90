/*
 * Connects AuthActivity's annotated view fields and click handler to its layout. The constructor
 * looks up every view, stores four of them in the activity and makes four clickable views forward
 * clicks to onClickViewed. unbind reverses all of this. The two constructors differ only in the
 * root view that is searched.
 */
package com.evlavio.account.ui.auth;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlavio.account.R;
import com.evlavio.haodaoda.common.base.BaseActionBarActivity_ViewBinding;

public class AuthActivity_ViewBinding extends BaseActionBarActivity_ViewBinding {
  /**
   * Non-null only between construction and unbind; null marks the binding as cleared.
   */
  private AuthActivity target;

  private View view2041;

  private View view2045;

  private View view2044;

  private View view2037;

  @UiThread
  public AuthActivity_ViewBinding(AuthActivity target) {
    // With no root given, the search starts at the window's decor view, which covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthActivity_ViewBinding(final AuthActivity target, View source) {
    super(target, source);

    this.target = target;

    int viewSource;
    viewSource = R.id.rl_popup;
    // The lookup fails, naming the quoted field, if the id is missing or the view has another
    // type, so a layout mismatch shows up at bind time.
    target.rl_popup = Utils.findRequiredViewAsType(source, viewSource, "field 'rl_popup'", RelativeLayout.class);
    viewSource = R.id.im_bg_idCardFront;
    target.im_bg_idCardFront = Utils.findRequiredViewAsType(source, viewSource, "field 'im_bg_idCardFront'", ImageView.class);
    viewSource = R.id.im_bg_driverLicenseFront;
    target.im_bg_driverLicenseFront = Utils.findRequiredViewAsType(source, viewSource, "field 'im_bg_driverLicenseFront'", ImageView.class);
    viewSource = R.id.im_bg_driverLicenseBack;
    target.im_bg_driverLicenseBack = Utils.findRequiredViewAsType(source, viewSource, "field 'im_bg_driverLicenseBack'", ImageView.class);
    // The clickable views are kept in fields only so that unbind can detach their listeners.
    view2045 = Utils.findRequiredView(source, R.id.im_idCardFront, "method 'onClickViewed'");
    // The debouncing listener ignores clicks that arrive in quick succession, so a fast double tap
    // reaches onClickViewed once.
    view2045.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViewed(v);
      }
    });
    view2044 = Utils.findRequiredView(source, R.id.im_driverLicenseFront, "method 'onClickViewed'");
    view2044.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViewed(v);
      }
    });
    view2041 = Utils.findRequiredView(source, R.id.im_driverLicenseBack, "method 'onClickViewed'");
    view2041.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViewed(v);
      }
    });
    view2037 = Utils.findRequiredView(source, R.id.tv_account_auth, "method 'onClickViewed'");
    view2037.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViewed(v);
      }
    });
  }

  @Override
  public void unbind() {
    AuthActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_popup = null;
    target.im_bg_idCardFront = null;
    target.im_bg_driverLicenseFront = null;
    target.im_bg_driverLicenseBack = null;

    // Removing the listeners and dropping the references means this object no longer keeps the
    // views or the activity alive.
    view2045.setOnClickListener(null);
    view2045 = null;
    view2044.setOnClickListener(null);
    view2044 = null;
    view2041.setOnClickListener(null);
    view2041 = null;
    view2037.setOnClickListener(null);
    view2037 = null;

    // The parent binding is cleared last, after this class's own views.
    super.unbind();
  }
}
