/*
 * Compound view that inflates its own layout, finds the ViewFlow in it and fills it with icon
 * items through an IconPagerAdapter.
 */
package com.evlavio.haodaoda.common.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.evlavio.haodaoda.common.R;
import com.evlavio.haodaoda.common.bean.AppConfigBean;

import java.util.List;

public class IconView extends RelativeLayout{

    private Context context;
    private ViewFlow mViewFlow;

    public IconView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public IconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }
    public IconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }

    public IconView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initView(context);
    }

    /**
     * Every constructor ends here, so mViewFlow is set however the view is created; attaching on
     * inflate makes the layout this view's children.
     */
    private void initView(Context context){
        LayoutInflater.from(context).inflate(R.layout.common_layout_icon_view, this, true);
        this.mViewFlow = findViewById(R.id.viewFlow);
    }

    /**
     * Binds the items in looping mode when there are any. Auto-scroll starts only when there is more than one item.
     */
    public void initBanner(List<AppConfigBean> configBeans){
        // configBeans must not be null, since isEmpty is called on it; an empty list leaves
        // looping off, so getCount is 0 and getPosition never divides by zero.
        this.mViewFlow.setAdapter(new IconPagerAdapter(this.context, configBeans).setInfiniteLoop(!configBeans.isEmpty()));
        this.mViewFlow.setSideBuffer(configBeans.size());
        this.mViewFlow.computeScroll();
        this.mViewFlow.setTimeSpan(10000L);
        // A multiple of the item count maps to the first item with many positions before it: with
        // 4 items, 4000 % 4 = 0.
        this.mViewFlow.setSelection(configBeans.size() * 1000); // Set initial selection
        if(configBeans.size() > 1){
            this.mViewFlow.startAutoFlowTimer(); // Start auto scroll
        }
    }
}
