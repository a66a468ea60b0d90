package com.evlavio.haodaoda.common.adapter;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavio.haodaoda.common.adapter.listener.OnListItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

/**
 * Adapter over a list of T with one row layout, for a RecyclerView as well as a ListView or
 * GridView. The list passed in is used as is, so the caller's later changes to it show after a
 * notify. A row tap calls the listener, if any, with the row's item and position.
 */
public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<SuperViewHolder> implements ListAdapter {

    private Context context;
    private List<T> data;
    private int layoutId;
    private OnListItemClickListener<T> listener;
    /**
     * ListView and GridView observers; every RecyclerView notify is passed on to them.
     */
    private final DataSetObservable listObservable = new DataSetObservable();

    public BaseListAdapter(Context context, List<T> data, int layoutId, OnListItemClickListener<T> listener) {
        this.context = context;
        this.data = data == null ? new ArrayList<>() : data;
        this.layoutId = layoutId;
        this.listener = listener;
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                listObservable.notifyChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                listObservable.notifyChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                listObservable.notifyChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                listObservable.notifyChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                listObservable.notifyChanged();
            }
        });
    }

    /**
     * Fills one row.
     */
    public abstract void onBindData(SuperViewHolder holder, int itemType, int layoutPosition, T item);

    @NonNull
    @Override
    public SuperViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new SuperViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SuperViewHolder holder, int position) {
        if (listener != null) {
            holder.itemView.setOnClickListener(v -> {
                int pos = holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    listener.onItemClick(data.get(pos), pos);
                }
            });
        }
        onBindData(holder, getItemViewType(position), position, data.get(position));
    }

    /**
     * Rows shown, in both kinds of list; subclasses may show fewer than the list holds.
     */
    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public int getItemCount() {
        return getCount();
    }

    /**
     * A row for a ListView or GridView, reusing convertView when given.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(layoutId, parent, false);
        SuperViewHolder holder = SuperViewHolder.get(convertView, itemView);
        if (listener != null) {
            itemView.setOnClickListener(v -> listener.onItemClick(data.get(position), position));
        }
        onBindData(holder, getItemViewType(position), position, data.get(position));
        return itemView;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public boolean isEmpty() {
        return getCount() == 0;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        listObservable.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        listObservable.unregisterObserver(observer);
    }

    public Context getContext() {
        return context;
    }

    public List<T> getData() {
        return data;
    }

    public List<T> getList() {
        return data;
    }

    /**
     * Shows data instead of the current list, keeping that list object from now on.
     */
    public void setData(List<T> data) {
        this.data = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    /**
     * Empties the list (the caller's list too, when it was passed in) and redraws.
     */
    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    /**
     * Redraws both kinds of list.
     */
    public void notifyDataSetHasChanged() {
        notifyDataSetChanged();
    }
}
