/*
 * Binds coupon rows to a RecyclerView, styling each by couponState and filling its text from the
 * list. In the "0" state a row can show a radio button for picking one coupon, which is sent to
 * the handler as message 158 with its bean. It can also show a check box for picking several,
 * whose ids and prices go out as a Bundle. Selection lives in the adapter (selectedPosition, the
 * per-position checkStates and the picked id and price lists), and each click ends in
 * notifyDataSetChanged so every row is rebound from that state. setData resets the list and
 * selections, while setRadioState, setCheckBoxState and setCheckedState switch the controls and
 * take effect on the next bind.
 */
package com.norvozo.app.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.R;
import com.norvozo.app.beans.SecuritiesData;
import com.norvozo.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 能用的优惠券
 */
public class SecuritiesNoUseRecycleViewAdapter extends BaseListAdapter {
    /**
     * -1 means no row is picked by radio.
     */
    private int selectedPosition = -1;
    private List<SecuritiesData.SecuritiesBean> securitiesList;
    private Context context;
    private String couponState, radioState, checkBoxState;
    private Handler handler;
    /**
     * Check box state per position, read on bind so recycled holders show their own row's box.
     */
    private List<Type> checkStates = new ArrayList<>();
    private boolean selectable;
    final List<String> selectedIds = new ArrayList<>();
    /**
     * Value last given to the check box change listener, read by the click listener that runs
     * after it.
     */
    private boolean isChecked;
    private List<String> selectedPrices = new ArrayList<>();
    private String checkedState;
    /**
     * Holder of the row bound last; each onBindViewHolder call overwrites it before use.
     */
    private NoUseRecycleViewHolder holder;
    /**
     * 设置
     *
     * @param checkBoxState
     */
    public void setCheckBoxState(String checkBoxState) {
        // Only "1" shows the check boxes; any other non-null value hides them and resets every
        // state to UnCheck on bind.
        this.checkBoxState = checkBoxState;
    }

    /**
     * With "1", the next row bound in the check box path is reset to UnCheck and the value becomes
     * "2". Other values do nothing.
     */
    public void setCheckedState(String state) {
        this.checkedState = state;
    }

    public enum Type {
        Checked,
        UnCheck
    }

    public SecuritiesNoUseRecycleViewAdapter(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    /**
     * Leaves handler null, while the radio and check box listeners call handler.sendMessage.
     */
    public SecuritiesNoUseRecycleViewAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends one UnCheck per item, so it needs checkStates empty to keep positions aligned; a
     * null list throws.
     */
    private void initCheckStates() {
        for (int i = 0; i < securitiesList.size(); i++) {
            checkStates.add(Type.UnCheck);
        }
    }


    /**
     * Zero for a null or empty list.
     */
    @Override
    public int getItemCount() {
        if (securitiesList != null && securitiesList.size() > 0) {
            return securitiesList.size();
        }
        return 0;

    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    /**
     * Inflates a new row on each call; the holder looks up its views once, in its constructor.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_securities, null);
        return new NoUseRecycleViewHolder(view);
    }

    /**
     * Binds in two steps: styling and controls by couponState first, then the text fields from the
     * item at position.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        holder = (NoUseRecycleViewHolder) viewHolder;
        if (couponState != null) {
            if (couponState.equals("0")) {

                holder.bgImage.setBackgroundResource(R.mipmap.img_daijinquan);
                // Usable rows use the theme blue for both color groups; the other states use white
                // and a grey.
                setItemColors(holder, context.getResources().getColor(R.color.app_theme_blue), context.getResources().getColor(R.color.app_theme_blue));

                if (radioState != null) {
                    if (radioState.equals("1")) {
                        final SecuritiesData.SecuritiesBean securitiesBean = securitiesList.get(position);

                        // Re-attached on every bind so recycled holders act for the current
                        // position. Attached before setChecked below; checking the already selected
                        // row during bind is ignored by the position check.
                        holder.radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                if (isChecked && selectedPosition != position) {
                                    selectedPosition = position;
                                    Message message = new Message();
                                    message.what = 158;
                                    message.obj = securitiesBean;
                                    handler.sendMessage(message);
                                    notifyDataSetChanged();
                                }
                            }
                        });
                        // Tapping the row checks its radio, which runs the listener above; tapping
                        // the row that is already picked changes nothing.
                        holder.backgroundLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!selectable) {
                                    ((NoUseRecycleViewHolder) viewHolder).radioButton.setChecked(true);
                                }
                            }
                        });

                        // With selectedPosition 3, only row 3 shows checked and every other bound
                        // row is cleared.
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
                        // Resets this row's stored state directly, so the setChecked below clears
                        // the box. Moving to "2" limits the reset to the first row bound.
                        if (checkedState != null && checkedState.equals("1")) {
                            checkStates.set(position, Type.UnCheck);
                            checkedState = "2";
                        }
                        holder.checkBox.setVisibility(View.VISIBLE);
                        final SecuritiesData.SecuritiesBean bean = securitiesList.get(position);
                        // Re-attached on each bind so it writes to the current position; the
                        // setChecked below may fire it, writing back the stored state.
                        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                if (isChecked) {
                                    checkStates.set(position, Type.Checked);
                                    SecuritiesNoUseRecycleViewAdapter.this.isChecked = true;
                                } else {
                                    checkStates.set(position, Type.UnCheck);
                                    SecuritiesNoUseRecycleViewAdapter.this.isChecked = false;
                                }
                            }
                        });
                        holder.checkBox.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // isChecked is the adapter field set by the change listener, which
                                // a CompoundButton calls before its click listener.
                                if (isChecked) {
                                    selectedIds.add(bean.getCouponUserid());
                                    selectedPrices.add(bean.getPrice());
                                } else {
                                    selectedIds.remove(bean.getCouponUserid());
                                    selectedPrices.remove(bean.getPrice());
                                }
                                // The message keeps the default what of 0. The Bundle carries the
                                // whole picked lists, relying on both being ArrayList instances
                                // for the casts.
                                Message message = new Message();
                                Bundle bundle = new Bundle();
                                bundle.putStringArrayList("shareList", (ArrayList<String>) selectedIds);
                                bundle.putStringArrayList("priceList", (ArrayList<String>) selectedPrices);
                                message.setData(bundle);
                                handler.sendMessage(message);
                                notifyDataSetChanged();
                            }
                        });
                        // The last else branch only catches a null entry.
                        if (checkStates.get(position) == Type.Checked) {
                            holder.checkBox.setChecked(true);
                        } else if (checkStates.get(position) == Type.UnCheck) {
                            holder.checkBox.setChecked(false);
                        } else {
                            holder.checkBox.setChecked(false);
                        }
                    } else {
                        // With check boxes off, each bound row rebuilds all states as UnCheck,
                        // which drops any checks.
                        checkStates.clear();
                        initCheckStates();
                        holder.checkBox.setVisibility(View.GONE);
                    }
                } else {
                    holder.checkBox.setVisibility(View.GONE);
                }

                holder.immediateUseView.setVisibility(View.GONE);

            } else if (couponState.equals("1")) {
                // A state other than "0" gets no radio or check box setup; "1" and the rest differ
                // only in background.
                holder.bgImage.setBackgroundResource(R.mipmap.securities_used_bg);
                setItemColors(holder, context.getResources().getColor(R.color.white), context.getResources().getColor(R.color.colorFF666666));
                holder.immediateUseView.setVisibility(View.GONE);
            } else {
                holder.bgImage.setBackgroundResource(R.mipmap.securities_expired_bg);
                setItemColors(holder, context.getResources().getColor(R.color.white), context.getResources().getColor(R.color.colorFF666666));
                holder.immediateUseView.setVisibility(View.GONE);
            }
        }
        if (securitiesList != null) {
            holder.titleView.setText(StringUtil.limitLength(5,securitiesList.get(position).getCoupName()));
            holder.priceView.setText(securitiesList.get(position).getPrice());
            holder.stateView.setText(securitiesList.get(position).getCouponsType());
            // Shows the first ten characters of the end time; a null or shorter value throws.
            holder.validityView.setText(securitiesList.get(position).getEndTime().substring(0, 10));
            // A limitpay of "0" moves the coupon type into the reduction view and hides the state
            // view. Otherwise both views show, with the limitpay filled into you_can_be_used. A
            // null limitpay runs neither branch.
            if (securitiesList.get(position).getLimitpay() != null) {
                if (securitiesList.get(position).getLimitpay().equals("0")) {
                    holder.stateView.setVisibility(View.GONE);
                    holder.reductionView.setText(securitiesList.get(position).getCouponsType());
                } else {
                    holder.stateView.setVisibility(View.VISIBLE);
                    holder.stateView.setText(StringUtil.limitLength(9,securitiesList.get(position).getCouponsType()));
                    holder.reductionView.setText(String.format(context.getString(R.string.you_can_be_used), securitiesList.get(position).getLimitpay()));
                }
            }
        }
    }
    /**
     * Looks up each view once when the holder is made, and bind reads them from here.
     */
    public class NoUseRecycleViewHolder extends RecyclerView.ViewHolder {
        private TextView priceView, stateView, valView, validityView, immediateUseView, reductionView,unitView,titleView;
        private RelativeLayout backgroundLayout;
        private RadioButton radioButton;
        private CheckBox checkBox;
        private ImageView bgImage;
        private View divider;
        public NoUseRecycleViewHolder(View view) {
            super(view);
            unitView = view.findViewById(R.id.tv_unit_securities);
            priceView = view.findViewById(R.id.tv_price_securities);
            stateView = view.findViewById(R.id.tv_state_securities);
            titleView = view.findViewById(R.id.tv_securities);
            valView = view.findViewById(R.id.tv_val);
            validityView = view.findViewById(R.id.tv_validity);
            immediateUseView = view.findViewById(R.id.tv_immediate_use);
            backgroundLayout = view.findViewById(R.id.rl_securities_bg);
            reductionView = view.findViewById(R.id.tv_reduction);
            radioButton = view.findViewById(R.id.radio_button);
            checkBox = view.findViewById(R.id.check_button);
            bgImage = view.findViewById(R.id.iv_securities_bg);
            divider = view.findViewById(R.id.view);
        }
    }

    /**
     * Replaces the list and display state: no row of the new list is checked, so its states are
     * one UnCheck per item and no id or price is picked. The list must be non-null.
     */
    public void setData(List<SecuritiesData.SecuritiesBean> securitiesList, String couponState) {
        this.securitiesList = securitiesList;
        this.couponState = couponState;
        checkStates.clear();
        selectedIds.clear();
        selectedPrices.clear();
        initCheckStates();
    }

    public void setRadioState(String radioState) {
        this.radioState = radioState;
    }

    /**
     * color1 paints the unit, price, divider, title, reduction and state views; color2 paints only
     * val and validity.
     */
    private void setItemColors(NoUseRecycleViewHolder holder, int color1, int color2) {
        holder.unitView.setTextColor(color1);
        holder.priceView.setTextColor(color1);
        holder.divider.setBackgroundColor(color1);
        holder.titleView.setTextColor(color1);
        holder.reductionView.setTextColor(color1);
        holder.stateView.setTextColor(color1);
        holder.valView.setTextColor(color2);
        holder.validityView.setTextColor(color2);

    }
}
