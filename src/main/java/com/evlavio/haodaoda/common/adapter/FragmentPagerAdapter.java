package com.evlavio.haodaoda.common.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evlavio.haodaoda.common.base.BaseFragment;
import com.evlavio.haodaoda.common.bean.HorizontalTabTitle;

import java.util.List;

/**
 * Titled tabs: one page per title. A page takes the fragment at its index in the list when there
 * is one, otherwise a new one from getTabFragment().
 */
public abstract class FragmentPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

    private List<HorizontalTabTitle> titles;
    private List<BaseFragment> fragments;

    public FragmentPagerAdapter(FragmentManager fm, List<HorizontalTabTitle> titles, List<BaseFragment> fragments) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.titles = titles;
        this.fragments = fragments;
    }

    public abstract BaseFragment getTabFragment();

    @NonNull
    @Override
    public Fragment getItem(int position) {
        if (fragments != null && position < fragments.size() && fragments.get(position) != null) {
            return fragments.get(position);
        }
        return getTabFragment();
    }

    @Override
    public int getCount() {
        return titles == null ? 0 : titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position).getTitle();
    }
}
