package com.evlavio.haodaoda.main.ui.account;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evlavio.haodaoda.common.base.BaseFullScreenActivity;
import com.evlavio.haodaoda.common.base.mvp.BasePresenter;
import com.evlavio.haodaoda.main.R;
import com.evlavio.haodaoda.main.R2;
import com.evlavio.haodaoda.main.view.camera.CameraSurfaceView;
import com.evlavio.haodaoda.main.view.camera.CameraTopRectView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Full-screen camera screen, opened for a result by OilFeeActivity's camera choice. The shutter
 * button takes a picture, and the surface view's path callback hands it back.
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
        LocalMedia media = new LocalMedia();
        media.setCutPath(path);
        // Handed back as a picked picture: OilFeeActivity uploads it and goes on to
        // UploadOilFeeActivity with both meter photos.
        setResult(RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        finish();
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen has no presenter.
        return null;
    }
}
