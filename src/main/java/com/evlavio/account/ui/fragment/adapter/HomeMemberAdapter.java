/*
 * Pages a list of MemberBean entries in a ViewPager, inflating a new page for each entry that
 * shows its tip, its expiry time and a grid of rights backed by a HomeRightsAdapter. The page's
 * commit button sends logged-out users to login and otherwise passes the entry to the callback set
 * through setOnMemberClickCallBack. setData replaces the list contents in place, and because
 * getItemPosition reports POSITION_NONE, the pager then rebuilds every page.
 */
package com.evlavio.account.ui.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.evlavio.account.R;
import com.evlavio.account.bean.MemberBean;
import com.evlavio.haodaoda.common.base.BaseApplication;
import com.evlavio.haodaoda.common.manage.ActivityToActivity;
import com.evlavio.haodaoda.common.widget.NoScrollGridView;

import java.util.List;

public class HomeMemberAdapter extends PagerAdapter {
    private List<MemberBean> mList;
    private Context context;
    /**
     * Optional; while it is null, a logged-in click does nothing.
     */
    private onMemberClickCallBack onMemberClickCallBack;

    /**
     * The list is kept by reference, not copied, and getCount reads it directly, so it must not be
     * null.
     */
    public HomeMemberAdapter(Context context, List<MemberBean> mList) {
        this.context = context;
        this.mList = mList;
    }


    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.account_item_vp_member, container, false);
        TextView tv_member_trip = view.findViewById(R.id.tv_member_trip);
        TextView tv_car_deadLine = view.findViewById(R.id.tv_car_deadLine);
        TextView tv_commit = view.findViewById(R.id.tv_commit);
        NoScrollGridView gridView = view.findViewById(R.id.gridView);
        final MemberBean bean = mList.get(position);
        tv_car_deadLine.setText("到期时间：" + bean.getMemberExpireTime());
        tv_member_trip.setText(bean.getTip());
        HomeRightsAdapter rightsAdapter = new HomeRightsAdapter(context);
        gridView.setAdapter(rightsAdapter);
        rightsAdapter.setData(bean.getRights());
        // Each page's listener captures its own bean, so a button always reports the entry of the
        // page it sits on.
        tv_commit.setOnClickListener(v -> {
            if (!BaseApplication.i().isLogged()) {
                ActivityToActivity.toLoginActivity(context);
                return;
            }
            if (onMemberClickCallBack != null) {
                onMemberClickCallBack.onToMemberCarClickListener(bean);
            }
        });
        // The inflated view is both added to the container and returned as the page key, so
        // isViewFromObject can compare by identity and destroyItem can cast the key back to a View
        // to remove it.
        container.addView(view, 0);
        return view;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Reporting POSITION_NONE for every page makes notifyDataSetChanged destroy and recreate
        // all pages rather than keep stale ones.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /**
     * Clears and refills the held list object, so the new contents also show through getmList and
     * through any other reference to that same list.
     */
    public void setData(List<MemberBean> mList) {
        this.mList.clear();
        this.mList.addAll(mList);
        notifyDataSetChanged();
    }
    public List<MemberBean> getmList() {
        return mList;
    }

    public void setOnMemberClickCallBack(onMemberClickCallBack onMemberClickCallBack) {
        this.onMemberClickCallBack = onMemberClickCallBack;
    }

    public interface onMemberClickCallBack {
        void onToMemberCarClickListener(MemberBean memberBean);
    }
}
