/*
 * Shows a full-screen popup that lists cars through LocationAdapter so the user can choose several
 * of them. The confirm text asks the adapter for the selected IDs. An empty selection shows a
 * toast and keeps the popup open. Otherwise the IDs go to the onSelectCarList callback and the
 * popup closes. If no callback is set, confirming with a selection does nothing and the popup
 * stays visible.
 */
package com.evlavio.haodaoda.main.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jankin.popupwindowcompat.lib.PopupWindowCompat;
import com.evlavio.haodaoda.common.bean.CarInfo;
import com.evlavio.haodaoda.common.utils.ToastUtils;
import com.evlavio.haodaoda.main.R;
import com.evlavio.haodaoda.main.view.adapter.LocationAdapter;

import java.util.List;

public class LocationSharePopup extends PopupWindowCompat {

    private Context mContext;
    private View mMenuView;
    private onSelectCarList onSelectCarList;

    /**
     * No explicit super call, so the no-argument PopupWindowCompat constructor runs first.
     */
    public LocationSharePopup(Context context, List<CarInfo> carInfo) {

        mContext = context;
        mMenuView = LayoutInflater.from(context).inflate(R.layout.main_popup_location_share, null);
        ImageView imageClose = mMenuView.findViewById(R.id.im_select_close);
        ListView listCarList = mMenuView.findViewById(R.id.lv_car_list);
        TextView textSelectCommit = mMenuView.findViewById(R.id.tv_select_commit);
        // The adapter owns the selection state; the popup only reads it when confirm is tapped.
        LocationAdapter locationAdapter = new LocationAdapter(context, carInfo);
        listCarList.setAdapter(locationAdapter);
        imageClose.setOnClickListener(v ->
                dismiss()
        );
        textSelectCommit.setOnClickListener(v -> {
            List<String> selectCarIdList = locationAdapter.getSelectCarIdList();
            // Zero selected IDs stop here with a toast, so the callback never receives an empty
            // list.
            if (selectCarIdList.size() == 0) {
                ToastUtils.show("您还未选择车辆");
            } else {
                if (onSelectCarList != null) {
                    // Here the callback runs before dismiss, so the popup is still showing while
                    // the caller handles the IDs.
                    onSelectCarList.onCarListListener(selectCarIdList);
                    dismiss();
                }
            }
        });
        setContentView(mMenuView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setAnimationStyle(R.style.AnimBottom);
        // Black at alpha 0x50, about 31 percent opacity, dims the screen behind the list.
        setBackgroundDrawable(new ColorDrawable(0x50000000));
    }

    public void setOnSelectCarList(LocationSharePopup.onSelectCarList onSelectCarList) {
        this.onSelectCarList = onSelectCarList;
    }

    /**
     * Receives the list returned by the adapter's getSelectCarIdList, with at least one entry.
     */
    public interface onSelectCarList {
        void onCarListListener(List<String> strings);
    }


}
