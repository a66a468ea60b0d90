/*
 * Lists the message categories and opens a category's message list on tap. initView sets the
 * title, asks the presenter for the categories and builds the RecyclerView. The presenter answers
 * through messageTypeList, which replaces the adapter's contents. An event-bus action of
 * "even_message" re-runs the same query, so the list can be refreshed from elsewhere.
 */
package com.evlavio.haodaoda.message.ui.type;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evlavio.haodaoda.common.adapter.listener.OnListItemClickListener;
import com.evlavio.haodaoda.common.base.BaseActionBarActivity;
import com.evlavio.haodaoda.common.bean.Event;
import com.evlavio.haodaoda.common.manage.ActivityToActivity;
import com.evlavio.haodaoda.message.R;
import com.evlavio.haodaoda.message.R2;
import com.evlavio.haodaoda.message.bean.MessageTypeBean;
import com.evlavio.haodaoda.message.ui.list.MessageListActivity;
import com.evlavio.haodaoda.message.ui.type.adapter.MessageTypeAdapter;
import com.evlavio.haodaoda.message.ui.type.mvp.MessageTypeContract;
import com.evlavio.haodaoda.message.ui.type.mvp.MessageTypePresenter;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Route(path = "/message/MessageTypeActivity")
public class MessageTypeActivity extends BaseActionBarActivity<MessageTypePresenter> implements MessageTypeContract.View,
        OnListItemClickListener<MessageTypeBean> {

    @BindView(R2.id.recycler)
    RecyclerView recyclerView;
    @BindView(R2.id.tv_no_data)
    TextView tv_no_data;

    private MessageTypeAdapter messageTypeAdapter;
    /**
     * Handed to the adapter once in initRecyclerView; updates refill this same list rather than
     * assign a new one, so the adapter keeps the reference it was built with.
     */
    private List<MessageTypeBean> messageTypeBeans = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.message_layout_msg_type;
    }

    @Override
    protected void initView() {
        setCenterText("消息中心");
        getPresenter().getMessageType();
        initRecyclerView();
    }

    private void initRecyclerView() {
        messageTypeAdapter = new MessageTypeAdapter(this, messageTypeBeans, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        DefaultItemDecoration decoration = new DefaultItemDecoration(getResources().getColor(R.color.color_ebebeb));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(messageTypeAdapter);
    }

    @Override
    protected MessageTypePresenter createPresenter() {
        return new MessageTypePresenter();
    }

    @Override
    public void messageTypeList(List<MessageTypeBean> beans) {
        // A null or empty response shows the no-data text; the list is still cleared below so
        // stale categories disappear.
        if (beans == null || beans.size() == 0) {
            tv_no_data.setVisibility(View.VISIBLE);
        } else {
            tv_no_data.setVisibility(View.GONE);
        }
        messageTypeBeans.clear();
        // Null is skipped because addAll would throw on a null collection.
        if (beans != null) {
            messageTypeBeans.addAll(beans);
        }
        messageTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(MessageTypeBean messageTypeBean, int i) {
        HashMap<String, Object> hashMap = new HashMap<>();
        // The clicked category travels under the key "model"; the opened screen must use the same
        // key to read it.
        hashMap.put("model", messageTypeBean);
        ActivityToActivity.toActivity(getContext(), MessageListActivity.class, hashMap);
    }

    @Override
    protected boolean registerEventBus() {
        // Returning true subscribes this screen to the event bus, which lets onEventBus receive
        // the refresh action.
        return true;
    }

    @Override
    public void onEventBus(Event event) {
        // The base handling runs first; only the "even_message" action reloads the categories, and
        // other actions are ignored here.
        super.onEventBus(event);
        if (event.getAction().equals("even_message")){
            getPresenter().getMessageType();
        }
    }
}
