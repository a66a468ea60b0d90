/*
 * Renders an editable list of penalty entries, each with a title, a description field, one main
 * image slot and a grid of extra pictures. getView binds a row from list, and each user action is
 * forwarded with the row position to the listener set through setAddPenaltyOnClickListener. The
 * adapter changes its own data only when the main image is removed or when addListData and
 * removeListData are called. Rows are reused, so their click listeners are set again on each bind,
 * and the text watcher finds its row through the EditText's tag.
 */
package com.evlavio.account.ui.penalty.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.evlavio.account.R;
import com.evlavio.account.bean.penalty.LocalPenaltyBean;
import com.evlavio.haodaoda.common.adapter.pic.FullyGridLayoutManager;
import com.evlavio.haodaoda.common.adapter.pic.GridImageFourAdapter;
import com.evlavio.haodaoda.common.base.HDDBaseAdapter;
import com.evlavio.haodaoda.common.bean.ImageMediaBean;
import com.evlavio.haodaoda.common.manage.ActivityToActivity;

import java.util.ArrayList;
import java.util.List;

public class PenaltyAdapter extends HDDBaseAdapter<LocalPenaltyBean> {

    /**
     * Index of the last entry that may still show the add button; with 2, that button can grow the
     * list to three entries.
     */
    private int maxIndex = 2;
    /**
     * Passed to each row's picture grid as its selection limit.
     */
    private int maxSelectNum = 3;

    public PenaltyAdapter(Context context){
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView==null)convertView=inflater.inflate(R.layout.account_item_penalty,parent,false);
        TextView tv_title = (TextView) get(convertView, R.id.tv_title);
        TextView tv_add = (TextView) get(convertView, R.id.tv_item_add);
        TextView tv_delete = (TextView) get(convertView, R.id.tv_item_delete);
        ImageView fiv = (ImageView) get(convertView, R.id.fiv);
        ImageView iv_del = (ImageView) get(convertView, R.id.iv_del);
        RecyclerView mRecyclerView = (RecyclerView) get(convertView, R.id.recycler);
        EditText ed_desc = (EditText) get(convertView, R.id.ed_desc);
        // The plain tag holds the position of the row now shown, so the single watcher kept on a
        // reused EditText reports edits for the right entry.
        ed_desc.setTag(position);
        // The watcher is kept under a keyed tag, so a recycled view gets only one; adding one per
        // bind would fire several callbacks for each edit.
        if (ed_desc.getTag(R.id.ed_desc) == null) {
            TextSwitcher watcher = new TextSwitcher(ed_desc);
            ed_desc.addTextChangedListener(watcher);
            ed_desc.setTag(R.id.ed_desc, watcher);
        }

        final LocalPenaltyBean penaltyBean = list.get(position);

        // Titles are 1-based: position 0 shows the literal followed by 1.
        tv_title.setText("违章"+(position+1));
        ed_desc.setText(penaltyBean.getDesc());

        //处理orc图片
        if (penaltyBean.getOrcPenaltyImage() != null){
            final ImageMediaBean mediaBean = penaltyBean.getOrcPenaltyImage();
            RequestOptions cropOptions = new RequestOptions().centerCrop()
                    .placeholder(com.evlavio.haodaoda.common.R.color.color_f6)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);

            String path = mediaBean.getPath();


            // A main image with no path is loaded from its in-memory bytes instead.
            if (TextUtils.isEmpty(path)) {
                Glide.with(context).load(mediaBean.getImageBytes()).apply(cropOptions).into(fiv);
            } else {
                Glide.with(context).load(path).apply(cropOptions).into(fiv);
            }


            iv_del.setVisibility(View.VISIBLE);

        } else {
            fiv.setImageResource(com.evlavio.haodaoda.common.R.mipmap.common_add_img);
            iv_del.setVisibility(View.GONE);
        }

        // With one entry left, the delete button is hidden, so that entry can't be removed from
        // its row.
        if (list.size() == 1){
            tv_delete.setVisibility(View.GONE);
        } else {
            tv_delete.setVisibility(View.VISIBLE);
        }

        // Only the last row can show the add button, and only if its index is not maxIndex; for
        // example, with three rows the last is at index 2, so the button is hidden.
        if (position == list.size() - 1){
            if (position == maxIndex) {
                tv_add.setVisibility(View.GONE);
            } else {
                tv_add.setVisibility(View.VISIBLE);
            }
        } else {
            tv_add.setVisibility(View.GONE);
        }

        // An empty slot asks the listener to pick a main image (index 0, flagged as not a grid
        // picture). A filled slot opens the browser at 0, with the main image followed by the
        // extra pictures.
        fiv.setOnClickListener(v -> {
            if (penaltyBean.getOrcPenaltyImage() == null){
                if (addPenaltyOnClickListener != null) addPenaltyOnClickListener.addPicClick(position, 0, false);
            } else {
                List<ImageMediaBean> list = new ArrayList<>();
                list.add(penaltyBean.getOrcPenaltyImage());
                if (penaltyBean.getSelectList().size() != 0){
                    list.addAll(penaltyBean.getSelectList());
                }
                ActivityToActivity.toImageBrowserPage(context, list, 0);
            }
        });

        mRecyclerView.setLayoutManager(new FullyGridLayoutManager(context, 3,
                GridLayoutManager.VERTICAL, false));
        // A new layout manager and grid adapter are built on every bind, so the nested grid shows
        // this row's bean even in a reused view.
        GridImageFourAdapter mAdapter = new GridImageFourAdapter(context, index -> {
            if (addPenaltyOnClickListener != null) addPenaltyOnClickListener.addPicClick(position, index, true);
        });

        // The browser list puts the main image first when there is one, which shifts the grid
        // index by one: grid index 1 with a main image opens browser index 2.
        mAdapter.setOnItemClickListener((index, v) -> {
            List<ImageMediaBean> list = new ArrayList<>();
            int offset = 0;
            if (penaltyBean.getOrcPenaltyImage() != null){
                list.add(penaltyBean.getOrcPenaltyImage());
                offset = 1;
            }
            list.addAll(penaltyBean.getSelectList());
            ActivityToActivity.toImageBrowserPage(context, list, index+offset);
        });

        mAdapter.setOnDeleteClickListener(position1 -> {
            if (addPenaltyOnClickListener != null) addPenaltyOnClickListener.deleteImage(position, position1, true);
        });

        mAdapter.setList(list.get(position).getSelectList());
        mAdapter.setSelectMax(maxSelectNum);
        mRecyclerView.setAdapter(mAdapter);

        iv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean changes before the listener is told, and the whole list is redrawn so
                // the slot shows the add icon again.
                penaltyBean.setOrcPenaltyImage(null);
                notifyDataSetChanged();
                if (addPenaltyOnClickListener != null) addPenaltyOnClickListener.deleteImage(position, 0, false);
            }
        });

        tv_add.setOnClickListener(v -> {
            if (addPenaltyOnClickListener != null) addPenaltyOnClickListener.addPenaltyClick(position);
        });

        tv_delete.setOnClickListener(v -> {
            if (addPenaltyOnClickListener != null) addPenaltyOnClickListener.deletePenaltyClick(position);
        });


        return convertView;
    }

    private addPenaltyOnClickListener addPenaltyOnClickListener;

    public void setAddPenaltyOnClickListener(PenaltyAdapter.addPenaltyOnClickListener addPenaltyOnClickListener) {
        this.addPenaltyOnClickListener = addPenaltyOnClickListener;
    }

    public interface addPenaltyOnClickListener{
        void addPicClick(int position, int index, boolean isPricture);
        void deletePenaltyClick(int position);
        void addPenaltyClick(int position);
        void editTextClick(int position, String desc);
        void deleteImage(int position, int index, boolean isPricture);

    }

    /**
     * Sends the full current text on each change, with the row read from the EditText's plain tag
     * at the moment of the change.
     */
    class TextSwitcher implements TextWatcher {

        private EditText mEditText;

        public TextSwitcher(EditText editText) {
            mEditText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Relies on the Integer tag set in getView for the row currently bound.
            int tag = (int) mEditText.getTag();
            if (addPenaltyOnClickListener != null){
                addPenaltyOnClickListener.editTextClick(tag, s.toString());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }


    }

    /**
     * Appends and redraws; the add-button rules in getView then move the button to the new last
     * row.
     */
    public void addListData(LocalPenaltyBean records) {
        list.add(records);
        notifyDataSetChanged();
    }

    /**
     * Removes by index and redraws; the titles of the rows that follow shift down, because titles
     * come from position.
     */
    public void removeListData(int position) {
        list.remove(position);
        notifyDataSetChanged();
    }
}
