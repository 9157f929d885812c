/*
 * Backs a RecyclerView list of phrase items that can be reordered by dragging and removed by
 * swiping or by reference. A drag callback calls onMoveItem, which uses the list-style swap, or
 * calls onMoveItemGrid. Both reorder mData in place and notify the move, while edits and removals
 * change the same backing list and then refresh the view. Two mode fields shape binding:
 * sortEnabled toggles the sort handle and hides the edit icon, and itemViewType is reported for
 * every position. An optional edit callback receives the phrase whose edit icon was tapped.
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
import java.util.Objects;

/**
 * 可拖拽排序、侧滑删除的常用语列表适配器
 */
public class SwipeDragTouchListZxpAdapter extends BaseRecyclerAdapter<TUILogin.zxpPhrases> {

    private SwipeRecyclerView swipeRecyclerView;
    /**
     * One view type shared by every position, set through setItemViewType; it defaults to zero.
     */
    private int itemViewType;
    /**
     * When true, bindData shows the sort handle and hides the edit icon on every row.
     */
    private boolean sortEnabled=false;
    private Action1<TUILogin.zxpPhrases> editClickListener=null;

    public SwipeDragTouchListZxpAdapter(List<TUILogin.zxpPhrases> data, SwipeRecyclerView swipeRecyclerView) {
        super(data);
        this.swipeRecyclerView = swipeRecyclerView;
    }

    private void styleExpandableText(ExpandableTextView tv) {
        // Width is the screen width less 32dp converted to pixels, and the text is capped at two
        // lines; bindData calls this before setOriginalText on every bind.
        tv.initWidth(DisplayUtil.INSTANCE.getScreenWidth() - DisplayUtil.INSTANCE.dip2px(32.0F));
        tv.setMaxLines(2);
        tv.setOpenSuffix("　展开　");
        tv.setCloseSuffix("　收起　");
        //打开收起按钮颜色
        tv.setOpenSuffixColor(Color.parseColor("#BA0E14"));
        tv.setCloseSuffixColor(Color.parseColor("#BA0E14"));
    }

    @Override
    public int getItemViewType(int position) {
        return itemViewType;
    }

    /**
     * 在拖动过程中实时改变数据
     */
    public boolean onMoveItem(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
        return onMoveItemList(srcHolder, targetHolder);
    }

    /**
     * 宫格样式处理数据和效果
     */
    public boolean onMoveItemGrid(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder){
        // Every position reports the same shared type, so two holders differ only when one was
        // bound before a setItemViewType change; such moves are refused.
        if (srcHolder.getItemViewType() != targetHolder.getItemViewType()) return false;
        int fromPosition = srcHolder.getAdapterPosition();
        int toPosition = targetHolder.getAdapterPosition();
        // 逐个交换集合位置并刷新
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
     * list 样式 处理数据和效果
     */
    public boolean onMoveItemList(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder){
        if (srcHolder.getItemViewType() != targetHolder.getItemViewType()) return false;
        // 当ItemView的类型一样时，交换位置并刷新
        int fromPosition = srcHolder.getAdapterPosition();
        int toPosition = targetHolder.getAdapterPosition();
        // A single swap exchanges only the two endpoints. Moving from 1 to 3 puts the old item 3
        // at 1 and leaves item 2 where it was, which matches a shift only when the positions are
        // adjacent.
        Collections.swap(mData, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    public void updateItem(String id,String content){
        List<TUILogin.zxpPhrases> list = this.getData();
        if(list!=null&&list.size()>0){
            boolean isEdit=false;
            for (int i = 0; i < list.size(); i++) {
                // Objects.equals lets a null id match an item whose id is null; only the first
                // match is edited.
                if (Objects.equals(list.get(i).getId(), id)){
                    getData().get(i).setContent(content);
                    isEdit=true;
                    break;
                }
            }
            // The whole list is redrawn only when a matching id was found; a null or empty list,
            // or no match, leaves the view untouched.
            if(isEdit){
                notifyDataSetChanged();
            }
        }
    }

    /**
     * 侧滑删除
     */
    public int onRemoveItem(RecyclerView.ViewHolder srcHolder) {
        //删除
       int position=srcHolder.getAdapterPosition();
        this.delete(position);
        return position;
    }

    public void removeItem(TUILogin.zxpPhrases zxpPhrases){
        if(zxpPhrases!=null){
            // List.remove(Object) drops only the first element equal to the argument; a null
            // argument is ignored entirely.
            getData().remove(zxpPhrases);
            notifyDataSetChanged();
        }
    }

    public void setEditClick(Action1<TUILogin.zxpPhrases> editClickListener) {
        this.editClickListener = editClickListener;
    }

    /**
     * Returns this so the call can be chained after construction; the full refresh rebinds the
     * rows under the new type.
     */
    public SwipeDragTouchListZxpAdapter setItemViewType(int type) {
        this.itemViewType = type;
        notifyDataSetChanged();
        return this;
    }

    public void setSort(boolean sort){
        this.sortEnabled=sort;
        notifyDataSetChanged();
    }

    @Override
    public void bindData(@NonNull RecyclerViewHolder holder, int position, TUILogin.zxpPhrases item) {
        styleExpandableText(holder.findViewById(R.id.tvTitle));
        ((ExpandableTextView)holder.itemView.findViewById(R.id.tvTitle)).setOriginalText((item.getContent()));
        holder.itemView.findViewById(R.id.ivSort).setVisibility(sortEnabled?View.VISIBLE:View.GONE);
        // The edit icon appears only outside sort mode, and only for items whose is_builtin is 1.
        holder.itemView.findViewById(R.id.ivEdit).setVisibility(sortEnabled||item.getIs_builtin()!=1?View.GONE:View.VISIBLE);
        // The listener is set on every bind, so it captures the item now bound to this recycled
        // row; with no callback set, taps do nothing.
        holder.itemView.findViewById(R.id.ivEdit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(editClickListener!=null) {
                    editClickListener.call(item);
                }
            }
        });
    }

    @Override
    public int getItemLayoutId(int viewType) {
        // Every view type inflates the same row layout.
        return R.layout.im_zxp_phrases_item;
    }

}
