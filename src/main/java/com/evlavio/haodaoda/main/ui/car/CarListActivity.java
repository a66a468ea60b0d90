/*
 * Shows the user's vehicles in a swipeable list, where each row can open an edit screen, be
 * deleted, be made the default, or lead to usage records. initView builds the list first and then
 * asks the presenter for cars; the presenter answers through carList, which refills the same
 * carBeans list the adapter was built on. Setting a default, deleting, returning from
 * AddCarActivity with RESULT_OK, or receiving the "even_pay_success" event all reload the whole
 * list. Setting a default and deleting also post "even_car_list_change". Deletion waits until the
 * user confirms in a dialog.
 */
package com.evlavio.haodaoda.main.ui.car;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evlavio.haodaoda.common.base.BaseActionBarActivity;
import com.evlavio.haodaoda.common.bean.CarInfo;
import com.evlavio.haodaoda.common.bean.Event;
import com.evlavio.haodaoda.common.cache.AppCache;
import com.evlavio.haodaoda.common.manage.ActivityToActivity;
import com.evlavio.haodaoda.common.utils.EventBusUtils;
import com.evlavio.haodaoda.common.utils.PxUtils;
import com.evlavio.haodaoda.common.widget.dialog.AppDialog;
import com.evlavio.haodaoda.main.R;
import com.evlavio.haodaoda.main.R2;
import com.evlavio.haodaoda.main.ui.car.adapter.CarListAdapter;
import com.evlavio.haodaoda.main.ui.car.mvp.CarListContract;
import com.evlavio.haodaoda.main.ui.car.mvp.CarListPresenter;
import com.evlavio.haodaoda.main.ui.use.UseRecordActivity;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/main/CarListActivity")
public class CarListActivity extends BaseActionBarActivity<CarListPresenter> implements
        CarListContract.View,OnItemMenuClickListener,
                                                              OnItemClickListener, CarListAdapter.onItemCarCallBack
{

    /**
     * Assigned by the view binding; it is null before binding and again after unbind.
     */
    @BindView(R2.id.swipeRecycler)
    SwipeRecyclerView swipeRecycler;

    /**
     * This same instance is handed to the adapter, so carList updates it in place instead of
     * assigning a new list.
     */
    private List<CarInfo> carBeans= new ArrayList<>();
    private CarListAdapter carListAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.main_activity_car_list;
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        setCenterText("车辆列表");
        // initRecycler must run before getCarList, so the adapter already exists when carList is
        // called back.
        initRecycler();
        getPresenter().getCarList();
    }


    private void initRecycler(){
        carListAdapter = new CarListAdapter(getContext(),carBeans,null);
        carListAdapter.setOnItemCarCallBack(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        DefaultItemDecoration defaultItemDecoration = new DefaultItemDecoration(getResources().getColor(R.color.color_ebebeb));//线颜色
        // The list calls this creator to build the swipe menus: each row gets one right-side
        // delete item that is 80dp wide and as tall as the row.
        SwipeMenuCreator mSwipeMenuItemClick = (swipeLeftMenu, swipeRightMenu, viewType) -> {
            SwipeMenuItem deleteItem = new SwipeMenuItem(getContext());
            deleteItem.setText("删除");
            deleteItem.setWidth(PxUtils.dp2px(80f));
            deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            deleteItem.setBackground(R.drawable.main_selector_red);
            deleteItem.setTextColor(Color.WHITE);
            deleteItem.setTextSize(16);
            swipeRightMenu.addMenuItem(deleteItem);

        };

       // The menu creator and item listeners are set before setAdapter; this library rejects them
       // once an adapter has been set.
       swipeRecycler.setSwipeMenuCreator(mSwipeMenuItemClick);
       swipeRecycler.setLayoutManager(linearLayoutManager);
       swipeRecycler.addItemDecoration(defaultItemDecoration);
       swipeRecycler.setOnItemMenuClickListener(this);
       swipeRecycler.setOnItemClickListener(this);
       swipeRecycler.setAdapter(carListAdapter);


    }


    @OnClick(R2.id.ll_add_car)
    public void onClickViewed() {
        // Opens an empty AddCarActivity. Its result comes back under request code 10000, which
        // onActivityResult checks.
        ActivityToActivity.toActivityForResult(getContext(),AddCarActivity.class,10000);
    }

    @Override
    public void carList(List<CarInfo> result) {
        // Clears and refills the list, then redraws all rows. A null result would throw
        // NullPointerException at addAll.
        carBeans.clear();
        carBeans.addAll(result);
        carListAdapter.notifyDataSetChanged();
    }

    @Override
    public void setDefaultCarSucceed() {
        // Reloads the whole list instead of updating one row, then posts an event so other
        // subscribers learn the cars changed.
        getPresenter().getCarList();
        EventBusUtils.sendEvent("even_car_list_change");
    }

    @Override
    public void deleteCarSucceed(CarInfo carListBean) {
        // The deleted item argument is not used; a full reload picks up the removal.
        getPresenter().getCarList();
        EventBusUtils.sendEvent("even_car_list_change");
    }

    @Override
    public void onItemSelectDefaultBack(int position,CarInfo carListBean) {
        // Only the vehicle is sent to the presenter; the position is not used.
        getPresenter().setDefaultCar(carListBean);
    }

    @Override
    public void onItemUseReportListener(CarInfo carListBean) {
        Map<String,Object> map = new HashMap<>();
        // Passes the whole CarInfo object under "car_model", not just its id.
        map.put("car_model",carListBean);
        ActivityToActivity.toActivity(getContext(), UseRecordActivity.class,map);
    }

    @Override
    public void onItemCarPayListener(CarInfo carListBean) {

    }

    @Override
    public void onItemClick(View view, int adapterPosition) {
        CarInfo carListBean = carListAdapter.getItem(adapterPosition);
        Map<String,Object> map = new HashMap<>();
        // Edits reuse request code 10000, so saving an existing vehicle also reloads the list
        // through onActivityResult.
        map.put("car_id",carListBean.getVehicleId());
        ActivityToActivity.toActivityForResult(getContext(), AddCarActivity.class,map,10000);

    }

    @Override
    public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
        // Closes the swipe menu first, so the row slides back whether or not the deletion is
        // confirmed.
        menuBridge.closeMenu();
        AppDialog dialog = new AppDialog.Builder(getContext())
                .setContent("确认删除该车辆？")
                .setRightButton("取消")
                .setLeftButton("确定",(dialog1)->{
                    // Runs only on the left "确定" button; the right "取消" button just closes the
                    // dialog. Cached history data is cleared before the delete request is sent.
                    AppCache.clearHistoryData(getContext());
                    getPresenter().deleteCar(adapterPosition,carListAdapter.getItem(adapterPosition));
                }).create();
        dialog.show();

    }


    @Override
    protected CarListPresenter createPresenter() {
        return new CarListPresenter();
    }


    @Override
    public void onEventBus(Event event) {
        // The base class handles the event first; a list reload happens only for the
        // "even_pay_success" action.
        super.onEventBus(event);
        if(event.getAction().equals("even_pay_success")){
            getPresenter().getCarList();

        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for code 10000 with RESULT_OK reload the list; a cancelled add or edit
        // leaves it unchanged.
        if(requestCode==10000){
            if (resultCode == RESULT_OK) {
                getPresenter().getCarList();
            }
        }
    }
}
