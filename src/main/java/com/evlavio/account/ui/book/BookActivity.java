/*
 * Hosts a pager of three pages (details, an empty page, chart) and lets two radio buttons switch
 * between the first and third pages. An "add book" control opens AddBookActivity. The activity
 * subscribes to the event bus and closes itself when it receives the "even_book_close" action.
 * initView must set the layout before ButterKnife binds the views, and binding must finish before
 * bindPage uses the pager field.
 */
package com.evlavio.account.ui.book;

import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evlavio.account.R;
import com.evlavio.account.R2;
import com.evlavio.account.ui.book.fragment.ChartFragment;
import com.evlavio.account.ui.book.fragment.DetailsFragment;
import com.evlavio.account.ui.book.fragment.EmptyFragment;
import com.evlavio.haodaoda.common.adapter.FragmentAdapter;
import com.evlavio.haodaoda.common.base.BaseFullScreenActivity;
import com.evlavio.haodaoda.common.base.mvp.BasePresenter;
import com.evlavio.haodaoda.common.bean.Event;
import com.evlavio.haodaoda.common.manage.ActivityToActivity;
import com.evlavio.haodaoda.common.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * ARouter path under which other modules can open this screen without a class reference.
 */
@Route(path = "/account/BookActivity")
public class BookActivity extends BaseFullScreenActivity {

    private List<Fragment> fragmentList;

    @BindView(R2.id.vp_home)
    NoScrollViewPager mVp_home;

    private FragmentAdapter adapter;

    @Override
    protected void initView() {
        super.initView();
        // The layout must exist before ButterKnife.bind looks up vp_home, or the bind step cannot
        // find the pager.
        setContentView(R.layout.account_activity_book);
        ButterKnife.bind(this);
        bindPage();
    }

    /**
     * Page order fixes the indices that onRadioCheck uses: 0 is DetailsFragment, 1 is
     * EmptyFragment and 2 is ChartFragment.
     */
    private void bindPage() {
        fragmentList = new ArrayList<>();
        //创建实例
        fragmentList.add(new DetailsFragment());
        fragmentList.add(new EmptyFragment());
        fragmentList.add(new ChartFragment());
        adapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList);
        // A limit equal to the list size (3) keeps every page alive, so switching tabs does not
        // rebuild fragments.
        mVp_home.setOffscreenPageLimit(fragmentList.size());
        //联动
        mVp_home.setAdapter(adapter);
    }


    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @OnClick({R2.id.ll_add_book})
    public void onClickViewed(){
        ActivityToActivity.toActivity(getContext(), AddBookActivity.class);
    }

    /**
     * Each radio change fires twice, once unchecking and once checking, so only the checked button
     * moves the pager. Index 1 is never chosen here.
     */
    @OnCheckedChanged({R2.id.tab_home, R2.id.rb_discover})
    public void onRadioCheck(CompoundButton button, boolean isCheck) {
        //底部栏选中时切换页面
        if (button.getId() == R.id.tab_home && isCheck) {
            mVp_home.setCurrentItem(0);
        }
        if (button.getId() == R.id.rb_discover && isCheck) {
            mVp_home.setCurrentItem(2);
        }
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        // Another screen posts this action to close the whole book flow; any other action is
        // ignored.
        if(event.getAction().equals("even_book_close")){
            finish();
        }
    }

}
