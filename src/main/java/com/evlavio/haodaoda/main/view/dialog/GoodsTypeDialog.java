/*
 * Lets the user pick a goods type and a route type and enter an oil fee. setData restores both
 * choices from AppCache, adjusting the goods options for one vehicle classification; radio changes
 * update goodsType and lineType through onCheckedChanged; the oil field's watcher keeps its text a
 * plain decimal; and commit validates, saves the goods type to AppCache and passes the fee text to
 * the OnFinishedListener.
 */
package com.evlavio.haodaoda.main.view.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.evlavio.haodaoda.common.bean.CarInfo;
import com.evlavio.haodaoda.common.cache.AppCache;
import com.evlavio.haodaoda.common.utils.ToastUtils;
import com.evlavio.haodaoda.main.R;

/**
 * 说明 : 货物类型选择
 */
public class GoodsTypeDialog extends com.evlavio.haodaoda.common.widget.dialog.BaseDialog
        implements RadioGroup.OnCheckedChangeListener {
    private RadioGroup rgs_goods, rgs_line;

    private EditText ed_oil_fee;
    private TextView tv_commit;
    private com.evlavio.haodaoda.common.widget.dialog.BaseDialog.OnFinishedListener onFinishedListener;

    private RadioButton rb_zhong, rb_zhongp, rb_pao, rb_zuhe;


    /** 当前需要运送的货物类型 -1表示未选择 */
    private int goodsType = -1;
    //路线类型
    private int lineType = 1;

    //车辆信息bean
    private CarInfo carBean;

    public GoodsTypeDialog(Context context, CarInfo carBean) {
        super(context);
        this.carBean = carBean;
    }

    @Override
    protected void init() {
        // 初始化布局
        setContentView(R.layout.main_dialog_goods_type);
        // 初始化控件
        rgs_goods = (RadioGroup) findViewById(R.id.rgs_goods);
        ed_oil_fee = (EditText) findViewById(R.id.ed_oil_fee);
        tv_commit = (TextView) findViewById(R.id.tv_commit);
        rgs_line = (RadioGroup) findViewById(R.id.rgs_line);

        rb_zuhe = (RadioButton) findViewById(R.id.rb_zuhe);
        rb_zhong = (RadioButton) findViewById(R.id.rb_zhong);
        rb_zhongp = (RadioButton) findViewById(R.id.rb_zhongp);
        rb_pao = (RadioButton) findViewById(R.id.rb_pao);


        rb_zhong.setVisibility(View.VISIBLE);
        rb_zhongp.setVisibility(View.VISIBLE);
        rb_zuhe.setChecked(true);
        rb_pao.setText("抛货");
        // 设置监听
        rgs_goods.setOnCheckedChangeListener(this);
        rgs_line.setOnCheckedChangeListener(this);

        ((TextView) findViewById(R.id.tv_cancel)).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ed_oil_fee.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 小数点后最多保留两位
                if (s.toString().contains(".") && s.length()-1-s.toString().indexOf(".")>2) {
                    // Example: "12.345" has 3 digits after the point at index 2, so it is cut to
                    // subSequence(0, 5) = "12.34"; setText fires this watcher again with text that
                    // now passes.
                    s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                    ed_oil_fee.setText(s);
                    ed_oil_fee.setSelection(s.length());
                }
                // 以小数点开头时补0
                if (s.toString().trim().substring(0).equals(".")) {
                    // Only when the whole text is "." does it become "0.", with the cursor placed
                    // after the point.
                    s = "0" + s;
                    ed_oil_fee.setText(s);
                    ed_oil_fee.setSelection(2);
                }
                // 以0开头且后面不是小数点时只保留0
                if (s.toString().startsWith("0")&&s.toString().trim().length()>1) {
                    // Example: "05" has "5" at index 1, so the text becomes "0"; "0.5" is left
                    // alone.
                    if (!s.toString().substring(1, 2).equals(".")) {
                        ed_oil_fee.setText(s.subSequence(0, 1));
                        ed_oil_fee.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tv_commit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (goodsType == -1) {
                    ToastUtils.show("请选择货物属性");
                }else if (TextUtils.isEmpty(ed_oil_fee.getText().toString())){
                    ToastUtils.show("请输入油费");
                } else {
                    // The goods type is saved even when no listener is set, but the dialog only
                    // closes inside the listener branch; lineType is not saved by this dialog.
                    AppCache.saveGoodsType(getContext(), goodsType);
                    if (onFinishedListener != null) {
                        onFinishedListener.onFinish(ed_oil_fee.getText().toString());
                        dismiss();
                    }
                }
            }
        });

    }

    public void setData(String oil) {
        goodsType = AppCache.getGoodsType(getContext());
        lineType = AppCache.getLines(getContext());

        if (carBean != null) {
            // For this classification rb_zhong and rb_zhongp are hidden and rb_pao is relabelled,
            // so saved codes 1 and 2 fall back to 3.
            if ("中置轴".equals(carBean.getVehicleClassification())) {
                rb_zhong.setVisibility(View.GONE);
                rb_zhongp.setVisibility(View.GONE);
                rb_pao.setText("商品车");
                if (goodsType == 1 || goodsType == 2) {
                    goodsType = 3;
                }
            }
        }

        ed_oil_fee.setText(oil);
        // With no saved goods type the route group is not restored either; the fee text has
        // already been set by then.
        if (goodsType == -1) {
            return;
        }
        // Each check() fires onCheckedChanged, which recomputes goodsType from the child index, so
        // this 1 to 4 mapping only round-trips if rb_zhong, rb_zhongp, rb_pao and rb_kong are the
        // group's children in that order.
        switch (goodsType) {
            case 1:
                rgs_goods.check(R.id.rb_zhong);
                break;
            case 2:
                rgs_goods.check(R.id.rb_zhongp);
                break;
            case 3:
                rgs_goods.check(R.id.rb_pao);
                break;
            case 4:
                rgs_goods.check(R.id.rb_kong);
                break;
        }

        switch (lineType) {
            case 1:
                rgs_line.check(R.id.rb_gaosu);
                break;
            case 2:
                rgs_line.check(R.id.rb_zuhe);
                break;
            case 3:
                rgs_line.check(R.id.rb_line);
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (group.getId() == R.id.rgs_goods) {
            // indexOfChild counts every direct child of the group, not only radio buttons;
            // example: checking the third child gives code 3.
            goodsType = group.indexOfChild(group.findViewById(checkedId)) + 1;
        } else {
            lineType = group.indexOfChild(group.findViewById(checkedId)) + 1;
        }
    }

    public void setOnFinishedListener(com.evlavio.haodaoda.common.widget.dialog.BaseDialog.OnFinishedListener onFinishedListener) {
        this.onFinishedListener = onFinishedListener;
    }

}
