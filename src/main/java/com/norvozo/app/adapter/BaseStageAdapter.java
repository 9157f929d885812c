package com.norvozo.app.adapter;

import com.norvozo.app.beans.SendSkillOrderStateBean;

import java.math.BigDecimal;

/**
 * The stages of an order paid in parts: each takes a share (percent) of the order's price; the
 * adapter tells its listener the shares' total whenever one changes.
 */
public abstract class BaseStageAdapter extends BaseListAdapter<SendSkillOrderStateBean> {

    public interface OnRatioChangedListener {
        void onRatioChanged(String ratio);
    }

    protected String price = "0";
    protected OnRatioChangedListener ratioListener;

    public void setPrice(String price) {
        this.price = price;
    }

    public void setOnRatioChangedListener(OnRatioChangedListener listener) {
        ratioListener = listener;
    }

    /** The total of the stages' shares, as text ("100" when they cover the price). */
    protected String ratioSum() {
        BigDecimal sum = BigDecimal.ZERO;
        for (SendSkillOrderStateBean stage : listData) {
            try {
                sum = sum.add(new BigDecimal(stage.getRatio()));
            } catch (RuntimeException ignored) {
            }
        }
        return sum.stripTrailingZeros().toPlainString();
    }

    protected void ratioChanged() {
        if (ratioListener != null) {
            ratioListener.onRatioChanged(ratioSum());
        }
    }
}
