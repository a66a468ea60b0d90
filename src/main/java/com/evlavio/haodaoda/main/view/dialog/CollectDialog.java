/*
 * Collects a name and type for saving an address: setCollectMessage fills the form from an
 * AddressBean and keeps that bean, the type row only notifies the listener, setAddressType changes
 * the type on the held bean, and the commit button writes the typed name into the same bean and
 * hands it to the listener.
 */
package com.evlavio.haodaoda.main.view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlavio.haodaoda.common.bean.AddressBean;
import com.evlavio.haodaoda.common.bean.CollectType;
import com.evlavio.haodaoda.common.utils.ToastUtils;
import com.evlavio.haodaoda.common.widget.AutoClearNoZeroEditText;
import com.evlavio.haodaoda.main.R;

public class CollectDialog extends BaseDialog{

    /**
     * Caller's bean, held by reference, so name and type changes are written straight into it; it
     * is null until setCollectMessage runs, which must come before setAddressType or a commit.
     */
    private AddressBean addressBean;
    private RelativeLayout rl_collect_type;
    private AutoClearNoZeroEditText ed_collect_name;
    private TextView tv_collect_typeName;
    private onDialogCommitClick onDialogCommitClick;
    /**
     * 构造方法
     *
     * @param context
     */
    public CollectDialog(Context context) {
        super(context);
    }

    /**
     * Called from the BaseDialog constructor; these fields have no initializers, so the views
     * stored here are not reset when this class's own construction continues.
     */
    @Override
    protected void init() {
        //初始化布局
        setContentView(R.layout.main_dialog_collect);
        //初始化控件
        ed_collect_name = (AutoClearNoZeroEditText) findViewById(R.id.ed_collect_name);
        rl_collect_type = (RelativeLayout) findViewById(R.id.rl_collect_type);
        tv_collect_typeName = (TextView) findViewById(R.id.tv_collect_typeName);
        TextView tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        TextView tv_commit = (TextView) findViewById(R.id.tv_commit);
        //设置监听
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the commit button does nothing, not even dismiss; an empty
                // name shows a toast and keeps the dialog open.
                if (onDialogCommitClick!=null){
                    if (TextUtils.isEmpty(ed_collect_name.getText().toString())){
                        ToastUtils.show(mContext,"收藏的名称不能为空");
                        return;
                    }
                   addressBean.setName(ed_collect_name.getText().toString());
                   onDialogCommitClick.onCollectCommitClick(addressBean);
                   dismiss();
                }
            }
        });
        rl_collect_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDialogCommitClick!=null)
                    onDialogCommitClick.onCollectTypeClick();
            }
        });
    }

    public void setCollectMessage(CollectType collectType,AddressBean addressBean){
        ed_collect_name.setText(addressBean.getName());
        tv_collect_typeName.setText(collectType.getName());
        // The type code is stamped on the bean before it is stored, so a commit without visiting
        // the type row still carries this type.
        addressBean.setType(collectType.getCode());
        this.addressBean = addressBean;
    }

    public void setAddressType(CollectType collectType){
        addressBean.setType(collectType.getCode());
        tv_collect_typeName.setText(collectType.getName());
    }

    public void setOnDialogCommitClick(CollectDialog.onDialogCommitClick onDialogCommitClick) {
        this.onDialogCommitClick = onDialogCommitClick;
    }

    public interface onDialogCommitClick{
        void onCollectCommitClick(AddressBean addressBean);
        void onCollectTypeClick();
    }

    public RelativeLayout getRl_collect_type() {
        return rl_collect_type;
    }
}
