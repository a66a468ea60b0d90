/*
 * Shows a list of AdListBean as a looping, auto-advancing ViewFlow inside a dialog whose whole
 * window is the inflated common_layout_floating_view. initBanner creates the dialog on first use
 * and binds the list. It must therefore run before showDialog and before any close or item click,
 * since all of them use the dialog. Clicking an item or the close button notifies the optional
 * ClickListener first and then dismisses the dialog.
 */
package com.evlavio.haodaoda.common.widget.banner;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evlavio.haodaoda.common.R;
import com.evlavio.haodaoda.common.bean.AdListBean;

import java.util.List;

public class FloatingView {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Created lazily by initBanner and reused on later calls.
     */
    private Dialog dialogs;
    private ViewFlow mViewFlow;
    private CircleFlowIndicator mFlowIndicator;
    private RelativeLayout floatingLayout;
    private ImageView iv_close;

    public FloatingView(Context context) {
        this.context = context;
        initView(context);
    }

    private void initView(Context context) {
        inflater = LayoutInflater.from(context);
        // Inflated without a parent because showDialog later sets it as the dialog window's
        // content.
        floatingLayout = (RelativeLayout) inflater.inflate(R.layout.common_layout_floating_view, null);
        iv_close = floatingLayout.findViewById(R.id.iv_close);
        mViewFlow = (ViewFlow) floatingLayout.findViewById(R.id.viewflow);
        mViewFlow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (clickListener!=null)clickListener.clickDismiss();
                dialogs.dismiss();
            }
        });
        mFlowIndicator = (CircleFlowIndicator) floatingLayout.findViewById(R.id.viewflowindic);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener!=null)clickListener.clickDismiss();
                dialogs.dismiss();
            }
        });
    }

    public void showDialog() {
        // Outside touches are ignored, so within the layout the close button and item clicks are
        // the ways to close it.
        dialogs.setCanceledOnTouchOutside(false);
        dialogs.show();
        //注意：必须在window.show()后设置contentView才能修改整个dialog的大小，否则只能在内部进行自定义，不然不生效
        dialogs.getWindow().setContentView(floatingLayout);
        dialogs.getWindow().setBackgroundDrawableResource(R.color.transparent);
    }

    public void initBanner(List<AdListBean> dataList) {
        // A dialog still showing from an earlier call is dismissed before the new adapter, which
        // also receives the dialog, is bound.
        if (dialogs==null)dialogs = new AlertDialog.Builder(context).create();
        if (dialogs.isShowing()) {
            dialogs.dismiss();
        }
        ImagePagerAdapter mAdapter = new ImagePagerAdapter(context, dataList,dialogs).setInfiniteLoop(true);
        mViewFlow.setAdapter(mAdapter);
        mViewFlow.setSideBuffer(dataList.size()); // 实际图片张数
        mViewFlow.setTimeSpan(3500);
        // As in BannerView, size*1000 starts on the first item, far from position 0.
        mViewFlow.setSelection(dataList.size() * 1000); // 设置初始位置
        if (dataList.size()>1) mViewFlow.startAutoFlowTimer(); // 启动自动播放
    }

    public interface ClickListener{
        void clickDismiss();
    }
    ClickListener clickListener;
    public void setClickListener(ClickListener clickListener){
        this.clickListener=clickListener;
    }

}
