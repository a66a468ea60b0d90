// Stand-in for SuperAdapter's SuperViewHolder: a holder of one item view that caches the views
// found in it by id. Serves RecyclerView adapters (constructor) and list adapters (get()).
package org.byteam.superadapter;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SuperViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> childViews = new SparseArray<>();

    public SuperViewHolder(View itemView) {
        super(itemView);
        itemView.setTag(this);
    }

    /**
     * For list adapters: the holder kept on convertView, or a new one for itemView when there is
     * none yet.
     */
    public static SuperViewHolder get(View convertView, View itemView) {
        if (convertView != null && convertView.getTag() instanceof SuperViewHolder) {
            return (SuperViewHolder) convertView.getTag();
        }
        return new SuperViewHolder(itemView);
    }

    public View getItemView() {
        return itemView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        View view = childViews.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            childViews.put(id, view);
        }
        return (T) view;
    }

    public <T extends View> T getView(int id) {
        return findViewById(id);
    }
}
