/*
 * Edits a list of pricing ways in place: each row's text fields write straight back into the bean
 * bound to it. Taps on the row's parts are forwarded with an action code for the screen to handle.
 * The holder's bean reference ties the two together: onBindViewHolder clears it before filling the
 * fields and sets it again afterwards, so text set during binding is not written into any bean.
 * The labels for service kind and price mode come from string arrays, indexed by the bean's codes.
 */
package com.norvozo.app.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.R;
import com.norvozo.app.beans.SkillModeBean;

/**
 * A skill's ways of pricing, each one editable: what the service is (typed, or a call kind), how
 * it is priced, the currency, the price and the unit. A tap on a part tells the action listener:
 * 1 delete, 2 price mode, 3 unit, 4 service kind, 5 currency, 6 the price tip; with the row and
 * its price field. The service kind itself is picked by the screen (action 4).
 */
public class SkillModeAdapter extends BaseListAdapter<SkillModeBean> {

    public interface OnItemActionListener<T> {
        void onAction(T bean, int position, int action, View itemView, EditText editText);
    }

    public interface OnServiceTypeChangeListener {
        void onServiceTypeChanged(SkillModeBean bean, int position, String type);
    }

    private final Context context;
    private OnItemActionListener<SkillModeBean> actionListener;
    private OnServiceTypeChangeListener typeListener;

    public SkillModeAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemActionListener(OnItemActionListener<SkillModeBean> listener) {
        actionListener = listener;
    }

    public void setOnServiceTypeChangeListener(OnServiceTypeChangeListener listener) {
        typeListener = listener;
    }

    /**
     * Turns a numeric code into an array label, where base is the code of the first entry. Kind
     * "1" with base 1 gives the first kind, and mode "0" with base 0 gives the first mode. A null,
     * non-numeric or out-of-range code gives the first entry.
     */
    private static String pick(String[] names, String index, int base) {
        try {
            return names[Integer.parseInt(index) - base];
        } catch (RuntimeException e) {
            return names[0];
        }
    }

    final class Holder extends RecyclerView.ViewHolder {
        final TextView type, mode, coin, unit;
        final EditText content, price, remarks;
        /**
         * The bean this row edits. It is null while binding, so the watchers ignore the setText
         * calls.
         */
        SkillModeBean bean;

        Holder(ViewGroup parent) {
            super(Holders.inflate(parent, R.layout.item_older_skill_mode));
            type = itemView.findViewById(R.id.older_mode_type);
            mode = itemView.findViewById(R.id.older_mode_mode);
            coin = itemView.findViewById(R.id.older_mode_coin);
            unit = itemView.findViewById(R.id.older_mode_unit);
            content = itemView.findViewById(R.id.older_mode_content);
            price = itemView.findViewById(R.id.older_mode_price);
            remarks = itemView.findViewById(R.id.older_mode_remarks);
            // Watchers are added once per holder rather than per bind, so they do not pile up on a
            // reused row. They reach the current data through bean.
            content.addTextChangedListener(watcher(0));
            price.addTextChangedListener(watcher(1));
            remarks.addTextChangedListener(watcher(2));
            tell(itemView.findViewById(R.id.older_mode_delete), 1);
            tell(mode, 2);
            tell(unit, 3);
            tell(type, 4);
            tell(coin, 5);
            tell(itemView.findViewById(R.id.older_mode_tip), 6);
        }

        private void tell(View view, int action) {
            view.setOnClickListener(v -> {
                // A row being removed has no adapter position (-1), so taps on it are dropped.
                if (actionListener != null && getAdapterPosition() >= 0) {
                    // Every action passes the whole row and its price field along with the bean.
                    actionListener.onAction(bean, getAdapterPosition(), action, itemView, price);
                }
            });
        }

        private TextWatcher watcher(int part) {
            return new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (bean == null) {
                        return;
                    }
                    // Part 0 is the content, part 1 is the price, and any other value is the
                    // remarks.
                    if (part == 0) {
                        bean.setServiceContent(s.toString());
                    } else if (part == 1) {
                        bean.setServicePrice(s.toString());
                    } else {
                        bean.setRemarks(s.toString());
                    }
                }
            };
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder h, int position) {
        Holder holder = (Holder) h;
        SkillModeBean bean = listData.get(position);
        // This must be cleared before the setText calls below. Otherwise the watchers would copy
        // the new bean's values into the bean previously bound to this holder.
        holder.bean = null;
        String[] kinds = context.getResources().getStringArray(R.array.skill_content_type);
        String[] modes = context.getResources().getStringArray(R.array.skill_price_mode);
        // Content can be typed only when the service type is empty or "1". Other kinds are set by
        // the screen through action 4.
        boolean typed = TextUtils.isEmpty(bean.getServiceType()) || "1".equals(bean.getServiceType());
        holder.type.setText(pick(kinds, bean.getServiceType(), 1));
        holder.content.setText(bean.getServiceContent());
        holder.content.setEnabled(typed);
        holder.mode.setText(pick(modes, bean.getPriceType(), 0));
        // An empty currency shows as ¥.
        holder.coin.setText(TextUtils.isEmpty(bean.getDollarYuan()) ? "¥" : bean.getDollarYuan());
        holder.price.setText(bean.getServicePrice());
        holder.remarks.setText(bean.getRemarks());
        holder.unit.setText(bean.getServiceUnit());
        // Price type "1" hides the unit; every other mode shows it.
        holder.unit.setVisibility("1".equals(bean.getPriceType()) ? View.GONE : View.VISIBLE);
        // Set last, so that only the user's later edits update this bean.
        holder.bean = bean;
    }
}
