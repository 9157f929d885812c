/*
 * Shows phrases in a SwipeRecyclerView with drag-to-reorder, swipe-to-delete and editing. Drag
 * events reach onMoveItem, which reorders mData and reports the move, and onRemoveItem deletes the
 * swiped row. sortMode switches each row between a drag handle and an edit button. Every row uses
 * one layout with a two-line expandable text. All positions report the single view type set by
 * setItemViewType, so the type check in the move methods passes for any pair of rows.
 */
package com.norvozo.app.im.adapter;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.R;
import com.norvozo.ui_base_module.view.expandview.ExpandableTextView;
import com.norvozo.util_base_module.utils.DisplayUtil;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tool.common.util.optional.Action1;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.Collections;
import java.util.List;

public class SwipeDragTouchListAdapter extends BaseRecyclerAdapter<TUILogin.phrases> {

    private boolean sortMode = false;

    /**
     * One type is returned for every position; changing it rebinds all rows.
     */
    private int itemViewType;

    public SwipeDragTouchListAdapter(List<TUILogin.phrases> data, SwipeRecyclerView recyclerView) {
        super(data);
        this.recyclerView = recyclerView;
    }

    private SwipeRecyclerView recyclerView;

    /**
     * Null means edit taps are ignored.
     */
    private Action1<TUILogin.phrases> editClickListener = null;

    public void setEditClick(Action1<TUILogin.phrases> listener) {
        this.editClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return itemViewType;
    }

    public SwipeDragTouchListAdapter setItemViewType(int viewType) {
        this.itemViewType = viewType;
        notifyDataSetChanged();
        return this;
    }

    /**
     * 交换数据
     *
     * @param srcHolder 原的ViewHolder
     * @param targetHolder 目标的ViewHolder
     *
     * @return 如果处理了，那么应该返回true
     */
    public boolean onMoveItem(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
        // List moves swap just the two entries involved.
        return onMoveItemList(srcHolder, targetHolder);
    }


    /**
     * GridLayout 交换数据
     *
     * @param srcHolder 原的ViewHolder
     * @param targetHolder 目标的ViewHolder
     *
     * @return 如果处理了，那么应该返回true
     */
    public boolean onMoveItemGrid(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
        // Shifts every item between the two positions by one, like taking one out and reinserting
        // it. Moving 1 to 4 on [a, b, c, d, e] swaps step by step to [a, c, d, e, b], which
        // matches notifyItemMoved.
        if (srcHolder.getItemViewType() != targetHolder.getItemViewType()) {
            return false;
        }
        int fromPosition = srcHolder.getAdapterPosition();
        int toPosition = targetHolder.getAdapterPosition();
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(mData, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(mData, i, i - 1);
            }
        }
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    /**
     * List 交换数据
     *
     * @param srcHolder 原的ViewHolder
     * @param targetHolder 目标的ViewHolder
     *
     * @return 如果处理了，那么应该返回true
     */
    public boolean onMoveItemList(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
        //不同Type之间不能拖动
        if (srcHolder.getItemViewType() != targetHolder.getItemViewType()) {
            return false;
        }
        int fromPosition = srcHolder.getAdapterPosition();
        int toPosition = targetHolder.getAdapterPosition();
        // Exchanges exactly the two entries; for neighbouring positions such as 2 and 3 this is
        // the same as the move reported to the RecyclerView.
        Collections.swap(mData, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    public int onRemoveItem(RecyclerView.ViewHolder srcHolder) {
        // Reads the position before deleting through the base adapter's delete, and returns it so
        // the caller knows which index went away.
        int position = srcHolder.getAdapterPosition();
        delete(position);
        return position;
    }

    /**
     * Removes by equals and redraws all rows; null is ignored.
     */
    public void removeItem(TUILogin.phrases item) {
        if (item != null) {
            getData().remove(item);
            notifyDataSetChanged();
        }
    }


    /**
     * Switches every row between showing the drag handle and showing the edit button.
     */
    public void setSort(boolean sort) {
        sortMode = sort;
        notifyDataSetChanged();
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.im_phrases_item;
    }

    /**
     * Only the first phrase whose id matches gets the new content; an unknown id changes nothing
     * and causes no redraw.
     */
    public void updateItem(int id, String content) {

        List<TUILogin.phrases> items = getData();
        if (items == null || items.size() == 0) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getId() == id) {

                getData().get(i).setContent(content);
                notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public void bindData(@NonNull RecyclerViewHolder holder, int position, TUILogin.phrases item) {


        // The expand settings are applied on every bind before the text is set, so a recycled view
        // always carries the same width, line limit and suffixes.
        initExpandText((ExpandableTextView) holder.findViewById(R.id.tvTitle));

        ((ExpandableTextView) holder.itemView.findViewById(R.id.tvTitle)).setOriginalText(item.getContent());
        holder.itemView.findViewById(R.id.ivSort).setVisibility(sortMode ? View.VISIBLE : View.GONE);
        // The edit button shows only outside sort mode, and only for phrases whose is_builtin
        // equals 1.
        holder.itemView.findViewById(R.id.ivEdit).setVisibility((!sortMode && item.getIs_builtin() == 1) ? View.VISIBLE : View.GONE);
        // The listener captures this bind's item; the next bind of the holder replaces it.
        holder.itemView.findViewById(R.id.ivEdit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (editClickListener != null) {
                    editClickListener.call(item);
                }
            }
        });

    }


    private void initExpandText(ExpandableTextView expandableTextView) {
        // The text width is the screen width less 32dp: if 32dp comes to 96px, a 1080px screen
        // gives 984px.
        expandableTextView.initWidth(DisplayUtil.INSTANCE.getScreenWidth() - DisplayUtil.INSTANCE.dip2px(32f));
        expandableTextView.setMaxLines(2);
        // Collapsed text ends with an expand suffix and expanded text with a collapse suffix, both
        // in the same red.
        expandableTextView.setOpenSuffix("　展开　");
        expandableTextView.setCloseSuffix("　收起　");
        expandableTextView.setOpenSuffixColor(Color.parseColor("#BA0E14"));
        expandableTextView.setCloseSuffixColor(Color.parseColor("#BA0E14"));
    }

}
