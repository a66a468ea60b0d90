/*
 * Binds each penalty record row: vehicle number, a preview image, origin, destination,
 * description, and an audit status text. The colour of that text and the extra result line depend
 * on auditStatus and paymentStatus. Only rejected records show the bottom bar, whose button passes
 * the record to onReCommitCallBack on the listener set through setOnPenaltyClickListener.
 */
package com.evlavio.account.ui.penalty.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlavio.account.R;
import com.evlavio.account.bean.penalty.PenaltyImage;
import com.evlavio.account.bean.penalty.PenaltyRecordBean;
import com.evlavio.haodaoda.common.adapter.BaseListAdapter;
import com.evlavio.haodaoda.common.adapter.listener.OnListItemClickListener;
import com.evlavio.haodaoda.common.utils.GlideEngine;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

public class PenaltyRecordAdapter extends BaseListAdapter<PenaltyRecordBean> {
    public PenaltyRecordAdapter(Context context, List<PenaltyRecordBean> list, OnListItemClickListener<PenaltyRecordBean> listener) {
        super(context, list, R.layout.account_item_penalty_record, listener);
    }

    @Override
    public void onBindData(SuperViewHolder holder, int viewType, int position, PenaltyRecordBean model) {
        TextView mTvCarNumb = (TextView) holder.findViewById(R.id.tv_car_numb);
        TextView mTvAuditStatus = (TextView) holder.findViewById(R.id.tv_auditStatus);
        ImageView mIvImage = (ImageView) holder.findViewById(R.id.image);
        TextView tv_start_address = (TextView) holder.findViewById(R.id.tv_start_address);
        TextView tv_end_address = (TextView) holder.findViewById(R.id.tv_end_address);
        TextView tv_penalty_desc = (TextView) holder.findViewById(R.id.tv_penalty_desc);
        TextView tv_penalty_result = (TextView) holder.findViewById(R.id.tv_penalty_result);
        TextView tv_addPenaltyReport = (TextView) holder.findViewById(R.id.tv_addPenaltyReport);
        LinearLayout ll_bottom = (LinearLayout) holder.findViewById(R.id.ll_bottom);
        View view_2 = (View) holder.findViewById(R.id.view);

        mTvCarNumb.setText(model.getVehicleNo());

        // Image choice: a non-empty penaltyFile comes first; otherwise the first entry of
        // otherPenaltyFiles is used; with neither, a placeholder drawable is shown.
        if (TextUtils.isEmpty(model.getPenaltyFile())) {
            if ((model.getOtherPenaltyFiles() != null) && (model.getOtherPenaltyFiles().size() > 0)){
                // The element is cast to PenaltyImage, so the list must hold that type.
                PenaltyImage penaltyImage = (PenaltyImage) model.getOtherPenaltyFiles().get(0);
                GlideEngine.createGlideEngine().loadGridImageLR(getContext(), penaltyImage.getOtherPenaltyFile(), mIvImage);
            } else {
                mIvImage.setImageResource(R.drawable.picture_image_placeholder);
            }
        } else {
            GlideEngine.createGlideEngine().loadGridImageLR(getContext(), model.getPenaltyFile(), mIvImage);
        }

        tv_start_address.setText("出发地：" + model.getStartName());
        tv_end_address.setText("目的地：" + model.getEndName());
        // A null or empty description is shown as the fallback literal rather than a blank.
        tv_penalty_desc.setText("违章描述：" + (!TextUtils.isEmpty(model.getDesc()) ? model.getDesc() : "无"));
        // The bottom bar and divider are reset to hidden on every bind because rows are reused;
        // only the rejected case turns them back on.
        ll_bottom.setVisibility(View.GONE);
        view_2.setVisibility(View.GONE);
        // Values other than 0, 1 and 2 match no case and leave the status views unchanged.
        switch (model.getAuditStatus()){
            case 0:
                mTvAuditStatus.setText("审核中");
                mTvAuditStatus.setTextColor(Color.parseColor("#FA9F31"));
                // INVISIBLE rather than GONE keeps the result line's space, so the row keeps the
                // same height across states.
                tv_penalty_result.setVisibility(View.INVISIBLE);
                break;
            case 1:
                // An approved record shows the paid amount only when paymentStatus is 3; any other
                // payment status shows the approved-but-unpaid text.
                if (model.getPaymentStatus() == 3){
                    mTvAuditStatus.setText("审核通过，已赔付");
                    mTvAuditStatus.setTextColor(Color.parseColor("#4DA600"));
                    tv_penalty_result.setVisibility(View.VISIBLE);
                    tv_penalty_result.setText("赔付金额：" + model.getPaymentAmount() + "元");
                    tv_penalty_result.setTextColor(Color.parseColor("#4DA600"));
                } else {
                    mTvAuditStatus.setText("审核通过，待赔付");
                    mTvAuditStatus.setTextColor(Color.parseColor("#4DA600"));
                    tv_penalty_result.setVisibility(View.INVISIBLE);
                }
                break;
            // A rejection puts the audit remark in the result line and reveals the bottom bar that
            // holds the report button.
            case 2:
                mTvAuditStatus.setText("审核驳回");
                mTvAuditStatus.setTextColor(Color.parseColor("#B9101C"));
                tv_penalty_result.setVisibility(View.VISIBLE);
                tv_penalty_result.setText("驳回原因：" + model.getAuditRemark());
                tv_penalty_result.setTextColor(Color.parseColor("#B9101C"));
                ll_bottom.setVisibility(View.VISIBLE);
                view_2.setVisibility(View.VISIBLE);
                break;
        }

        // The listener field is read at click time, not at bind time, so a listener set after
        // binding still receives the record.
        tv_addPenaltyReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPenaltyClickListener != null) onPenaltyClickListener.onReCommitCallBack(model);
            }
        });
    }

    private onPenaltyClickListener onPenaltyClickListener;

    public void setOnPenaltyClickListener(PenaltyRecordAdapter.onPenaltyClickListener onPenaltyClickListener) {
        this.onPenaltyClickListener = onPenaltyClickListener;
    }

    public interface onPenaltyClickListener{
        void onReCommitCallBack(PenaltyRecordBean recordBean);
    }
}
