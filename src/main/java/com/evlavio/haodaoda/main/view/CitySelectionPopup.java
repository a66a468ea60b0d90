/*
 * Full-screen bottom popup with three linked wheels for province, city and district; each level's
 * list is the children of the item selected above it. The constructor restores an earlier
 * selection from three indexes. The item-selected listeners keep those indexes and the city and
 * district lists in step while the user scrolls. Confirm passes the three indexes, the district's
 * value, a display name and the district type to the registered listener, then closes; without a
 * listener it does nothing.
 */
package com.evlavio.haodaoda.main.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evlavio.haodaoda.main.R;
import com.evlavio.haodaoda.main.bean.experience.CityCodeBean;
import com.evlavio.haodaoda.main.bean.experience.DistrictCodeBean;
import com.evlavio.haodaoda.main.bean.experience.ProvinceCodeBean;
import com.zyyoona7.wheel.WheelView;

import java.util.List;

public class CitySelectionPopup extends PopupWindow {
    private List<ProvinceCodeBean> provinceCodeBeans;
    private List<CityCodeBean> cityCodeBeans;
    private List<DistrictCodeBean> districtCodeBeans;

    private DistrictCodeBean districtCodeBean;

    private WheelView<ProvinceCodeBean> view_wheel_province;
    private WheelView<CityCodeBean> view_wheel_city;
    private WheelView<DistrictCodeBean> view_wheel_district;

    private ImageView im_select_close;
    private TextView tv_select_next;

    /**
     * Current positions in provinceCodeBeans, cityCodeBeans and districtCodeBeans. Confirm reads
     * them, so they must match the lists on the wheels.
     */
    private int provinceIndex = 0;
    private int cityIndex = 0;
    private int districtIndex = 0;

    public interface onCitySelectionClickListener {
        void onSelectionCityClick(int provinceIndex, int cityIndex, int districtIndex, String code, String cityName, int cityType);
    }

    /**
     * Each of the three indexes must be valid at its level of the nested lists, because get()
     * throws an IndexOutOfBoundsException otherwise.
     */
    public CitySelectionPopup(Context context, List<ProvinceCodeBean> provinceCodeBeans, int provinceIndex, int cityIndex, int districtIndex) {
        super(context);
        this.provinceCodeBeans = provinceCodeBeans;
        //设置PopupWindow布局
        mMenuView = LayoutInflater.from(context).inflate(R.layout.main_popup_city_selection, null);
        view_wheel_province = mMenuView.findViewById(R.id.view_wheel_province);
        view_wheel_city = mMenuView.findViewById(R.id.view_wheel_city);
        view_wheel_district = mMenuView.findViewById(R.id.view_wheel_district);
        tv_select_next = mMenuView.findViewById(R.id.tv_select_next);
        im_select_close = mMenuView.findViewById(R.id.im_select_close);

        this.provinceIndex = provinceIndex;
        this.cityIndex = cityIndex;
        this.districtIndex = districtIndex;

        // Each wheel gets its data before any position is selected, so each position refers to the
        // list it indexes.
        view_wheel_province.setData(this.provinceCodeBeans);

        cityCodeBeans = this.provinceCodeBeans.get(this.provinceIndex).getChildren();

        view_wheel_city.setData(cityCodeBeans);

        districtCodeBeans = cityCodeBeans.get(this.cityIndex).getChildren();

        view_wheel_district.setData(districtCodeBeans);

        districtCodeBean = districtCodeBeans.get(this.districtIndex);

        view_wheel_province.setSelectedItemPosition(this.provinceIndex);
        view_wheel_city.setSelectedItemPosition(this.cityIndex);
        view_wheel_district.setSelectedItemPosition(this.districtIndex);

        // Changing the province reloads the city list from that province's children and resets the
        // city to the first entry.
        view_wheel_province.setOnItemSelectedListener((view, data, i) -> {
            this.provinceIndex = i;

            this.cityIndex = 0;

            cityCodeBeans = data.getChildren();
            view_wheel_city.setData(cityCodeBeans);
            view_wheel_city.setSelectedItemPosition(this.cityIndex);


            this.districtIndex = 0;
            // The district position is set to 0 before its data is reloaded. The new district list
            // is loaded only when the province has at least one city; otherwise the district wheel
            // keeps its previous list.
            view_wheel_district.setSelectedItemPosition(0);

            if (cityCodeBeans != null && cityCodeBeans.size() > 0) {
                districtCodeBeans = cityCodeBeans.get(0).getChildren();
                view_wheel_district.setData(districtCodeBeans);
            }
        });

        // Changing the city reloads the district list from that city's children and resets the
        // district to the first entry.
        view_wheel_city.setOnItemSelectedListener((view, data, i) -> {
            this.cityIndex = i;

            districtCodeBeans = data.getChildren();

            this.districtIndex = 0;
            view_wheel_district.setData(districtCodeBeans);
            view_wheel_district.setSelectedItemPosition(this.districtIndex);
        });

        // Records the chosen district and its index.
        view_wheel_district.setOnItemSelectedListener((view, data, i) -> {
            districtCodeBean = data;
            this.districtIndex = i;
        });


        im_select_close.setOnClickListener(v -> dismiss());
        tv_select_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (onCitySelectionClickListener != null) {
                    int selectedProvince = CitySelectionPopup.this.provinceIndex;
                    int selectedCity = CitySelectionPopup.this.cityIndex;
                    int selectedDistrict = CitySelectionPopup.this.districtIndex;

                    // Type 0 shows the city label alone; any other type appends the district
                    // label, so city X with district Y of type 1 gives XY.
                    String cityName = districtCodeBeans.get(selectedDistrict).getType() == 0 ? cityCodeBeans.get(selectedCity).getLabel() : cityCodeBeans.get(selectedCity).getLabel() + districtCodeBeans.get(selectedDistrict).getLabel();

                    // The code and type sent come from the district at the selected index in the
                    // current district list.
                    onCitySelectionClickListener.onSelectionCityClick(selectedProvince, selectedCity, selectedDistrict, districtCodeBeans.get(selectedDistrict).getValue(), cityName, districtCodeBeans.get(selectedDistrict).getType());
                    dismiss();
                }
            }
        });
        //设置PopupWindow的View
        this.setContentView(mMenuView);
        //设置PopupWindow弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置PopupWindow弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置PopupWindow弹出窗体可点击
        this.setFocusable(true);
        //设置PopupWindow弹出窗体动画效果
        this.setAnimationStyle(R.style.AnimBottom);
        //实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0x50000000);
        //设置PopupWindow弹出窗体的背景
        this.setBackgroundDrawable(dw);
    }

    /**
     * Confirm does nothing until a listener is set here.
     */
    public void setOnCitySelectionClickListener(onCitySelectionClickListener onCitySelectionClickListener) {
        this.onCitySelectionClickListener = onCitySelectionClickListener;
    }

    private onCitySelectionClickListener onCitySelectionClickListener;
    private View mMenuView;

}
