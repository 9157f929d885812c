/*
 * Binds coupon rows to a ListView, reusing each row's views through a holder kept in the view's
 * tag and styling rows by couponState. In the "0" state a row can show a radio button for picking
 * one coupon, which is reported to the handler as message 158 with the coupon bean. It can also
 * show a check box for picking several, whose ids and prices are sent to the handler as a Bundle.
 * The selected position, the per-row check states and the picked lists all live in the adapter, so
 * a recycled row is redrawn from that state on every bind. setData supplies the list and
 * couponState, and setRadioState switches the radio on for later binds.
 */
package com.norvozo.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvozo.app.R;
import com.norvozo.app.beans.SecuritiesData;

import java.util.ArrayList;
import java.util.List;

/**
 * 能用的优惠券
 *
 */
public class SecuritiesNoUseAdapter extends BaseAdapter {
    /**
     * Index of the row picked by radio; -1 means none, so no radio starts checked.
     */
    private int selectedPosition = -1;
    private List<SecuritiesData.SecuritiesBean> securitiesList;
    private Context context;
    private String couponState, radioState, checkBoxState;
    private Handler handler;
    /**
     * One entry per row, indexed by position, so a recycled view shows its own row's box rather
     * than the box of the row it last showed.
     */
    private List<Type> checkStates = new ArrayList<>();
    private boolean selectable;
    /**
     * Coupon user ids and prices of the boxes checked by click. Both are ArrayList instances,
     * which the casts in the click handler rely on.
     */
    final List<String> selectedIds = new ArrayList<>();
    /**
     * Last value passed to the check box change listener. The click listener reads it, because a
     * CompoundButton toggles and calls its change listener before it calls its click listener.
     */
    private boolean isChecked;
    private List<String> selectedPrices = new ArrayList<>();
    /**
     * When "1", the next row bound in the check box path has its box cleared and the value becomes
     * "2", so the reset reaches only that one row.
     */
    private String checkedState;

    public enum Type {
        Checked,
        UnCheck
    }

    public SecuritiesNoUseAdapter(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    /**
     * Appends one UnCheck per list item without clearing first, so positions line up with the list
     * only when checkStates starts empty. A null list throws.
     */
    private void initCheckStates() {
        for (int i = 0; i < securitiesList.size(); i++) {
            checkStates.add(Type.UnCheck);
        }
    }

    @Override
    public int getCount() {
        if (securitiesList != null) {
            return securitiesList.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return securitiesList.get(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    /**
     * Builds a row in three steps: get or create the holder, apply couponState styling and the
     * selection controls, then fill the text from the list item at position.
     */
    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        NoUseViewHolder holder;
        View view;
        // Inflate and look up views only for a new row; a recycled row reuses the holder stored in
        // its tag.
        if (convertView == null) {
            holder = new NoUseViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_securities, null);

            holder.priceView = view.findViewById(R.id.tv_price_securities);
            holder.stateView = view.findViewById(R.id.tv_state_securities);
            holder.valView = view.findViewById(R.id.tv_val);
            holder.validityView = view.findViewById(R.id.tv_validity);
            holder.immediateUseView = view.findViewById(R.id.tv_immediate_use);
            holder.backgroundLayout = view.findViewById(R.id.rl_securities_bg);
            holder.reductionView = view.findViewById(R.id.tv_reduction);
            holder.radioButton = view.findViewById(R.id.radio_button);
            holder.checkBox = view.findViewById(R.id.check_button);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (NoUseViewHolder) convertView.getTag();
        }

        // A null couponState skips all styling and control setup, so a recycled row keeps its last
        // styling; the text below is still bound.
        if (couponState != null) {
            if (couponState.equals("0")) {

                holder.backgroundLayout.setBackgroundResource(R.mipmap.img_daijinquan);
                holder.valView.setTextColor(context.getResources().getColor(R.color.red_font));
                holder.validityView.setTextColor(context.getResources().getColor(R.color.red_font));

                if (radioState != null) {
                    if (radioState.equals("1")) {
                        final SecuritiesData.SecuritiesBean securitiesBean = securitiesList.get(position);

                        // Set again on every bind so a recycled view acts for the current position
                        // and bean. It is attached before the setChecked call below, so a row that
                        // turns checked during bind fires it as well.
                        holder.radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                if (isChecked) {
                                    selectedPosition = position;
                                    Message message = new Message();
                                    message.what = 158;
                                    message.obj = securitiesBean;
                                    handler.sendMessage(message);
                                    notifyDataSetChanged();
                                }
                            }
                        });
                        // A background tap only moves selectedPosition and rebinds. The message is
                        // sent during that rebind, when setChecked(true) on the newly picked row
                        // fires the listener above.
                        holder.backgroundLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!selectable) {
                                    selectedPosition = position;
                                    notifyDataSetChanged();
                                }
                            }
                        });

                        // Radio states come from selectedPosition alone; with selectedPosition 2,
                        // row 2 shows checked and every other bound row shows unchecked.
                        if (selectedPosition == position) {
                            holder.radioButton.setChecked(true);
                        } else {
                            holder.radioButton.setChecked(false);
                        }

                        holder.radioButton.setVisibility(View.VISIBLE);
                        holder.immediateUseView.setVisibility(View.GONE);
                    } else {
                        holder.radioButton.setVisibility(View.GONE);
                        holder.immediateUseView.setVisibility(View.GONE);
                    }
                }

                if (checkBoxState != null) {
                    if (checkBoxState.equals("1")) {
                        // setChecked(false) fires the change listener only if the box was checked,
                        // and that listener then writes UnCheck for this position.
                        if (checkedState != null && checkedState.equals("1")) {
                            holder.checkBox.setChecked(false);
                            checkedState = "2";
                        }
                        holder.checkBox.setVisibility(View.VISIBLE);
                        final SecuritiesData.SecuritiesBean bean = securitiesList.get(position);
                        // Keeps checkStates and the isChecked field in step with each change,
                        // including changes caused by setChecked during bind.
                        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                if (isChecked) {
                                    checkStates.set(position, Type.Checked);
                                    SecuritiesNoUseAdapter.this.isChecked = true;
                                } else {
                                    checkStates.set(position, Type.UnCheck);
                                    SecuritiesNoUseAdapter.this.isChecked = false;
                                }
                            }
                        });
                        holder.checkBox.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // isChecked here is the adapter field, set by the change listener
                                // that ran just before this click listener.
                                if (isChecked) {
                                    selectedIds.add(bean.getCouponUserid());
                                    selectedPrices.add(bean.getPrice());
                                } else {
                                    selectedIds.remove(bean.getCouponUserid());
                                    selectedPrices.remove(bean.getPrice());
                                }
                                // The message keeps the default what of 0 and carries the whole
                                // picked lists, not just the change.
                                Message message = new Message();
                                Bundle bundle = new Bundle();
                                bundle.putStringArrayList("shareList", (ArrayList<String>) selectedIds);
                                bundle.putStringArrayList("priceList", (ArrayList<String>) selectedPrices);
                                message.setData(bundle);
                                handler.sendMessage(message);
                                notifyDataSetChanged();
                            }
                        });
                        // The final else branch only covers a null entry.
                        if (checkStates.get(position) == Type.Checked) {
                            holder.checkBox.setChecked(true);
                        } else if (checkStates.get(position) == Type.UnCheck) {
                            holder.checkBox.setChecked(false);
                        } else {
                            holder.checkBox.setChecked(false);
                        }
                    } else {
                        // With the box off, each bound row rebuilds the states as all UnCheck,
                        // which drops any earlier checks.
                        checkStates.clear();
                        initCheckStates();
                        holder.checkBox.setVisibility(View.GONE);
                    }
                } else {
                    holder.checkBox.setVisibility(View.GONE);
                }

                holder.immediateUseView.setVisibility(View.GONE);

            } else if (couponState.equals("1")) {
                holder.backgroundLayout.setBackgroundResource(R.mipmap.securities_used_bg);
                holder.valView.setTextColor(Color.parseColor("#c0c0c0"));
                holder.validityView.setTextColor(Color.parseColor("#c0c0c0"));

                holder.immediateUseView.setVisibility(View.GONE);
            } else {
                holder.backgroundLayout.setBackgroundResource(R.mipmap.securities_expired_bg);
                holder.valView.setTextColor(Color.parseColor("#c0c0c0"));
                holder.validityView.setTextColor(Color.parseColor("#c0c0c0"));

                holder.immediateUseView.setVisibility(View.GONE);
            }
        }
        if (securitiesList != null) {
            holder.priceView.setText(securitiesList.get(position).getPrice());
            holder.stateView.setText(securitiesList.get(position).getCouponsType());
            // Shows the first ten characters of the end time; a null or shorter value throws.
            holder.validityView.setText(securitiesList.get(position).getEndTime().substring(0, 10));

            // A limitpay of "0" hides the state view and puts the coupon type in the reduction
            // view. Any other value shows both views and fills you_can_be_used with the limitpay.
            // A null limitpay runs neither branch.
            if (securitiesList.get(position).getLimitpay() != null) {
                if (securitiesList.get(position).getLimitpay().equals("0")) {
                    holder.stateView.setVisibility(View.GONE);
                    holder.reductionView.setText(securitiesList.get(position).getCouponsType());
                } else {
                    holder.stateView.setVisibility(View.VISIBLE);
                    holder.stateView.setText(securitiesList.get(position).getCouponsType());
                    holder.reductionView.setText(String.format(context.getString(R.string.you_can_be_used), securitiesList.get(position).getLimitpay()));
                }
            }
        }

        return view;
    }

    class NoUseViewHolder {
        private TextView priceView, stateView, valView, validityView, immediateUseView, reductionView;
        private RelativeLayout backgroundLayout;
        private RadioButton radioButton;
        private CheckBox checkBox;
    }

    /**
     * Sets the list and state, then appends check states for the list; the picked ids and prices
     * are left as they were.
     */
    public void setData(List<SecuritiesData.SecuritiesBean> securitiesList, String couponState) {
        this.securitiesList = securitiesList;
        this.couponState = couponState;
        initCheckStates();
    }

    /**
     * Inside the "0" state, only "1" shows the radio, another non-null value hides it, and null
     * leaves it as last bound.
     */
    public void setRadioState(String radioState) {
        this.radioState = radioState;
    }
}
