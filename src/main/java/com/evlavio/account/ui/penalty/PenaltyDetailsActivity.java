/*
 * Shows a penalty record so it can be resubmitted. The record comes in through the intent extras,
 * the presenter is asked for the trip, and the view is filled with text, the route map, the main
 * (OCR) penalty image and up to three extra images. Images picked in onActivityResult are turned
 * into base64 data URIs and uploaded through the presenter. The success callbacks write the
 * returned id and URL into recordBean, and the failure callbacks roll back the preview. recordBean
 * is the shared state that every handler changes, and commit sends all of it at once. isGrid is
 * set before the picker opens and decides which slot the returned image fills.
 */
package com.evlavio.account.ui.penalty;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.MapView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.evlavio.account.R;
import com.evlavio.account.R2;
import com.evlavio.account.bean.penalty.PenaltyImage;
import com.evlavio.account.bean.penalty.PenaltyParam;
import com.evlavio.account.bean.penalty.PenaltyRecordBean;
import com.evlavio.account.ui.penalty.mvp.PenaltyDetailsContract;
import com.evlavio.account.ui.penalty.mvp.PenaltyDetailsPresenter;
import com.evlavio.haodaoda.common.adapter.pic.FullyGridLayoutManager;
import com.evlavio.haodaoda.common.adapter.pic.GridImageFourAdapter;
import com.evlavio.haodaoda.common.base.BaseActionBarActivity;
import com.evlavio.haodaoda.common.bean.Event;
import com.evlavio.haodaoda.common.bean.ImageMediaBean;
import com.evlavio.haodaoda.common.bean.TripBean;
import com.evlavio.haodaoda.common.cache.AppCache;
import com.evlavio.haodaoda.common.manage.ActivityToActivity;
import com.evlavio.haodaoda.common.map.bd.BDMapViewHelper;
import com.evlavio.haodaoda.common.utils.Base64Utils;
import com.evlavio.haodaoda.common.utils.GlideEngine;
import com.evlavio.haodaoda.common.utils.ImageUtils;
import com.evlavio.haodaoda.common.widget.dialog.AppDialog;
import com.evlavio.haodaoda.common.widget.popup.UploadFilePopup;

import java.util.ArrayList;
import java.util.List;

public class PenaltyDetailsActivity extends BaseActionBarActivity<PenaltyDetailsPresenter> implements PenaltyDetailsContract.View,
        GridImageFourAdapter.onAddPicClickListener, GridImageFourAdapter.OnDeleteClickListener, GridImageFourAdapter.OnItemClickListener {
    @BindView(R2.id.rl_popup)
    RelativeLayout rl_popup;
    @BindView(R2.id.tv_car_num)
    TextView tv_car_num;
    @BindView(R2.id.tv_car_height)
    TextView tv_car_height;
    @BindView(R2.id.tv_car_width)
    TextView tv_car_width;
    @BindView(R2.id.tv_car_axes)
    TextView tv_car_axes;
    @BindView(R2.id.tv_car_load)
    TextView tv_car_load;
    @BindView(R2.id.tv_start_name)
    TextView tv_start_name;
    @BindView(R2.id.tv_end_name)
    TextView tv_end_name;
    @BindView(R2.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R2.id.mapView)
    MapView mapView;
    @BindView(R2.id.fiv)
    ImageView fiv;
    @BindView(R2.id.iv_del)
    ImageView iv_del;
    @BindView(R2.id.recycler)
    RecyclerView recycler;
    @BindView(R2.id.ed_desc)
    EditText ed_desc;

    /**
     * The record being edited, read from the "model" extra. The upload callbacks and the click
     * handlers change it, and modifyPenaltyReport sends the whole object.
     */
    private PenaltyRecordBean recordBean;
    private BDMapViewHelper bdMapViewHelper;
    private BDLocation bdLocation;
    private GridImageFourAdapter adapter;
    /**
     * True when the picker was opened from the grid's add tile and false when it was opened from
     * fiv. onActivityResult reads it to route the picked image.
     */
    private boolean isGrid;
    /**
     * Grid contents, given to the adapter through setList. This class adds to and removes from it,
     * then calls notifyDataSetChanged.
     */
    private List<ImageMediaBean> selectList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.account_activity_penalty_details;
    }

    @Override
    protected void initView() {
        setCenterText("重新上报");
        // The extras must hold a Serializable PenaltyRecordBean under "model", as
        // PenaltyRecordActivity.onReCommitCallBack supplies.
        recordBean = (PenaltyRecordBean) getIntent().getExtras().getSerializable("model");
        bdMapViewHelper = new BDMapViewHelper(this);
        bdMapViewHelper.initBDMap(mapView);
        // The adapter must exist before the trip request, because bindDataToView calls
        // notifyDataSetChanged on it.
        initRecycler();
        // The trip is looked up by the record's travel id, and the answer arrives in
        // getTravelDetailsForId.
        getPresenter().getTravelDetailsForId(recordBean.getTravelId());
    }

    @OnClick({R2.id.iv_del, R2.id.fiv, R2.id.tv_commit})
    public void onClickViewed(View view) {
        if (view.getId() == R.id.iv_del) {
            // Clears both the file and the id, so the next tap on fiv takes the empty-file branch
            // and opens the picker again.
            recordBean.setPenaltyFile(null);
            recordBean.setPenaltyId(null);
            fiv.setImageResource(R.mipmap.common_add_img);
            iv_del.setVisibility(View.GONE);
        }
        if (view.getId() == R.id.fiv) {
            // With no main image, a tap picks one. Otherwise the image browser opens with the main
            // image at index 0, followed by every extra image in record order.
            if (TextUtils.isEmpty(recordBean.getPenaltyFile())) {
                isGrid = false;
                UploadFilePopup uploadFilePopup = new UploadFilePopup(getContext(), PictureConfig.TYPE_IMAGE, PictureConfig.CHOOSE_REQUEST);
                uploadFilePopup.showAtLocation(rl_popup, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            } else {
                List<ImageMediaBean> mediaBeans = new ArrayList<>();
                ImageMediaBean mediaBean = new ImageMediaBean();
                mediaBean.setPath(recordBean.getPenaltyFile());
                mediaBeans.add(mediaBean);
                List<PenaltyImage> images = recordBean.getOtherPenaltyFiles();
                if (images != null && images.size() > 0) {
                    for (int i = 0; i < images.size(); i++) {
                        ImageMediaBean mediaBean1 = new ImageMediaBean();
                        mediaBean1.setPath(images.get(i).getOtherPenaltyFile());
                        mediaBeans.add(mediaBean1);
                    }
                }
                ActivityToActivity.toImageBrowserPage(context, mediaBeans, 0);
            }
        }
        if (view.getId() == R.id.tv_commit) {
            // The description is copied only now. The image fields were already filled by the
            // upload callbacks.
            recordBean.setDesc(ed_desc.getText().toString());
            getPresenter().modifyPenaltyReport(recordBean);
        }
    }

    @Override
    protected PenaltyDetailsPresenter createPresenter() {
        return new PenaltyDetailsPresenter();
    }

    @Override
    public void getTravelDetailsForId(TripBean tripBean) {
        bindDataToView(tripBean);
    }

    @Override
    public void uploadOcrPenalty(PenaltyParam param) {
        // After this, a tap on fiv opens the browser instead of the picker, because the file is no
        // longer empty.
        recordBean.setPenaltyId(param.getId());
        recordBean.setPenaltyFile(param.getImageUrl());
    }

    @Override
    public void uploadOtherPenalty(PenaltyParam param) {
        // Appends to the record's extra list and creates the list when it is null. The matching
        // grid tile was already added in onActivityResult.
        List<PenaltyImage> penaltyImages = recordBean.getOtherPenaltyFiles();
        if (penaltyImages == null) {
            penaltyImages = new ArrayList<>();
        }
        PenaltyImage image = new PenaltyImage();
        image.setId(param.getId());
        image.setOtherPenaltyFile(param.getImageUrl());
        penaltyImages.add(image);
        recordBean.setOtherPenaltyFiles(penaltyImages);
    }

    @Override
    public void modifyPenaltyReport() {
        // The dialog has no close control. Its single button returns RESULT_OK and finishes, which
        // makes PenaltyRecordActivity reload its list.
        new AppDialog.Builder(getContext()).setTitle("我们已收到您的修改申请").setContent("我们将在24小时内反馈审核结果，对于给您造成的困扰我们深表歉意！").hideClose().setSingleButton("我知道了", dialog1 -> {
            setResult(RESULT_OK);
            finish();
        }).create().show();
    }

    @Override
    public void uploadOcrPenaltyFailed() {
        // Undoes the preview set in onActivityResult. Empty strings make TextUtils.isEmpty treat
        // the main slot as empty again.
        fiv.setImageResource(R.mipmap.common_add_img);
        iv_del.setVisibility(View.GONE);
        recordBean.setPenaltyId("");
        recordBean.setPenaltyFile("");
    }

    /**
     * The grid image whose upload failed is the last one added; it leaves the grid, so the grid
     * stays in step with the record's images.
     */
    @Override
    public void uploadOtherPenaltyFailed() {
        selectList.remove(selectList.size() - 1);
        adapter.notifyDataSetChanged();
    }

    /**
     * Trip data gives the size, weight, axles, arrival time and route trace, and the record gives
     * the plate, start and end, images and description. A height of 4.2 shows as "车高：4.2米".
     */
    private void bindDataToView(TripBean tripBean) {
        tv_car_num.setText(recordBean.getVehicleNo());
        tv_car_height.setText("车高：" + tripBean.getHeight() + "米");
        tv_car_width.setText("车宽：" + tripBean.getWidth() + "米");
        tv_car_load.setText("总重：" + tripBean.getWeight() + "吨");
        tv_car_axes.setText("轴数：" + tripBean.getAxes() + "轴");
        tv_start_name.setText("起点：" + recordBean.getStartName());
        tv_end_name.setText("终点：" + recordBean.getEndName());
        tv_end_time.setText("到达时间：" + tripBean.getActualArriveTime());
        bdMapViewHelper.drawTravelLine(tripBean.getVehicleTraceRes());
        // Only paths go into the grid beans, so the grid shows the record's remote URLs and holds
        // no bytes.
        if (recordBean.getOtherPenaltyFiles() != null && recordBean.getOtherPenaltyFiles().size() > 0) {
            for (PenaltyImage image : recordBean.getOtherPenaltyFiles()) {
                ImageMediaBean mediaBean1 = new ImageMediaBean();
                mediaBean1.setPath(image.getOtherPenaltyFile());
                selectList.add(mediaBean1);
            }
            adapter.notifyDataSetChanged();
        }
        // The delete icon and the Glide-loaded image appear only when the record already has a
        // main image.
        if (!TextUtils.isEmpty(recordBean.getPenaltyFile())) {
            iv_del.setVisibility(View.VISIBLE);
            GlideEngine.createGlideEngine().loadGridImage(getContext(), recordBean.getPenaltyFile(), fiv);
        }
        ed_desc.setText(recordBean.getDesc());
    }

    private void initRecycler() {
        // Three columns, together with setSelectMax(3) on the adapter.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(manager);
        adapter = new GridImageFourAdapter(getContext(), this);
        adapter.setOnDeleteClickListener(this);
        adapter.setOnItemClickListener(this);
        adapter.setOnDeleteClickListener(this);
        adapter.setList(selectList);
        adapter.setSelectMax(3);
        recycler.setAdapter(adapter);
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        // Only "even_real_location" events are handled. Their data is cast to BDLocation and
        // centred on the map.
        if (event.getAction().equals("even_real_location")) {
            bdLocation = (BDLocation) event.getData();
            //地图显示位置
            bdMapViewHelper.showMapLocation(bdLocation);
        }
    }

    @Override
    public void onAddPicClick(int maxSelectNum) {
        // Marks the grid as the target, then opens the same picker popup as fiv.
        isGrid = true;
        UploadFilePopup uploadFilePopup = new UploadFilePopup(getContext(), PictureConfig.TYPE_IMAGE, PictureConfig.CHOOSE_REQUEST);
        uploadFilePopup.showAtLocation(rl_popup, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void onItemDeleteClick(int position) {
        // Removes the record entry at the grid position. This relies on grid index i matching
        // otherPenaltyFiles index i.
        List<PenaltyImage> penaltyImages = recordBean.getOtherPenaltyFiles();
        penaltyImages.remove(position);
        recordBean.setOtherPenaltyFiles(penaltyImages);
    }

    @Override
    public void onItemClick(int position, View v) {
        // The browser list starts with the main image when there is one, so the grid position is
        // shifted by size. With a main image present, tapping grid item 1 opens index 2.
        List<ImageMediaBean> mediaBeans = new ArrayList<>();
        int size = 0;
        if (!TextUtils.isEmpty(recordBean.getPenaltyFile())) {
            size = 1;
            ImageMediaBean mediaBean = new ImageMediaBean();
            mediaBean.setPath(recordBean.getPenaltyFile());
            mediaBeans.add(mediaBean);
        }
        List<PenaltyImage> images = recordBean.getOtherPenaltyFiles();
        if (images != null && images.size() > 0) {
            for (int i = 0; i < images.size(); i++) {
                ImageMediaBean mediaBean1 = new ImageMediaBean();
                mediaBean1.setPath(images.get(i).getOtherPenaltyFile());
                mediaBeans.add(mediaBean1);
            }
        }
        ActivityToActivity.toImageBrowserPage(context, mediaBeans, position + size);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The bean gets either camera bytes or a picked file path, and getImageBase64 later
        // branches on which one is set.
        ImageMediaBean imageMediaBean = new ImageMediaBean();
        Bitmap bitmap = null;
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            List<LocalMedia> mediaList = PictureSelector.obtainMultipleResult(data);
            // 图片、视频、音频选择结果回调
            if (mediaList.size() == 0) {
                //拍照
                bitmap = ImageUtils.getSmallBitmap(AppCache.getImageFile(getContext()));
                byte[] bytes1 = ImageUtils.getBitmapByte(bitmap);
                imageMediaBean.setImageBytes(bytes1);
                imageMediaBean.setMimeType("png");
            } else {
                //选择图片
                LocalMedia media = mediaList.get(0);
                imageMediaBean.setMimeType(media.getMimeType());
                imageMediaBean.setPath(media.getCompressPath());
            }
            // Grid images are shown at once, before the upload finishes. The record gains the
            // entry only in uploadOtherPenalty; a failed upload takes it out of the grid again.
            if (isGrid) {
                // The grid tile is added before the upload starts.
                selectList.add(imageMediaBean);
                getPresenter().uploadOtherPenalty(recordBean.getTravelId(), getImageBase64(imageMediaBean));
            } else {
                // The fiv preview shows the camera bitmap directly, or a bitmap decoded from the
                // picked file's path.
                iv_del.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(imageMediaBean.getPath())) {
                    fiv.setImageBitmap(bitmap);
                } else {
                    fiv.setImageBitmap(BitmapFactory.decodeFile(imageMediaBean.getPath()));
                }
                getPresenter().uploadOcrPenalty(recordBean.getTravelId(), getImageBase64(imageMediaBean));
            }
            // Runs in both branches, although only the grid branch changes selectList.
            adapter.notifyDataSetChanged();
            // the bitmap is still shown by fiv when it was not added to the grid
            if (bitmap != null && isGrid) {
                bitmap.recycle();
            }
        }
    }

    /**
     * Builds "data:image/<mimeType>;base64,<data>". With no path, the data comes from the camera
     * bytes, giving for example "data:image/png;base64,…". Otherwise the file at the path is
     * encoded.
     */
    private String getImageBase64(ImageMediaBean mediaBean) {
        if (TextUtils.isEmpty(mediaBean.getPath())) {
            return "data:image/" + mediaBean.getMimeType() + ";base64," + Base64Utils.bytesToBase64(mediaBean.getImageBytes());
        } else {
            return "data:image/" + mediaBean.getMimeType() + ";base64," + Base64Utils.imageToBase64(mediaBean.getPath());
        }
    }

    @Override
    protected boolean registerEventBus() {
        // Returning true is what makes onEventBus receive the location events.
        return true;
    }
}
