/*
 * Lists saved tracks in a swipe list whose right menu offers delete and rename; tapping a row
 * opens the travel query screen for that track. initView sets up the list before asking
 * CollectTrackPresenter for data, because the presenter's reply fills trackBeanList, the list the
 * adapter was built on. Deletes and renames go through dialogs to the presenter, and each success
 * reloads the whole list. An empty result shows the no-data label and clears the rows.
 */
package com.evlavio.account.ui.collect;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.evlavio.account.R;
import com.evlavio.account.R2;
import com.evlavio.account.ui.collect.adapter.CollectTrackAdapter;
import com.evlavio.account.ui.collect.mvp.CollectTrackContract;
import com.evlavio.account.ui.collect.mvp.CollectTrackPresenter;
import com.evlavio.haodaoda.common.base.BaseMvpFragment;
import com.evlavio.haodaoda.common.bean.ShareBean;
import com.evlavio.haodaoda.common.bean.TrackBean;
import com.evlavio.haodaoda.common.manage.ActivityToActivity;
import com.evlavio.haodaoda.common.utils.PxUtils;
import com.evlavio.haodaoda.common.widget.dialog.AppDialog;
import com.evlavio.haodaoda.common.widget.dialog.OnButtonClickListener;
import com.evlavio.haodaoda.common.widget.popup.SharePopup;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectTrackFragment extends BaseMvpFragment<CollectTrackPresenter> implements CollectTrackContract.View, OnItemClickListener {
    @BindView(R2.id.swipeRecycler)
    SwipeRecyclerView swipeRecycler;
    @BindView(R2.id.tv_no_data)
    TextView tv_no_data;
    @BindView(R2.id.rl_root)
    RelativeLayout rl_root;

    private CollectTrackAdapter collectTrackAdapter;
    /**
     * Shared with the adapter and refilled in place with clear and addAll, so the adapter's
     * reference stays valid.
     */
    private List<TrackBean> trackBeanList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.account_fragment_collect_track;
    }

    @Override
    protected void initView() {
        initRecycler();
        getPresenter().getCollectTrackList();
        MobclickAgent.onEvent(getContext(), "CollectActivityTrack_analysis");//友盟统计
    }

    private void initRecycler() {
        collectTrackAdapter = new CollectTrackAdapter(getContext(), trackBeanList, null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        DefaultItemDecoration defaultItemDecoration = new DefaultItemDecoration(getResources().getColor(R.color.color_ebebeb));
        // Delete is added before edit, so in the menu listener bridge position 0 is delete and 1
        // is rename.
        SwipeMenuCreator swipeMenuCreator = (leftMenu, rightMenu, viewType) -> {
            SwipeMenuItem deleteItem = new SwipeMenuItem(getContext());
            deleteItem.setImage(R.mipmap.common_ic_delete);
            // 60dp is converted to pixels so the button width matches across screen densities.
            deleteItem.setWidth(PxUtils.dp2px(60));
            deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            deleteItem.setBackground(R.drawable.account_selector_blue);
            SwipeMenuItem commitItem = new SwipeMenuItem(getContext());
            commitItem.setImage(R.mipmap.common_ic_edit);
            commitItem.setWidth(PxUtils.dp2px(60));
            commitItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            commitItem.setBackground(R.drawable.account_selector_blue);

            SwipeMenuItem emptyItem = new SwipeMenuItem(getContext());
            emptyItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            emptyItem.setBackground(R.drawable.account_selector_yellow);

            rightMenu.addMenuItem(deleteItem);
            rightMenu.addMenuItem(commitItem);

        };

        swipeRecycler.setSwipeMenuCreator(swipeMenuCreator);
        swipeRecycler.setLayoutManager(linearLayoutManager);
        swipeRecycler.addItemDecoration(defaultItemDecoration);
        swipeRecycler.setOnItemClickListener(this);
        swipeRecycler.setOnItemMenuClickListener(onItemMenuClickListener);
        swipeRecycler.setAdapter(collectTrackAdapter);
    }

    /**
     * 删除，编辑
     */
    OnItemMenuClickListener onItemMenuClickListener = (bridge, adapterPosition) -> {
        // The menu is closed first so the row slides back before the dialog appears.
        bridge.closeMenu();

        // The index of the tapped menu item: 0 for delete and 1 for rename, in the order the
        // creator adds them.
        int direction = bridge.getPosition();
        // The row's bean is read now, and the dialog callbacks capture it to get the track id.
        TrackBean trackBean = (TrackBean) collectTrackAdapter.getItem(adapterPosition);

        if (direction == 0) {
            new AppDialog.Builder(getContext())
                    .setContent("确认删除？")
                    .setRightButton("取消")
                    .setLeftButton("确定", (text) -> {
                        getPresenter().deleteTrackCollect(trackBean.getId());
                    })
                    .create()
                    .show();
        }
        if (direction == 1) {
            new AppDialog.Builder(getContext())
                    .setDialogType(2)
                    .setTitle("修改轨迹名称")
                    .setInputHintText("请输入轨迹名称")
                    .setInputDefaultText(trackBean.getName())
                    .setInputType(1)
                    .setRightButton("确定", new OnButtonClickListener() {
                        @Override
                        public void onClick(String text) {
                            // The entered text is passed unchanged as the new name.
                            getPresenter().upDateTrackCollect(trackBean.getId(), text);
                        }
                    })
                    .setLeftButton("取消")
                    .create()
                    .show();
        }
    };

    @Override
    protected CollectTrackPresenter createPresenter() {
        return new CollectTrackPresenter();
    }


    @Override
    public void getCollectTrackList(List<TrackBean> trackBeans) {
        // Hides the no-data label that an earlier onEmpty may have shown.
        tv_no_data.setVisibility(View.GONE);
        trackBeanList.clear();
        trackBeanList.addAll(trackBeans);
        collectTrackAdapter.notifyDataSetChanged();
    }

    @Override
    public void upDateTrackCollect() {
        // A rename success reloads the whole list instead of patching one row.
        getPresenter().getCollectTrackList();
    }

    @Override
    public void deleteTrackCollect() {
        getPresenter().getCollectTrackList();
    }

    @Override
    public void getShareTripMsg(ShareBean shareBean) {
        SharePopup popup = new SharePopup(getContext(), shareBean);
        // Shows the share popup at the bottom center of the root layout, with no offset.
        popup.showAtLocation(rl_root, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void onEmpty(Object data) {
        super.onEmpty(data);
        tv_no_data.setVisibility(View.VISIBLE);
        trackBeanList.clear();
        // Clears the rows so old tracks do not stay under the no-data label.
        collectTrackAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(View view, int position) {
        Map<String, Object> map = new HashMap<>();
        // The position indexes the adapter's data, which is trackBeanList.
        TrackBean trackBean = (TrackBean) collectTrackAdapter.getData().get(position);
        map.put("driver_type", trackBean.getType());
        // Type 1 opens by travel id, any other type by track point id; driver_type passes the type
        // along so the target screen knows which id it got.
        if (trackBean.getType() == 1) {
            map.put("model_id", trackBean.getTravelId());
        } else {
            map.put("model_id", trackBean.getTrackPointId());
        }
        ActivityToActivity.toActivity((Activity) getContext(), "/main/TravelQueryActivity", map);
        MobclickAgent.onEvent(getContext(), "CollectActivityTrackClickItem_analysis");//友盟统计
    }
}
