/*
 * Lists DistrictBean rows by their category name, each drawn as a plain TextView built in code by
 * the nested DistrictRows helpers. The adapter keeps one selected index, and each bind compares
 * its position with that index to choose the picked look. A tap moves the selection and redraws
 * the whole list, then passes the tapped bean and its position to the listener if one is set.
 * DistrictRows is public and static, so its methods can be called without an adapter instance.
 */
package com.norvozo.app.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.gpbean.DistrictBean;
import com.norvozo.app.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The provinces on the left of ChoiseCityListActivity: the picked one stands out; a tap picks it
 * and tells the listener, which shows its cities on the right.
 */
public class ParentDistrictAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface ParentSelectListener {
        void onClick(Object o, int position);
    }

    private List<DistrictBean> data = new ArrayList<>();
    /**
     * -1 means nothing is picked. No position equals it, so every row draws unpicked until a tap
     * or setSelectedPosition.
     */
    private int selectedPosition = -1;
    private ParentSelectListener listener;

    public ParentDistrictAdapter(Context context) {
    }

    public void setData(List<DistrictBean> data) {
        // A null list becomes an empty one, so getItemCount needs no check. A non-null list is
        // kept by reference and is not copied.
        this.data = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // The whole list is redrawn because both the previously picked row and the newly picked
        // row change colour.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ParentSelectListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the row.
        return new RecyclerView.ViewHolder(DistrictRows.row(parent)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DistrictBean district = data.get(position);
        // The cast holds because every holder's itemView is made by DistrictRows.row, which
        // returns a TextView.
        DistrictRows.bind((TextView) holder.itemView, district.getCategoryname(), position == selectedPosition);
        holder.itemView.setOnClickListener(v -> {
            // The selection moves before the listener is called, so the listener already sees the
            // new pick.
            setSelectedPosition(position);
            if (listener != null) {
                listener.onClick(district, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /** The rows of both district lists: a name, marked when picked. */
    public static final class DistrictRows {

        private DistrictRows() {
        }

        public static TextView row(ViewGroup parent) {
            TextView row = new TextView(parent.getContext());
            // 12 dp is converted to pixels for the screen's density and applied on all four sides.
            int pad = AppUtils.dp2px(parent.getContext(), 12);
            row.setPadding(pad, pad, pad, pad);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return row;
        }

        public static void bind(TextView row, String name, boolean picked) {
            row.setText(name);
            // These are opaque ARGB colours: a picked row gets a white background and blue text,
            // and any other row gets a light grey background and dark grey text.
            row.setBackgroundColor(picked ? 0xFFFFFFFF : 0xFFF5F5F5);
            row.setTextColor(picked ? 0xFF1E88E5 : 0xFF333333);
        }
    }
}
