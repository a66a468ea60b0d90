/*
 * Shows a list of alternative routes as a stepped slider, one step per AdjustmentBean, with a
 * value label and a grid of tag icons underneath. Either setRouteDataList or setNaviData must run
 * first. Each stores the list and seekBarType, picks the starting step, gives every step its tag
 * drawable, fills the label and builds the grid. The selected index lives in progress. A thumb
 * release and a grid tap both update it, then read the arrival time or fee for the label and pass
 * that entry's route id to the registered callback. An empty or null list hides the whole view.
 */
package com.evlavio.haodaoda.main.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlavio.haodaoda.common.adapter.listener.OnListItemClickListener;
import com.evlavio.haodaoda.common.widget.NoScrollGridView;
import com.evlavio.haodaoda.common.widget.rangeseekbar.OnRangeChangedListener;
import com.evlavio.haodaoda.common.widget.rangeseekbar.RangeSeekBar;
import com.evlavio.haodaoda.main.R;
import com.evlavio.haodaoda.main.bean.AdjustmentBean;
import com.evlavio.haodaoda.main.bean.RouteBean;
import com.evlavio.haodaoda.main.bean.TripBean;
import com.evlavio.haodaoda.main.view.adapter.ChartAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the item click listener of the grid's ChartAdapter, so tapping a tag icon moves the
 * slider.
 */
public class SeekBarView extends LinearLayout implements OnListItemClickListener<AdjustmentBean> {

    protected final String TAG = getClass().getName();
    private Context context;
    private TextView tv_view_text, tv_view_text1, tv_view_text2;
    private RangeSeekBar rangeSeekBar;
    private onSeekBarTouchCallBack onSeekBarTouchCallBack;
    private LinearLayout ll_root;
    /**
     * Index into list of the selected step. It is -1 until a data setter runs, so the label code
     * must not run before then.
     */
    private int progress = -1;
    /**
     * 0 shows the estimated arrival time; any other value shows the total fee.
     */
    private int seekBarType;
    private NoScrollGridView gridView;
    private List<AdjustmentBean> list;

    public SeekBarView(Context context) {
        super(context);
        initView(context);
    }

    public SeekBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SeekBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public SeekBarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    public RangeSeekBar getRangeSeekBar() {
        return rangeSeekBar;
    }

    /**
     * Called by every constructor. It inflates the layout attached to this view and wires the
     * thumb release handler; the other listener methods do nothing.
     */
    private void initView(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.main_view_seekbar, this, true);
        ll_root = view.findViewById(R.id.ll_view_root);
        rangeSeekBar = view.findViewById(R.id.rangeSeekBar);
        tv_view_text = view.findViewById(R.id.tv_view_text);
        tv_view_text1 = view.findViewById(R.id.tv_view_text1);
        tv_view_text2 = view.findViewById(R.id.tv_view_text2);
        gridView = view.findViewById(R.id.gridView_chart);
        rangeSeekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {

            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
                // The left thumb carries the selection, and its float progress is truncated to an
                // int index into list.
                progress = (int) view.getLeftSeekBar().getProgress();
                initViewToSeekBarType();
                // Routes are reported only on release, never while dragging, after the label
                // already shows the chosen entry.
                if (onSeekBarTouchCallBack != null)
                    onSeekBarTouchCallBack.onSeekBarCallBack(list.get(progress).getRouteId());
            }
        });
    }


    /**
     * The no-recommendation text reaches only a callback registered beforehand, so set it before
     * calling this. The text is sent even when the list then turns out empty.
     */
    public void setRouteDataList(TripBean tripBean, RouteBean routeBean, List<AdjustmentBean> list, int seekBarType) {
        if (!routeBean.isHaveCommend() && onSeekBarTouchCallBack != null && !TextUtils.isEmpty(routeBean.getNoCommendMsg())) {
            onSeekBarTouchCallBack.onNoCommendMsgCallBack(routeBean.getNoCommendMsg());
        }
        tripBean.isHaveAdjustment();
        this.seekBarType = seekBarType;
        this.list = list;
        if (list == null || list.size() == 0) {
            ll_root.setVisibility(GONE);
            return;
        }

        // n entries give n-1 gaps, so three routes give 2 steps over the range 0 to 2, one mark
        // per entry.
        rangeSeekBar.setSteps(list.size() - 1);
        List<Integer> resList = new ArrayList<>();
        progress = 0;
        for (int i = 0; i < list.size(); i++) {
            AdjustmentBean bean = list.get(i);
            int tagType = bean.getTagType();
            // The last entry with tag 1 becomes the selection; with none, the first entry is
            // selected.
            if (tagType == 1)
                progress = i;
            // resList keeps list order, so drawable i marks step i.
            resList.add(routeResourceId(tagType));
        }
        rangeSeekBar.setRange(0, list.size() - 1);
        rangeSeekBar.setProgress(progress);
        ll_root.setVisibility(VISIBLE);
        rangeSeekBar.setStepsDrawable(resList);
        rangeSeekBar.setStepsAutoBonding(true);
        // For tags [2, 1, 3], progress is 1, so the label shows entry 1's time or fee and the
        // thumb sits on the middle step.
        initViewToSeekBarType();
        setChartView();
    }

    /**
     * Builds the grid from only the entries tagged 1 to 4, in list order, one column each. Routes
     * with other tags get a slider step but no icon.
     */
    private void setChartView() {
        List<AdjustmentBean> list = new ArrayList<>();
        for (int i = 0; i < this.list.size(); i++) {
            AdjustmentBean adjustmentBean = this.list.get(i);
            int tagType = adjustmentBean.getTagType();
            if (1 <= tagType && tagType <= 4) {
                // Writes the icon into the shared bean itself, so the same object in list carries
                // it too.
                adjustmentBean.setChartRes(routeResourceId(tagType));
                list.add(adjustmentBean);
            }
        }
        // For tags [0, 2, 1], the grid has two columns.
        gridView.setNumColumns(list.size());
        ChartAdapter adapter = new ChartAdapter(context, list, this);
        gridView.setAdapter(adapter);
    }

    /**
     * Sets the prefix and suffix texts for the mode, then the value for the current entry.
     * progress must be a valid index into list here.
     */
    private void initViewToSeekBarType() {
        if (seekBarType == 0) {
            tv_view_text.setText("预计：");
            tv_view_text2.setText("到达");
        } else {
            tv_view_text.setText("预计费用：");
            tv_view_text2.setText("元");
        }
        if (seekBarType == 0) {
            tv_view_text1.setText(list.get(progress).getEstimateArriveTime());
        } else {
            tv_view_text1.setText(list.get(progress).getTotalFee());
        }
    }

    /**
     * Does the same as setRouteDataList but sends no no-recommendation message. The starting step
     * follows the same rule: the last entry tagged 1, otherwise entry 0.
     */
    public void setNaviData(List<AdjustmentBean> list, int seekBarType) {

        this.seekBarType = seekBarType;
        this.list = list;
        if (list == null || list.size() == 0) {
            ll_root.setVisibility(GONE);
            return;
        }
        rangeSeekBar.setSteps(list.size() - 1);
        progress = 0;
        List<Integer> resList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            AdjustmentBean bean = list.get(i);
            int tagType = bean.getTagType();
            resList.add(routeResourceId(tagType));
            if (tagType == 1)
                progress = i;
        }
        rangeSeekBar.setRange(0, list.size() - 1);
        rangeSeekBar.setProgress(progress);
        ll_root.setVisibility(VISIBLE);
        rangeSeekBar.setStepsDrawable(resList);
        rangeSeekBar.setStepsAutoBonding(true);
        initViewToSeekBarType();
        setChartView();
    }

    public void setOnSeekBarTouchCallBack(SeekBarView.onSeekBarTouchCallBack onSeekBarTouchCallBack) {
        this.onSeekBarTouchCallBack = onSeekBarTouchCallBack;
    }

    /**
     * Selects the first list entry whose tag equals the tapped one, moves the thumb there and
     * updates only the value text, since the mode texts are already set. It then reports that
     * entry's route id; with no match, nothing changes.
     */
    @Override
    public void onItemClick(AdjustmentBean data, int itemViewType) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getTagType() == data.getTagType()) {
                progress = i;
                rangeSeekBar.setProgress(i);
                if (seekBarType == 0) {
                    tv_view_text1.setText(list.get(progress).getEstimateArriveTime());
                } else {
                    tv_view_text1.setText(list.get(progress).getTotalFee());
                }
                if (onSeekBarTouchCallBack != null)
                    onSeekBarTouchCallBack.onSeekBarCallBack(list.get(progress).getRouteId());
                return;
            }
        }
    }

    //路线标签，1 推荐路线 2：最快路线 3：花费最少 4：体验最优
    private int routeResourceId(int tagType) {
        return tagType == 1 ? R.drawable.main_step_commend : tagType == 2 ? R.drawable.main_step_fastest :
                tagType == 3 ? R.drawable.main_step_lowest : tagType == 4 ? R.drawable.main_step_experience : R.drawable.main_step_defult;
    }

    /**
     * Receives the chosen route id after a release or a grid tap, and the no-recommendation text
     * from setRouteDataList.
     */
    public interface onSeekBarTouchCallBack {

        void onSeekBarCallBack(String routeId);

        void onNoCommendMsgCallBack(String msg);

    }
}
