/*
 * Lets the user file a road-condition report for the type bean passed in the launching intent. It
 * gathers up to three images in a grid, a location, a description and a phone number, then passes
 * them to the presenter's addReport. The location comes from one of three places: a prefilled
 * report (non-zero latitude in the type bean), the picker screen through the even_select_location
 * event, or the live fix delivered by even_real_location. That live fix must arrive before either
 * button does anything. Selected images live in selectList, which is shared with the grid adapter,
 * and become base64 data URIs only at submit time; on success a cached draft at index is dropped
 * and even_finish_report is sent.
 */
package com.evlavio.account.ui.report;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baidu.location.BDLocation;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.evlavio.account.R;
import com.evlavio.account.ui.report.mvp.add.AddReportContract;
import com.evlavio.account.ui.report.mvp.add.AddReportPresenter;
import com.evlavio.haodaoda.common.adapter.pic.FullyGridLayoutManager;
import com.evlavio.haodaoda.common.adapter.pic.GridImageAdapter;
import com.evlavio.haodaoda.common.base.BaseActionBarActivity;
import com.evlavio.haodaoda.common.base.BaseApplication;
import com.evlavio.haodaoda.common.bean.AddressBean;
import com.evlavio.haodaoda.common.bean.Event;
import com.evlavio.haodaoda.common.bean.ImageMediaBean;
import com.evlavio.haodaoda.common.bean.UserInfo;
import com.evlavio.haodaoda.common.bean.report.ReportTypeBean;
import com.evlavio.haodaoda.common.cache.AppCache;
import com.evlavio.haodaoda.common.manage.ActivityToActivity;
import com.evlavio.haodaoda.common.map.bd.BDMapLocationHelper;
import com.evlavio.haodaoda.common.utils.Base64Utils;
import com.evlavio.haodaoda.common.utils.EventBusUtils;
import com.evlavio.haodaoda.common.utils.ImageUtils;
import com.evlavio.haodaoda.common.utils.JsonUtils;
import com.evlavio.haodaoda.common.utils.permission.PermissionUtil;
import com.evlavio.haodaoda.common.widget.dialog.AppDialog;
import com.evlavio.haodaoda.common.widget.popup.UploadFilePopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the presenter's view callbacks, the grid's add and item click hooks, and
 * View.OnClickListener for the right title text.
 */
@Route(path = "/account/AddReportActivity")
public class AddReportActivity extends BaseActionBarActivity<AddReportPresenter> implements AddReportContract.View, GridImageAdapter.onAddPicClickListener, GridImageAdapter.OnItemClickListener, View.OnClickListener {


    @BindView(R.id.tv_forbid_title)
    TextView tv_forbid_title;


    @BindView(R.id.tv_select_location)
    TextView tv_select_location;

    @BindView(R.id.recycler)
    RecyclerView recycler;

    @BindView(R.id.ed_desc)
    EditText ed_desc;
    @BindView(R.id.tv_image_title)
    TextView tv_image_title;
    @BindView(R.id.ll_popup)
    RelativeLayout ll_popup;
    @BindView(R.id.ed_phone)
    EditText ed_phone;


    /**
     * Upper bound on grid images; the add-picture popup is given only the remaining room,
     * maxSelectNum minus selectList.size().
     */
    private int maxSelectNum = 3;
    private GridImageAdapter adapter;
    /**
     * Base64 data URIs rebuilt from selectList on each submit; it stays empty until then, and
     * getImageBase64 leaves it untouched when selectList is empty.
     */
    private List<String> imageList = new ArrayList<>();
    private BDMapLocationHelper bdMapLocationHelper;
    /**
     * Latest fix from the even_real_location event; while it is null, onClickViewed ignores both
     * buttons.
     */
    private BDLocation bdLocation;
    /**
     * Images shown in the grid; this same list is handed to the adapter, so additions appear after
     * notifyDataSetChanged.
     */
    private List<ImageMediaBean> selectList = new ArrayList<>();
    private String travelId;

    private PermissionUtil permissionUtil;
    private ReportTypeBean reportTypeBean;
    private AddressBean addressBean;
    /**
     * Position of this report in the cached draft list, -1 when the intent carries none;
     * addReportSucceed removes the entry at this position.
     */
    private int index;

    @Override
    protected int getLayoutId() {
        return R.layout.account_activity_add_report;
    }

    @Override
    protected void initView() {
        setCenterText("路况上报");
        setRightText("奖励规则", R.color.COLOR_MAIN, this);
        // Extras are read without a null check, so the launching intent has to carry a bundle with
        // the type bean under "model".
        reportTypeBean = (ReportTypeBean) getIntent().getExtras().getSerializable("model");
        travelId = getIntent().getExtras().getString("model_id");
        index = getIntent().getExtras().getInt("index", -1);
        bdMapLocationHelper = BaseApplication.i().getBdMapLocationHelper();
        // A type bean that already has an image path seeds the grid with that image as png, and
        // only in that case is location started here.
        if (reportTypeBean != null && !TextUtils.isEmpty(reportTypeBean.getImagePath())){
            ImageMediaBean imageMediaBean = new ImageMediaBean();
            imageMediaBean.setPath(reportTypeBean.getImagePath());
            imageMediaBean.setMimeType("png");
            selectList.add(imageMediaBean);
            if (bdMapLocationHelper != null) {
                bdMapLocationHelper.startLocation(getContext());
            }
        }
        permissionUtil = new PermissionUtil();
        initDataAndRecycler();
        // Loads the account so getAccountMsgSucceed can prefill the phone field.
        getPresenter().getAccountMsg();
    }


    private void initDataAndRecycler() {
        tv_forbid_title.setText(reportTypeBean.getName() + "位置");
        tv_image_title.setText("上传" + reportTypeBean.getName() + "位置图片");
        FullyGridLayoutManager manager = new FullyGridLayoutManager(AddReportActivity.this, 3, GridLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(manager);
        adapter = new GridImageAdapter(AddReportActivity.this, this);
        adapter.setOnItemClickListener(this);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        recycler.setAdapter(adapter);
        // A non-zero latitude marks a prefilled report: its stored coordinates and description
        // become the chosen address, so a later live fix does not replace the label, since
        // onEventBus only writes it when addressBean is null.
        if (reportTypeBean.getLat() != 0) {
            addressBean = new AddressBean();
            addressBean.setLatitude(reportTypeBean.getLat());
            addressBean.setLongitude(reportTypeBean.getLon());
            addressBean.setName(reportTypeBean.getAddressDsc());
            tv_select_location.setText(addressBean.getName());
        }
    }


    /**
     * Both the location row and the submit button land here, and neither does anything until
     * bdLocation is set.
     */
    @OnClick({R.id.tv_select_location, R.id.tv_commit})
    public void onClickViewed(View view) {
        if (bdLocation == null) {
            return;
        }

        if (view.getId() == R.id.tv_select_location) {
            // Without location permission the request is made and the click is dropped; the user
            // has to tap again after granting.
            if (!permissionUtil.isGrantLocation(getContext())) {
                permissionUtil.checkLocationPermissions(getContext());
                return;
            }
            // The picker is seeded from the current fix rather than any earlier choice, and
            // addressBean is replaced before the picker's result comes back.
            addressBean = getStartAddress();
            Map<String, Object> map = new HashMap<>();
            map.put("model", addressBean);
            map.put("address_type", 4);
            ActivityToActivity.toActivity(((Activity) getContext()), "/main/AddressActivity", map);
        }
        if (view.getId() == R.id.tv_commit) {
            // With no address chosen or prefilled, the current fix becomes the report location.
            if (addressBean == null) {
                addressBean = getStartAddress();
            }
            // Every grid image is converted first, so the empty check below reflects the current
            // selection.
            getImageBase64();
            if (imageList == null || imageList.size() < 1) {

                new AppDialog.Builder(getContext())
                        .setContent("请上传" + reportTypeBean.getName() + "图片")
                        .setSingleButton("确定", view1 -> {

                        })
                        .create()
                        .show();
                return;
            }
            // No check is made here on the description or phone text; both are sent exactly as
            // typed, along with the type's nav flag, type code and the image URIs.
            getPresenter().addReport(reportTypeBean.isNav(), travelId,addressBean.getLatitude(), addressBean.getLongitude(), reportTypeBean.getType(), ed_desc.getText().toString(), addressBean.getName(), imageList,ed_phone.getText().toString());
        }
    }


    @Override
    public void onAddPicClick(int position) {
        // The popup is told how many more images fit, e.g. 3 - 1 = 2 when one image is already
        // shown, plus the request code 188 that onActivityResult matches.
        UploadFilePopup report = new UploadFilePopup(getContext(), maxSelectNum - selectList.size(), 188);
        report.showAtLocation(ll_popup, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void addReportSucceed() {
        // Only a prefilled report (non-zero latitude) came from the cached draft list, so only
        // then is the entry at index removed and the remaining list saved back as JSON after the
        // old cache is cleared.
        if (reportTypeBean.getLat()!=0) {
            List<ReportTypeBean> list = AppCache.getReportDsc(this);
            if (list!=null&&list.size()>0) {
                list.remove(index);
                AppCache.clearReportDsc(this);
                AppCache.saveReportListDsc(this,JsonUtils.toJson(list));
            }
        }
        EventBusUtils.sendEvent("even_finish_report");
        finish();
    }

    @Override
    public void getAccountMsgSucceed(UserInfo userInfo) {
        ed_phone.setText(userInfo.getMobile());
    }

    @Override
    public void onItemClick(int position, View v) {
        // Opens the image browser over the whole selection at the tapped index.
        if (selectList.size() > 0) {
            ActivityToActivity.toImageBrowserPage(getContext(), selectList, position);
        }
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        // The picker returns a map whose "model" entry is the chosen address; it replaces
        // addressBean and the label.
        if (event.getAction().equals("even_select_location")) {
            Map<String, AddressBean> model = (Map<String, AddressBean>) event.getData();
            addressBean = model.get("model");
            tv_select_location.setText(addressBean.getName());
        }
        // A live fix is always stored, but the label shows it only when no address was chosen or
        // prefilled.
        if (event.getAction().equals("even_real_location")) {
            bdLocation = (BDLocation) event.getData();
            if (addressBean == null) {
                tv_select_location.setText(bdLocation.getLocationDescribe());
            }
        }
    }

    private void getImageBase64() {
        // With nothing selected, imageList keeps its previous contents, so the submit check relies
        // on it still being empty.
        if (selectList.size() == 0) {
            return;
        }
        // A fresh list each time keeps repeated submits from appending the same images twice.
        imageList = new ArrayList<>();
        for (ImageMediaBean imageMediaBean : selectList) {
            String imageBase64 = getImageBase64(imageMediaBean);
            imageList.add(imageBase64);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ImageMediaBean imageMediaBean = new ImageMediaBean();
        // 188 is the request code handed to UploadFilePopup
        if (requestCode == 188 && resultCode == RESULT_OK) {
            List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
            List<ImageMediaBean> list = new ArrayList<>();
            // An empty result list is handled as a camera capture: the image file recorded in
            // AppCache is downscaled and stored as bytes with png type instead of as a path.
            if (localMediaList.size() == 0) {
                imageMediaBean.setImageBytes(ImageUtils.getBitmapByte(ImageUtils.getSmallBitmap(AppCache.getImageFile(getContext()))));
                imageMediaBean.setMimeType("png");
                selectList.add(imageMediaBean);
            } else {
                // Picked images keep their compressed path and their own mime type.
                for (LocalMedia localMedia : localMediaList) {
                    ImageMediaBean mediaBean = new ImageMediaBean();
                    mediaBean.setMimeType(localMedia.getMimeType());
                    mediaBean.setPath(localMedia.getCompressPath());
                    list.add(mediaBean);
                }
                selectList.addAll(list);
            }
            adapter.setList(selectList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected boolean registerEventBus() {
        // Needed so onEventBus receives the location and picker events.
        return true;
    }

    @Override
    protected AddReportPresenter createPresenter() {
        return new AddReportPresenter();
    }

    /**
     * The display name prefers the location description and falls back to the full address string,
     * while address always holds the full string.
     */
    private AddressBean getStartAddress() {
        AddressBean addressBean = new AddressBean();
        addressBean.setLatitude(bdLocation.getLatitude());
        addressBean.setLongitude(bdLocation.getLongitude());
        addressBean.setCity(bdLocation.getCity());
        if (!TextUtils.isEmpty(bdLocation.getLocationDescribe())) {
            addressBean.setName(bdLocation.getLocationDescribe());
        } else {
            addressBean.setName(bdLocation.getAddrStr());
        }
        addressBean.setAddress(bdLocation.getAddrStr());
        return addressBean;
    }

    @Override
    public void onClick(View v) {
        // Opens the reward rules page in a web view for the right title text.
        ActivityToActivity.toWebViewNoCover(getContext(), "https://api.app.example/static/reward-rules.html", "奖励规则");
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the application-wide location helper, even when initView did not start it.
        if (bdMapLocationHelper != null) {
            bdMapLocationHelper.stopLocation();
        }
    }

    /**
     * Builds a data URI, e.g. mime png gives "data:image/png;base64," followed by the encoding.
     * Stored bytes are encoded when the path is empty, otherwise the file at the path.
     */
    private String getImageBase64(ImageMediaBean imageMediaBean) {
        String base64 = "";
        if (TextUtils.isEmpty(imageMediaBean.getPath())) {
            base64 = "data:image/" + imageMediaBean.getMimeType() + ";base64," + Base64Utils.bytesToBase64(imageMediaBean.getImageBytes());
        } else {
            base64 = "data:image/" + imageMediaBean.getMimeType() + ";base64," + Base64Utils.imageToBase64(imageMediaBean.getPath());
        }
        return base64;
    }


}
