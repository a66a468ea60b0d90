package com.evlavio.haodaoda.main.ui.account;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evlavio.haodaoda.common.base.BaseFullScreenActivity;
import com.evlavio.haodaoda.common.base.mvp.BasePresenter;
import com.evlavio.haodaoda.common.manage.ActivityToActivity;
import com.evlavio.haodaoda.main.R;
import com.evlavio.haodaoda.main.R2;
import com.evlavio.haodaoda.main.view.camera.CameraSurfaceView;
import com.evlavio.haodaoda.main.view.camera.CameraTopRectView;

import java.util.HashMap;
import java.util.Map;

/**
 * Full-screen camera screen. The shutter button takes a picture, and the surface view's path
 * callback moves on to UploadOilFeeActivity.
 */
public class PhotographActivity extends BaseFullScreenActivity implements CameraSurfaceView.OnPathChangedListener {


    @BindView(R2.id.cameraSurfaceView)
    CameraSurfaceView cameraSurfaceView;
    @BindView(R2.id.rectOnCamera)
    CameraTopRectView rectOnCamera;

    @Override
    protected void initView() {
        super.initView();
        // The layout is set here rather than through a layout id. Binding must come after
        // setContentView so the views exist.
        setContentView(R.layout.main_activity_photograph);
        ButterKnife.bind(this);
        cameraSurfaceView.setOnPathChangedListener(this);
    }

    @OnClick(R2.id.tv_takePic)
    public void onClickViewed() {
        cameraSurfaceView.takePicture();
    }

    @Override
    public void onValueChange(String path) {
        Map<String, Object> map = new HashMap<>();
        // The map is empty, so the captured path is not forwarded.
        ActivityToActivity.toActivity(getContext(), UploadOilFeeActivity.class, map);
        finish();
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen has no presenter.
        return null;
    }
}
