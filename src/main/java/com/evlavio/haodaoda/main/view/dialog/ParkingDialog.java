/*
 * Collects either a fee amount or a stop reason, depending on ParkingBean's type.
 * setParkingBeanData stores the bean and chooses the title and visible input for type 1, 2 or 3.
 * The radio group records the chosen reason in stopCarType, and the confirm button writes item and
 * value back into the same bean and hands it to the listener. setParkingBeanData must be called
 * before confirm is tapped, since confirm reads the bean's type.
 */
package com.evlavio.haodaoda.main.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.evlavio.haodaoda.common.bean.ws.ParkingBean;
import com.evlavio.haodaoda.common.manage.ActivityToActivity;
import com.evlavio.haodaoda.common.utils.ToastUtils;
import com.evlavio.haodaoda.main.R;

public class ParkingDialog extends BaseDialog {

    private TextView tv_title;
    private RadioGroup rgs_parking_type;
    private TextView tv_parking_hint;
    private EditText ed_parking_fee;
    private LinearLayout ll_input;
    private ParkingBean parkingBean;
    private onParkingClickListener onParkingClickListener;
    /**
     * -1 means no reason has been picked yet; otherwise it holds the zero-based position of the
     * checked button within the group.
     */
    private int stopCarType = -1;

    public ParkingDialog(Context context) {
        super(context);
    }

    @Override
    protected void init() {
        setContentView(R.layout.main_dialog_parking);
        tv_title = (TextView) findViewById(R.id.tv_title);
        rgs_parking_type = (RadioGroup) findViewById(R.id.rgs_parking_type);
        tv_parking_hint = (TextView) findViewById(R.id.tv_parking_hint);
        ed_parking_fee = (EditText) findViewById(R.id.ed_parking_fee);
        ll_input = (LinearLayout) findViewById(R.id.ll_input);
        TextView tv_no = (TextView) findViewById(R.id.tv_no);
        TextView tv_yes = (TextView) findViewById(R.id.tv_yes);


        rgs_parking_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The index comes from the child position, not the view id, so it follows the
                // layout order of the buttons. The first option (index 0) reveals the fee input
                // and also opens /main/OilFeeActivity; any other option hides the input.
                stopCarType = radioGroup.indexOfChild(radioGroup.findViewById(i));
                if (stopCarType == 0) {
                    ll_input.setVisibility(View.VISIBLE);
                    ActivityToActivity.toActivity((Activity) mContext, "/main/OilFeeActivity");
                } else {
                    ll_input.setVisibility(View.GONE);
                }
            }
        });

        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, confirm does nothing at all, not even dismiss.
                if (onParkingClickListener != null) {
                    // Type 3 with a reason other than the first records that reason as item
                    // index+1 with an empty value; for example, the third button (index 2) gives
                    // item 3, so reason items start at 2. Type 3 with the first reason falls
                    // through to the fee branch, like types 1 and 2.
                    if (parkingBean.getType() == 3 && stopCarType != 0) {

                        if (stopCarType == -1) {
                            ToastUtils.show("请选择停车原因");
                            return;
                        }
                        parkingBean.setItem(stopCarType + 1);
                        parkingBean.setValue("");
                    } else {

                        // Only emptiness is checked; any non-empty text is passed on unchanged as
                        // the value string.
                        if (TextUtils.isEmpty(ed_parking_fee.getText().toString())) {
                            ToastUtils.show("请输入正确金额");
                            return;
                        }

                        //类型1转换为5，其他类型转换为1
                        if (parkingBean.getType() == 1) {
                            parkingBean.setItem(5);
                        } else {
                            parkingBean.setItem(1);
                        }
                        parkingBean.setValue(ed_parking_fee.getText().toString());
                    }
                    onParkingClickListener.onParkClick(parkingBean);
                    dismiss();
                }
            }
        });

    }

    public void setParkingBeanData(ParkingBean parkingBean) {
        this.parkingBean = parkingBean;
        // Any type other than 1, 2 or 3 leaves the layout as inflated, and confirm then takes the
        // fee branch with item 1.
        switch (parkingBean.getType()) {
            case 1:
                tv_title.setText("为了更加精准的管理在途费用，请输入本段高速费");
                rgs_parking_type.setVisibility(View.GONE);
                tv_parking_hint.setText("本段高速费");
                ll_input.setVisibility(View.VISIBLE);
                break;

            case 2:
                tv_title.setText("为了更加精准的管理在途费用，如果刚才您在服务区加油了，请输入本次加油费用");
                rgs_parking_type.setVisibility(View.GONE);
                tv_parking_hint.setText("本次加油费");
                ll_input.setVisibility(View.VISIBLE);
                break;

            case 3:
                tv_title.setText("为了更加精准的进行在途管理，请告诉小达，您刚才的停车原因");
                rgs_parking_type.setVisibility(View.VISIBLE);
                ll_input.setVisibility(View.GONE);
                tv_parking_hint.setText("本次加油费");
                break;
        }

    }

    public void setOnParkingClickListener(ParkingDialog.onParkingClickListener onParkingClickListener) {
        this.onParkingClickListener = onParkingClickListener;
    }

    public interface onParkingClickListener {
        void onParkClick(ParkingBean parkingBean);
    }
}
