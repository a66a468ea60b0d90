// Stand-in for zyyoona7's WheelView<T>: a wheel of data items shown by their toString(). The
// turning and drawing are those of the picker wheel (com.contrarywind.view.WheelView).
package com.zyyoona7.wheel;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

public class WheelView<T> extends com.contrarywind.view.WheelView {

    private List<T> mDataList = new ArrayList<>();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCyclic(false);
    }

    /**
     * Keeps the selected position, moved to the last item when the new data is shorter.
     */
    public void setData(List<T> dataList) {
        mDataList = dataList == null ? new ArrayList<>() : dataList;
        List<String> items = new ArrayList<>();
        for (T item : mDataList) {
            items.add(String.valueOf(item));
        }
        setItems(items);
    }

    public List<T> getData() {
        return mDataList;
    }

    /**
     * Moves to the position at once, without telling the listener.
     */
    public void setSelectedItemPosition(int position) {
        setCurrentItem(position);
    }

    public int getSelectedItemPosition() {
        return getCurrentItem();
    }

    public T getSelectedItemData() {
        int position = getCurrentItem();
        return position < mDataList.size() ? mDataList.get(position) : null;
    }

    /**
     * Told when the wheel comes to rest on an item after the user turned it.
     */
    public void setOnItemSelectedListener(OnItemSelectedListener<T> listener) {
        super.setOnItemSelectedListener(listener == null ? null
                : index -> listener.onItemSelected(this, mDataList.get(index), index));
    }

    public interface OnItemSelectedListener<T> {

        void onItemSelected(WheelView<T> wheelView, T data, int position);
    }
}
