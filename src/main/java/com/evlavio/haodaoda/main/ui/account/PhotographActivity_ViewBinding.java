/*
 * Wires PhotographActivity to its layout. It finds the camera surface and overlay views into the
 * activity's fields and sends shutter-button clicks to onClickViewed; unbind clears those fields
 * and the listener.
 */
package com.evlavio.haodaoda.main.ui.account;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlavio.haodaoda.main.R;
import com.evlavio.haodaoda.main.view.camera.CameraSurfaceView;
import com.evlavio.haodaoda.main.view.camera.CameraTopRectView;

/**
 * There is no parent binding here, so unbind ends without a super call.
 */
public class PhotographActivity_ViewBinding implements Unbinder {
  private PhotographActivity target;

  private View view337b;

  @UiThread
  public PhotographActivity_ViewBinding(PhotographActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotographActivity_ViewBinding(final PhotographActivity target, View source) {
    this.target = target;

    View view;
    target.cameraSurfaceView = Utils.findRequiredViewAsType(source, R.id.cameraSurfaceView, "field 'cameraSurfaceView'", CameraSurfaceView.class);
    target.rectOnCamera = Utils.findRequiredViewAsType(source, R.id.rectOnCamera, "field 'rectOnCamera'", CameraTopRectView.class);
    view = Utils.findRequiredView(source, R.id.tv_takePic, "method 'onClickViewed'");
    view337b = view;
    // The tap is forwarded without the view, since onClickViewed takes no argument. Quick repeat
    // taps are debounced, so one picture is requested.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed();
      }
    });
  }

  @Override
  public void unbind() {
    PhotographActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cameraSurfaceView = null;
    target.rectOnCamera = null;

    view337b.setOnClickListener(null);
    view337b = null;
  }
}
