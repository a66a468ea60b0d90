/*
 * Shows the result screen when navigation ends: setData fills a non-scrolling list with the
 * OverBean's effect items and, for a veteran driver, swaps the title image and plays a delayed
 * two-step reveal of the description text and a stamp image. The commit area only dismisses.
 */
package com.evlavio.haodaoda.main.view.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlavio.haodaoda.common.bean.navi.OverBean;
import com.evlavio.haodaoda.common.widget.NoScrollListView;
import com.evlavio.haodaoda.main.R;
import com.evlavio.haodaoda.main.view.adapter.NaviOverAdapter;

public class NaviOverDialog extends BaseDialog {
    private NoScrollListView lv_navi;
    private ImageView im_title;
    private ImageView im_no_finish;
    private TextView tv_no_finish;
    /**
     * 构造方法
     *
     * @param context
     */
    public NaviOverDialog(Context context) {
        super(context);
    }

    @Override
    protected void init() {
        setContentView(R.layout.main_dialog_navi_over);
        im_title = (ImageView) findViewById(R.id.im_title);
        LinearLayout ll_commit = (LinearLayout) findViewById(R.id.ll_commit);
        lv_navi = (NoScrollListView) findViewById(R.id.lv_navi);
        tv_no_finish = (TextView) findViewById(R.id.tv_no_finish);
        im_no_finish = (ImageView) findViewById(R.id.im_no_finish);

        ll_commit.setOnClickListener((view)-> dismiss());
    }

    public void setData(OverBean overBean){
        NaviOverAdapter adapter = new NaviOverAdapter(getContext(),overBean.getEffectItemList(),null);
        lv_navi.setAdapter(adapter);
        if (overBean.isVeteranDriver()){
            im_title.setImageResource(R.mipmap.main_pic2);
            // Runs 1000 ms after setData: the text appears with the bean's description and shrinks
            // from 3x to normal size over 300 ms, decelerating; the stamp is made visible here at
            // its normal size.
            new Handler().postDelayed(() -> {
                tv_no_finish.setVisibility(View.VISIBLE);
                tv_no_finish.setText(overBean.getDescription());
                AnimatorSet set = new AnimatorSet();
                ObjectAnimator scaleX = ObjectAnimator.ofFloat(tv_no_finish,"scaleX",3,1);
                ObjectAnimator scaleY = ObjectAnimator.ofFloat(tv_no_finish,"scaleY",3,1);
                set.setDuration(300);
                set.setInterpolator(new DecelerateInterpolator());
                set.play(scaleX).with(scaleY);
                set.start();
                im_no_finish.setVisibility(View.VISIBLE);
            },1000);
            // Starts at 1300 ms, just as the text's 300 ms zoom ends, so the stamp jumps to 3x and
            // shrinks back over 600 ms; the rotation is a separate entry in the same set and
            // starts with it.
            new Handler().postDelayed(() -> {
                AnimatorSet set = new AnimatorSet();
                ObjectAnimator scaleX = ObjectAnimator.ofFloat(im_no_finish,"scaleX",3,1);
                ObjectAnimator scaleY = ObjectAnimator.ofFloat(im_no_finish,"scaleY",3,1);
                ObjectAnimator rotation = ObjectAnimator.ofFloat(im_no_finish,"rotation",360,360);
                set.setDuration(600);
                set.setInterpolator(new DecelerateInterpolator());
                set.play(scaleX).with(scaleY);
                set.play(rotation);
                set.start();
            },1300);
        }else {
            // Other drivers get the other title image and neither delayed animation, so the text
            // and stamp keep their layout visibility.
            im_title.setImageResource(R.mipmap.main_pic1);
        }
    }
}
