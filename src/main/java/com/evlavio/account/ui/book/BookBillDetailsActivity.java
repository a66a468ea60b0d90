/*
 * Shows one bill taken from a BillDetailsBean passed in the intent extras under the key "model".
 * initView fills the icon, name, vehicle, amount, time and remark fields. It formats the extra
 * info according to the bill type and fills a grid from a comma-separated list of image URLs.
 */
package com.evlavio.account.ui.book;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evlavio.account.R;
import com.evlavio.account.R2;
import com.evlavio.account.bean.bill.BillDetailsBean;
import com.evlavio.account.ui.book.adapter.ImageAdapter;
import com.evlavio.haodaoda.common.adapter.listener.OnListItemClickListener;
import com.evlavio.haodaoda.common.base.BaseActionBarActivity;
import com.evlavio.haodaoda.common.base.mvp.BasePresenter;
import com.evlavio.haodaoda.common.utils.GlideEngine;
import com.evlavio.haodaoda.common.widget.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

/*
 * 账单详情界面
 */
public class BookBillDetailsActivity extends BaseActionBarActivity {

    @BindView(R2.id.im_bill_type)
    ImageView im_bill_type;
    @BindView(R2.id.tv_bill_name)
    TextView tv_bill_name;
    @BindView(R2.id.tv_bill_money)
    TextView tv_bill_money;
    @BindView(R2.id.tv_bill_time)
    TextView tv_bill_time;
    @BindView(R2.id.tv_bill_car)
    TextView tv_bill_car;
    @BindView(R2.id.tv_bill_extra_info)
    TextView tv_bill_extra_info;
    @BindView(R2.id.tv_bill_remark)
    TextView tv_bill_remark;
    @BindView(R2.id.grid_view)
    NoScrollGridView grid_view;

    private BillDetailsBean model;

    private List<String> list;

    @Override
    protected int getLayoutId() {
        return R.layout.account_activity_book_bill;
    }

    @Override
    protected void initView() {
        setCenterText("账单详情");
        // Precondition: the launching intent carries the serialized bean under "model", as
        // BookDetailsActivity.onItemClickListener supplies it.
        model = (BillDetailsBean)getIntent().getExtras().getSerializable("model");
        //账单类型图标
        GlideEngine.createGlideEngine().loadImage(getContext(), model.getBillTypeImageUrl(), im_bill_type);
        tv_bill_name.setText(model.getBillTypeName());
        //车辆车牌
        if(!TextUtils.isEmpty(model.getVehicleNo())) {
            tv_bill_car.setText(model.getVehicleNo());
        }
        //金额显示
        tv_bill_money.setText(model.getBillAmountStr() + "元");
        //时间
        tv_bill_time.setText(model.getBillTime());
        //附加信息
        if(!TextUtils.isEmpty(model.getExtraInfo())) {
            // The raw text is set first, so other bill types and unmatched formats show it
            // unchanged.
            tv_bill_extra_info.setText(model.getExtraInfo());

            // Type 4 splits the extra info on commas. Four or more fields, such as
            // "7.5,40,12000,x", show price, volume and mileage from the first three. Exactly three
            // fields show only price and volume, and one or two fields show the first field as is.
            if(model.getBillType() == 4){
                String[] values = model.getExtraInfo().split(",");
                if(values.length > 3) {
                    tv_bill_extra_info.setText("油价: " + values[0] + " 元/升\n" +
                            "油量: " + values[1] + " 升\n" +
                            "里程: " + values[2] + " km");
                }
                else if(values.length > 2){
                    tv_bill_extra_info.setText("油价: " + values[0] + " 元/升\n" +
                            "油量: " + values[1] + " 升");
                }else{
                    tv_bill_extra_info.setText(values[0]);
                }
            }
            else if(model.getBillType() == 6 ) {
                if(model.getExtraInfo().contains(";")) {
                    String[] str = model.getExtraInfo().split(";");
                    String[] values = str[0].split(",");
                    if(values.length == 2 &&!TextUtils.isEmpty(values[1])){
                        tv_bill_extra_info.setText("入口: "+values[0] + " \n" +
                                "出口: " + values[1]);
                    }else{
                        tv_bill_extra_info.setText(values[0]);
                    }
                }
            }
        } else {
            // An empty extra-info field shows a placeholder, while empty vehicle and remark fields
            // keep their layout defaults.
            tv_bill_extra_info.setText("无");
        }
        //备注
        if(!TextUtils.isEmpty(model.getRemarks())) {
            tv_bill_remark.setText(model.getRemarks());
        }
        //账单图片
        if(!TextUtils.isEmpty(model.getImageUrl())) {
            // The adapter is given this list and the list is filled afterwards. The item-click
            // listener does nothing.
            list = new ArrayList<>();

            ImageAdapter imageAdapter = new ImageAdapter(this, list, new OnListItemClickListener<String>() {
                @Override
                public void onItemClick(String item, int position) {

                }
            });
            // Empty pieces are skipped: ",a.jpg,,b.jpg" yields [a.jpg, b.jpg]. The grid gets an
            // adapter only when at least one URL remains.
            String[] imageArr = model.getImageUrl().split(",");
            for (String s : imageArr) {
                if(!TextUtils.isEmpty(s)){
                    list.add(s);
                }
            }
            if(list.size()>0){
                grid_view.setAdapter(imageAdapter);
                imageAdapter.setData(list);
            }
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

}
