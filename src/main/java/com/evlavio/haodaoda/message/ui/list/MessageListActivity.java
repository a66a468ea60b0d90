/*
 * Shows one category of messages in a swipeable, paged list with pull-to-refresh and load-more.
 * The category arrives as a serialized MessageTypeBean under the "model" extra. The presenter
 * fetches pages, exposes the page number through getPageNum, and calls back getMessageList,
 * messageDelete or deleteByType. PageNum and isLoadMore hold the shared paging state: refresh and
 * both kinds of delete reset to page 1, and load-more advances only while the last page was full.
 */
package com.evlavio.haodaoda.message.ui.list;

import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.evlavio.haodaoda.common.base.BaseActionBarActivity;
import com.evlavio.haodaoda.common.utils.EventBusUtils;
import com.evlavio.haodaoda.common.utils.PxUtils;
import com.evlavio.haodaoda.common.utils.ToastUtils;
import com.evlavio.haodaoda.common.widget.dialog.AppDialog;
import com.evlavio.haodaoda.message.R;
import com.evlavio.haodaoda.message.R2;
import com.evlavio.haodaoda.message.bean.MessageBean;
import com.evlavio.haodaoda.message.bean.MessageTypeBean;
import com.evlavio.haodaoda.message.ui.list.adapter.MessageAdapter;
import com.evlavio.haodaoda.message.ui.list.mvp.MessageListContract;
import com.evlavio.haodaoda.message.ui.list.mvp.MessageListPresenter;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class MessageListActivity extends BaseActionBarActivity<MessageListPresenter>
        implements MessageListContract.View, View.OnClickListener, OnItemMenuClickListener, OnRefreshLoadMoreListener {
    @BindView(R2.id.ptrl_list)
    SmartRefreshLayout refreshLayout;
    @BindView(R2.id.swipeRecycler)
    SwipeRecyclerView swipeRecycler;
    @BindView(R2.id.tv_no_data)
    TextView tv_no_data;

    private MessageAdapter messageAdapter;
    private MessageTypeBean messageTypeBean;
    /**
     * The page the next request is for; page 1 means the result replaces the list instead of being
     * appended to it.
     */
    private int PageNum = 1;
    /**
     * Passed to the adapter at creation, and afterwards only cleared or appended to, never
     * reassigned.
     */
    private List<MessageBean> messageBeanList = new ArrayList<>();
    /**
     * Set from the size of the last page received; false once a page came back with fewer than 20
     * items.
     */
    private boolean isLoadMore = true;

    @Override
    protected int getLayoutId() {
        return R.layout.message_layout_msg_list;
    }

    @Override
    protected void initView() {
        messageTypeBean = (MessageTypeBean) getIntent().getExtras().getSerializable("model");
        setCenterText(messageTypeBean.getName());
        // Type 0 gets no delete-all action in the title bar.
        if (messageTypeBean.getType() != 0) {
            setRightText("全部删除", this);
        }
        initRecycler();
        getPresenter().getMessageList(messageTypeBean.getType());
    }

    private void initRecycler() {
        messageAdapter = new MessageAdapter(getContext(), messageBeanList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        DefaultItemDecoration decoration = new DefaultItemDecoration(getResources().getColor(R.color.color_ebebeb));
        // Every row gets the same single delete button, 70dp wide, on its right swipe menu.
        SwipeMenuCreator swipeMenuCreator = (swipeLeftMenu, swipeRightMenu, position) -> {
            SwipeMenuItem deleteItem = new SwipeMenuItem(getContext());
            deleteItem.setText("删除");
            deleteItem.setWidth(PxUtils.dp2px(70));
            deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            deleteItem.setBackground(R.drawable.message_selector_red);
            deleteItem.setTextColor(Color.WHITE);
            deleteItem.setTextSize(16);
            swipeRightMenu.addMenuItem(deleteItem);
        };
        swipeRecycler.setSwipeMenuCreator(swipeMenuCreator);
        swipeRecycler.setLayoutManager(layoutManager);
        swipeRecycler.addItemDecoration(decoration);
        swipeRecycler.setOnItemMenuClickListener(this);
        swipeRecycler.setAdapter(messageAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected MessageListPresenter createPresenter() {
        return new MessageListPresenter();
    }

    @Override
    public void onItemClick(SwipeMenuBridge menuBridge, int position) {
        new AppDialog.Builder(getContext())
                .setContent("是否删除当前消息？")
                .setRightButton("取消")
                .setLeftButton("确定", view -> {
                    menuBridge.closeMenu();
                    // The id is looked up only when the user confirms, using the position captured
                    // when the menu was tapped; messageDelete then reloads the list.
                    getPresenter().messageDelete(messageAdapter.getData().get(position).getId());
                })
                .create().show();
    }

    @Override
    public void onClick(View v) {
        // With nothing loaded, the delete-all confirmation is not shown at all.
        if (messageBeanList.size() == 0) {
            return;
        }
        new AppDialog.Builder(getContext())
                .setContent("是否删除全部消息？")
                .setRightButton("取消")
                .setLeftButton("确定", view -> getPresenter().deleteByType(messageTypeBean.getType()))
                .create().show();
    }

    @Override
    public void getMessageList(List<MessageBean> list) {
        // The empty label is decided only on page 1, so an empty later page leaves it as it was.
        if (PageNum == 1) {
            if (PageNum == 1 && list.size() == 0) {
                tv_no_data.setVisibility(View.VISIBLE);
            } else {
                tv_no_data.setVisibility(View.GONE);
            }
        }
        if (PageNum == 1) {
            messageBeanList.clear();
        }
        // A page shorter than 20 ends paging. For example, 20 items keep load-more on and 19 turn
        // it off; with exactly 40 messages, page 3 is requested, comes back empty and only then
        // stops paging.
        if (list.size() < 20) {
            isLoadMore = false;
        } else {
            isLoadMore = true;
        }
        messageBeanList.addAll(list);
        messageAdapter.notifyDataSetChanged();
        // Both spinners are stopped whichever gesture started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (isLoadMore) {
            // The page is advanced before the request so that getPageNum already returns the new
            // page.
            PageNum += 1;
            getPresenter().getMessageList(messageTypeBean.getType());
        } else {
            // When no pages remain, no request is made; the spinner runs for one second, then the
            // toast shows and loading stops.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.show("没有更多消息");
                    refreshLayout.finishLoadMore();
                }
            }, 1000);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        PageNum = 1;
        getPresenter().getMessageList(messageTypeBean.getType());
    }

    @Override
    public void messageDelete() {
        // A single delete reloads the whole list from page 1 instead of removing the row locally.
        PageNum = 1;
        getPresenter().getMessageList(messageTypeBean.getType());
    }

    @Override
    public void deleteByType() {
        // Delete-all empties the list locally without asking the presenter for a reload.
        PageNum = 1;
        messageBeanList.clear();
        messageAdapter.notifyDataSetChanged();
        tv_no_data.setVisibility(View.VISIBLE);
    }

    @Override
    public int getPageNum() {
        return PageNum;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The event is sent on every destroy, whether or not anything changed.
        EventBusUtils.sendEvent("even_message");
    }
}
