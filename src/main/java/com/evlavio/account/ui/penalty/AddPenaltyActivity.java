/*
 * Builds a violation report for one finished trip: it shows the trip's vehicle and route, draws
 * the recorded trace on a Baidu map, and keeps a list of report rows that a ListView adapter
 * edits. Each row holds one recognition image and a grid of further images. A picked image goes
 * through a popup and onActivityResult, is uploaded by the presenter, and the presenter's
 * callbacks then store the returned id in the row named by curPosition or undo the pick.
 * Submitting sends the travel id and all rows, and on success a dialog closes the screen with
 * RESULT_OK.
 */
package com.evlavio.account.ui.penalty;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.MapView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.evlavio.account.R;
import com.evlavio.account.bean.TripInfo;
import com.evlavio.account.bean.penalty.LocalPenaltyBean;
import com.evlavio.account.bean.penalty.PenaltyParam;
import com.evlavio.account.ui.penalty.adapter.PenaltyAdapter;
import com.evlavio.account.ui.penalty.mvp.AddPenaltyContract;
import com.evlavio.account.ui.penalty.mvp.AddPenaltyPresenter;
import com.evlavio.haodaoda.common.base.BaseActionBarActivity;
import com.evlavio.haodaoda.common.bean.Event;
import com.evlavio.haodaoda.common.bean.ImageMediaBean;
import com.evlavio.haodaoda.common.bean.TripBean;
import com.evlavio.haodaoda.common.cache.AppCache;
import com.evlavio.haodaoda.common.manage.ActivityToActivity;
import com.evlavio.haodaoda.common.map.bd.BDMapViewHelper;
import com.evlavio.haodaoda.common.utils.Base64Utils;
import com.evlavio.haodaoda.common.utils.ImageUtils;
import com.evlavio.haodaoda.common.widget.dialog.AppDialog;
import com.evlavio.haodaoda.common.widget.popup.UploadFilePopup;

import java.util.ArrayList;
import java.util.List;

/**
 * 类功能描述：新增违章上报
 */
public class AddPenaltyActivity extends BaseActionBarActivity<AddPenaltyPresenter>
        implements AddPenaltyContract.View,
        PenaltyAdapter.addPenaltyOnClickListener,
        View.OnClickListener {

    @BindView(R.id.tv_car_num)
    TextView tv_car_num;
    @BindView(R.id.tv_car_height)
    TextView tv_car_height;
    @BindView(R.id.tv_car_width)
    TextView tv_car_width;
    @BindView(R.id.tv_car_axes)
    TextView tv_car_axes;
    @BindView(R.id.tv_car_load)
    TextView tv_car_load;
    @BindView(R.id.tv_start_name)
    TextView tv_start_name;
    @BindView(R.id.tv_end_name)
    TextView tv_end_name;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.lv_penalty)
    ListView lv_penalty;
    @BindView(R.id.rl_popup)
    RelativeLayout rl_popup;

    private TripInfo tripInfo;
    private PenaltyAdapter penaltyAdapter;
    /**
     * Rows of the report, one per violation; initView seeds it with one empty row, and after a row
     * is added or removed it is reassigned from the adapter so index lookups here match the rows
     * on screen.
     */
    private List<LocalPenaltyBean> list = new ArrayList<>();
    private BDLocation bdLocation;// 定位信息
    private BDMapViewHelper bdMapViewHelper;// 百度地图的辅助类
    private int curPosition = 0; // 当前点击的position
    private boolean isGrid; // 是违章图片还是其他图片
    private int imageIndex = 0; // 删除其他图片的index


    @Override
    protected int getLayoutId() {
        return R.layout.account_activity_add_penalty;
    }

    @Override
    protected void initView() {
        setCenterText("违章上报");
        // 设置右边的文本
        setRightText("规则说明", R.color.COLOR_MAIN, this);
        // The launching Intent must carry a serializable TripInfo under "model"; it is read before
        // bindDataToView and the trace request, both of which dereference tripInfo.
        tripInfo = (TripInfo)getIntent().getExtras().getSerializable("model");
        bindDataToView(); // 绑定数据
        bdMapViewHelper = new BDMapViewHelper(this);
        bdMapViewHelper.initBDMap(mapView);// 地图加载
        // The trace arrives in getTravelDetailsForId, which draws through bdMapViewHelper, so the
        // helper is created before this request is sent.
        getPresenter().getTravelDetailsForId(tripInfo.getTravelId());// 请求历史轨迹
        penaltyAdapter = new PenaltyAdapter(this);
        lv_penalty.setAdapter(penaltyAdapter);
        // The screen opens with one empty row so there is something to fill before any add click.
        list.add(new LocalPenaltyBean());
        penaltyAdapter.setData(list);
        penaltyAdapter.setAddPenaltyOnClickListener(this);

    }

    private void bindDataToView() {
        tv_car_num.setText(tripInfo.getVehicleNo());
        tv_car_height.setText("车高：" + tripInfo.getHeight() + "米");
        tv_car_width.setText("车宽：" + tripInfo.getWidth() + "米");
        tv_car_load.setText("总重：" + tripInfo.getWeight() + "吨");
        tv_car_axes.setText("轴数：" + tripInfo.getAxes() + "轴");

        tv_start_name.setText("起点：" + tripInfo.getStartName());
        tv_end_name.setText("终点：" + tripInfo.getEndName());
        tv_end_time.setText("到达时间：" + tripInfo.getActualArriveTime());
    }

    @OnClick({R.id.tv_commit})
    public void onClickViewed(View view) {
        if (view.getId() == R.id.tv_commit) {
            // Rows are sent as held in list; image ids reach the rows only through the upload
            // success callbacks below.
            getPresenter().addPenaltyReport(tripInfo.getTravelId(),list);
        }
    }

    /**
     * 接收动作事件
     */
    @Override
    public void onEventBus(Event event) {

        super.onEventBus(event);

        // Only the real-time location action is handled here; for other actions only the base
        // class call above applies.
        if (event.getAction().equals("even_real_location")) {
            // 定位成功,展示当前的位置
            bdLocation = (BDLocation) event.getData();
            bdMapViewHelper.showMapLocation(bdLocation);
        }
    }


    /**
     * 注册动作事件
     */
    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Override
    protected AddPenaltyPresenter createPresenter() {
        return new AddPenaltyPresenter();
    }


    @Override
    public void getTravelDetailsForId(TripBean tripBean) {
        bdMapViewHelper.drawTravelLine(tripBean.getVehicleTraceRes());
    }

    @Override
    public void uploadOcrPenalty(PenaltyParam penaltyParam) {
        // Upload callbacks carry no row index, so the id lands in the row last chosen in
        // addPicClick.
        LocalPenaltyBean localPenaltyBean = list.get(curPosition);
        localPenaltyBean.setOrcImageId(penaltyParam.getId());
        list.set(curPosition,localPenaltyBean);
    }

    @Override
    public void uploadOtherPenalty(PenaltyParam penaltyParam) {
        LocalPenaltyBean localPenaltyBean = list.get(curPosition);
        List<String> otherImageIds = localPenaltyBean.getOtherImageIds();
        // The server id is appended, so the id list grows in the order the uploads succeed.
        otherImageIds.add(penaltyParam.getId());
        localPenaltyBean.setOtherImageIds(otherImageIds);
        list.set(curPosition,localPenaltyBean);
    }

    @Override
    public void addPenaltyReport() {
        new AppDialog.Builder(getContext())
                .setTitle("我们已收到您的申请")
                .setContent("我们将在24小时内反馈审核结果，对于给您造成的困扰我们深表歉意！")
                .hideClose()
                .setSingleButton("我知道了", dialog -> {
                    // Pressing the button returns RESULT_OK to the launching screen before closing
                    // this one.
                    setResult(RESULT_OK);
                    finish();
                }).create().show();
    }

    @Override
    public void uploadOcrPenaltyFailed() {
        LocalPenaltyBean localPenaltyBean = list.get(curPosition);
        // Clears both the preview and the id, so the row shows no recognition image after a failed
        // upload.
        localPenaltyBean.setOrcPenaltyImage(null);
        localPenaltyBean.setOrcImageId("");
        list.set(curPosition,localPenaltyBean);
        penaltyAdapter.notifyDataSetChanged();
    }

    @Override
    public void uploadOtherPenaltyFailed() {
        // The picture whose upload failed is the last one added; it leaves the grid, so the grid
        // stays in step with the uploaded ids.
        List<ImageMediaBean> selectList = list.get(curPosition).getSelectList();
        selectList.remove(selectList.size() - 1);
        penaltyAdapter.notifyDataSetChanged();
    }

    @Override
    public void addPenaltyClick(int position) {
        penaltyAdapter.addListData(new LocalPenaltyBean());
        // The adapter holds the row list after a change, so the activity's reference is refreshed
        // to keep position lookups aligned with the adapter.
        list = penaltyAdapter.getList();
    }

    @Override
    public void deletePenaltyClick(int position) {
        penaltyAdapter.removeListData(position);
        list = penaltyAdapter.getList();
    }

    @Override
    public void addPicClick(int position, int imageIndex, boolean isGrid) {
        // Remembers which row, and whether the grid or the recognition slot, the next picked image
        // belongs to; onActivityResult and the upload callbacks read these later.
        this.isGrid = isGrid;
        this.curPosition = position;
        // The 188 passed to the popup is the request code that onActivityResult checks, so the two
        // values must stay equal.
        new UploadFilePopup(getContext(),1,188).showAtLocation(rl_popup, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void editTextClick(int position, String localPenaltyBean) {
        // Called as the user edits a row's description; the text is stored straight into that row.
        LocalPenaltyBean penaltyBean = list.get(position);
        penaltyBean.setDesc(localPenaltyBean);
        list.set(position,penaltyBean);
    }

    @Override
    public void deleteImage(int position, int imageIndex, boolean isGrid) {
        this.imageIndex = imageIndex;
        LocalPenaltyBean localPenaltyBean = list.get(position);
        // A grid deletion removes the uploaded id at imageIndex; the recognition slot is cleared
        // as a whole, preview and id together.
        if (isGrid) {
            List<String> otherImageIds = localPenaltyBean.getOtherImageIds();
            otherImageIds.remove(imageIndex);
            localPenaltyBean.setOtherImageIds(otherImageIds);
        } else {
            localPenaltyBean.setOrcPenaltyImage(null);
            localPenaltyBean.setOrcImageId(null);
        }
        list.set(position,localPenaltyBean);
        penaltyAdapter.notifyDataSetChanged();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        ImageMediaBean file = new ImageMediaBean();
        if (requestCode == 188 && resultCode == RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

            // 返回的图片列表
            Bitmap bitmap = null;
            // An empty result means a camera shot: the photo is read from the app's cache file,
            // shrunk, and kept as bytes with type "png" and no path, while a gallery pick keeps
            // only its compressed file path and type.
            if (selectList.size() == 0 ) {
                // 如果拍照返回的集合为空,则需要相机回调返回的图片地址
                // 做压缩处理
                bitmap = ImageUtils.getSmallBitmap(AppCache.getImageFile(getContext()));
                file.setImageBytes(ImageUtils.getBitmapByte(bitmap));
                file.setMimeType("png");
            } else {
                LocalMedia localMedia = selectList.get(0);
                file.setMimeType(localMedia.getMimeType());
                file.setPath(localMedia.getCompressPath());
            }

            LocalPenaltyBean localPenaltyBean = list.get(curPosition);
            // A grid pick is appended and uploaded as a further image; otherwise the pick replaces
            // the row's single recognition image.
            if (isGrid) {
                List<ImageMediaBean> selectList1 = localPenaltyBean.getSelectList();
                selectList1.add(file);
                localPenaltyBean.setSelectList(selectList1);
                getPresenter().uploadOtherPenalty(tripInfo.getTravelId(),getImageBase64(file));
            } else {
                localPenaltyBean.setOrcPenaltyImage(file);
                getPresenter().uploadOcrPenalty(tripInfo.getTravelId(),getImageBase64(file));
            }
            list.set(curPosition,localPenaltyBean);
            penaltyAdapter.notifyDataSetChanged();

            // 释放bitmap对象
            if (bitmap != null) {
                // The bytes were already copied into file and encoded for the upload above, so
                // recycling the bitmap here leaves the request unaffected.
                bitmap.recycle();
            }
        }
    }

    /**
     * Builds a data URI: bytes are encoded when there is no path, which is the camera case,
     * otherwise the file at path is read; a camera photo therefore yields "data:image/png;base64,"
     * followed by the encoded bytes.
     */
    private String getImageBase64(ImageMediaBean file) {
        if (TextUtils.isEmpty(file.getPath())) {
            return "data:image/" + file.getMimeType() + ";base64," + Base64Utils.bytesToBase64(file.getImageBytes());
        } else {
            return "data:image/" + file.getMimeType() + ";base64," + Base64Utils.imageToBase64(file.getPath());
        }
    }

    @Override
    public void onClick(View v) {
        // The activity registered itself as the listener for the right-hand action bar text in
        // initView, so a tap there opens the rules page in a web view.
        ActivityToActivity.toWebViewNoCover(getContext(), "https://api.app.example/static/" +
                        "share/index.html#/reportViolationRules",
                "规则说明");
    }
}
