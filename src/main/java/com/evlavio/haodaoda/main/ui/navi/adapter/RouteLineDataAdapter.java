/*
 * Binds one candidate route per list row, showing its name, distances, fees, times and counts of
 * traffic lights, restrictions, fee stations, service areas and gas stations, and highlights the
 * row at the selected position. The base list adapter calls onBindData for each row with the item
 * and its layout position. setSelectRouteDataIndex stores a new position and rebinds every row so
 * the highlight moves. The selected index is the only state kept here.
 */
package com.evlavio.haodaoda.main.ui.navi.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlavio.haodaoda.common.adapter.BaseListAdapter;
import com.evlavio.haodaoda.common.adapter.listener.OnListItemClickListener;
import com.evlavio.haodaoda.main.R;
import com.evlavio.haodaoda.main.bean.RouteBeanV2;
import com.evlavio.haodaoda.main.bean.RouteExtBean;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

public class RouteLineDataAdapter extends BaseListAdapter<RouteBeanV2> {
    /**
     * Compared with layoutPosition on every bind. It starts at 0, so the first row is highlighted
     * until setSelectRouteDataIndex is called. There is no range check: a value outside the list
     * highlights no row.
     */
    private int selectRouteDataIndex = 0;
    public RouteLineDataAdapter(Context context, List<RouteBeanV2> list, OnListItemClickListener<RouteBeanV2> listener) {
        // The row layout and the click listener go to the base adapter; this class only fills in
        // row contents.
        super(context, list, R.layout.main_item_select_line_data, listener);
    }

    @Override
    public void onBindData(SuperViewHolder holder, int viewType, int layoutPosition, RouteBeanV2 item) {
        LinearLayout llSelect = (LinearLayout) holder.findViewById(R.id.ll_select);
        TextView tvLineName = (TextView) holder.findViewById(R.id.tv_line_name);
        TextView tvTotalMile = (TextView) holder.findViewById(R.id.tv_line_total_mile);
        TextView tvHighMile = (TextView) holder.findViewById(R.id.tv_line_high_mile);
        TextView tvGSMile = (TextView) holder.findViewById(R.id.tv_line_gs_mile);
        TextView tvOtherMile = (TextView) holder.findViewById(R.id.tv_line_other_mile);
        TextView tvTotalFee = (TextView) holder.findViewById(R.id.tv_line_total_fee);
        TextView tvHighFee = (TextView) holder.findViewById(R.id.tv_line_high_fee);
        TextView tvOilFee = (TextView) holder.findViewById(R.id.tv_line_oil_fee);
        TextView tvTotalTime = (TextView) holder.findViewById(R.id.tv_line_total_time);
        TextView tvDriveTime = (TextView) holder.findViewById(R.id.tv_line_drive_time);
        TextView tvRestTime = (TextView) holder.findViewById(R.id.tv_line_rest_time);
        TextView tvTrafficLight = (TextView) holder.findViewById(R.id.tv_line_trafficLight);
        TextView tvService = (TextView) holder.findViewById(R.id.tv_line_service);
        TextView tvFeeStation = (TextView) holder.findViewById(R.id.tv_line_feeStation);
        TextView tvGas = (TextView) holder.findViewById(R.id.tv_line_gas);
        TextView tvForbid = (TextView) holder.findViewById(R.id.tv_line_forbid);

        // Distances and times come preformatted from the bean's ...Str getters. Fees and counts
        // are formatted here by appending a unit suffix, so a fee of 12.5 shows as "12.5元" and 3
        // lights as "3个".
        tvLineName.setText(item.getLineName());
        tvTotalMile.setText(item.getTotalDistanceStr());
        tvHighMile.setText(item.getHighDistanceStr());
        tvGSMile.setText(item.getGsDistanceStr());
        tvOtherMile.setText(item.getOtherDistanceStr());
        tvTotalFee.setText(item.getTotalFee() + "元");
        tvHighFee.setText(item.getHighwayFee()+"元");
        tvOilFee.setText(item.getOilFee()+"元");
        tvTotalTime.setText(item.getTotalTimeStr());
        tvDriveTime.setText(item.getDriveTimeStr());
        tvRestTime.setText(item.getRestTimeStr());
        tvTrafficLight.setText(item.getTrafficLights() + "个");
        tvForbid.setText(item.getRestrictionCount() + "个");

        // The three station counts are set only when extInfo and the matching list are non-null.
        // In every other case the TextView is cleared, so a reused holder does not keep the text
        // of an earlier route.
        tvFeeStation.setText("");
        tvService.setText("");
        tvGas.setText("");
        RouteExtBean extInfo = item.getExtInfo();
        if (extInfo!=null){
            List<?> feeStations = extInfo.getFeeStations();
            List<?> serviceAreas = extInfo.getServiceAreas();
            List<?> gasStations = extInfo.getGasStations();
            if (feeStations!=null){
                tvFeeStation.setText(feeStations.size()+"个");
            }
            if (serviceAreas!=null){
                tvService.setText(serviceAreas.size()+"个");
            }
            if (gasStations!=null){
                tvGas.setText(gasStations.size()+"个");
            }
        }

        // Both branches set the background, so a recycled row that was highlighted before is reset
        // to transparent when it shows another position.
        if (selectRouteDataIndex == layoutPosition) {
            llSelect.setBackgroundColor(Color.parseColor("#1A007BF5"));
        } else {
            llSelect.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /**
     * notifyDataSetChanged rebinds all rows, so the old row loses its tint and the new one gains
     * it in one pass.
     */
    public void setSelectRouteDataIndex(int selectRouteDataIndex) {
        this.selectRouteDataIndex = selectRouteDataIndex;
        notifyDataSetChanged();
    }
}
