/*
 * RecyclerView adapter whose item count is the picture count, plus one trailing add cell while
 * that count is below selectMax. Positions below list.size() are pictures loaded with Glide from
 * bytes or a path; the position equal to list.size() is the add cell. A delete removes from the
 * held list, notifies the RecyclerView and then tells the delete listener, while add and picture
 * taps only report positions and leave changes to the caller.
 */
package com.evlavio.haodaoda.common.adapter.pic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evlavio.haodaoda.common.R;
import com.evlavio.haodaoda.common.bean.ImageMediaBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Picture grid: the chosen pictures, each with a delete button, followed by an add cell while
 * fewer than selectMax are chosen. The list given to setList is changed in place on delete.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    private static final int TYPE_PICTURE = 1;
    private static final int TYPE_ADD = 2;

    private Context context;
    /**
     * setList replaces this with the caller's list itself, which deletes then change in place.
     */
    private List<ImageMediaBean> list = new ArrayList<>();
    /**
     * Cap on pictures; once the list reaches it the add cell is no longer counted.
     */
    private int selectMax = 9;
    private onAddPicClickListener onAddPicClickListener;
    private OnItemClickListener onItemClickListener;
    private OnDeleteClickListener onDeleteClickListener;

    public GridImageAdapter(Context context, onAddPicClickListener onAddPicClickListener) {
        this.context = context;
        this.onAddPicClickListener = onAddPicClickListener;
    }

    public void setList(List<ImageMediaBean> list) {
        // No notify here, so the caller must refresh the view after setting a list.
        this.list = list;
    }

    public void setSelectMax(int selectMax) {
        // Also no notify; a new cap shows only after the next refresh.
        this.selectMax = selectMax;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnDeleteClickListener(OnDeleteClickListener listener) {
        this.onDeleteClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // With selectMax 9, three pictures give four items with the add cell last, and nine
        // pictures give nine items with no add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position list.size() only exists while the add cell is counted, so it always maps to the
        // add cell.
        return position == list.size() ? TYPE_ADD : TYPE_PICTURE;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.common_base_item_grid_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Holders are recycled across both kinds of cell, so each branch sets the delete button's
        // visibility and the click listener again.
        if (getItemViewType(position) == TYPE_ADD) {
            holder.fiv.setImageResource(R.mipmap.common_add_img);
            holder.ivDel.setVisibility(View.GONE);
            holder.fiv.setOnClickListener(v -> {
                if (onAddPicClickListener != null) {
                    onAddPicClickListener.onAddPicClick(holder.getAdapterPosition());
                }
            });
            return;
        }
        ImageMediaBean media = list.get(position);
        // A camera shot is held as bytes, a picked picture as a file path or URL.
        if (media.getImageBytes() != null) {
            Glide.with(context).load(media.getImageBytes()).centerCrop().into(holder.fiv);
        } else {
            Glide.with(context).load(media.getPath()).centerCrop().into(holder.fiv);
        }
        holder.ivDel.setVisibility(View.VISIBLE);
        holder.ivDel.setOnClickListener(v -> {
            int index = holder.getAdapterPosition();
            // Ignores a tap on a holder no longer bound to a position, or one whose position is
            // past the end of the list.
            if (index == RecyclerView.NO_POSITION || index >= list.size()) {
                return;
            }
            list.remove(index);
            // Removal is notified first, then later cells are rebound because each of their
            // positions dropped by one.
            notifyItemRemoved(index);
            notifyItemRangeChanged(index, getItemCount());
            // The listener gets the position the picture held before it was removed.
            if (onDeleteClickListener != null) {
                onDeleteClickListener.onItemDeleteClick(index);
            }
        });
        holder.fiv.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The position is read at tap time, so it follows any earlier deletes.
                onItemClickListener.onItemClick(holder.getAdapterPosition(), v);
            }
        });
    }

    /**
     * One layout for both kinds of cell: fiv shows the picture or the add icon, and ivDel the
     * delete button.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView fiv;
        ImageView ivDel;

        ViewHolder(View view) {
            super(view);
            fiv = view.findViewById(R.id.fiv);
            ivDel = view.findViewById(R.id.iv_del);
        }
    }

    /**
     * The add cell was tapped; position is its index, which is the number of pictures held.
     */
    public interface onAddPicClickListener {
        void onAddPicClick(int position);
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    /**
     * Called after the picture at position was removed from the list.
     */
    public interface OnDeleteClickListener {
        void onItemDeleteClick(int position);
    }
}
