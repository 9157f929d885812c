/*
 * Wraps a single LastPay string inside a ParentBean subclass; ReduceAccount is a non-static inner
 * class, so it needs an enclosing bean instance to exist.
 */
package com.norvozo.app.beans;

/**
 * 代付或者使用优惠券的目标金额
 */

public class ReduceAccountBean extends ParentBean {
    ReduceAccount Data;

    public ReduceAccount getData() {
        return Data;
    }

    public void setData(ReduceAccount data) {
        Data = data;
    }

    public class ReduceAccount {
        String LastPay;

        public void setLastPay(String lastPay) {
            LastPay = lastPay;
        }

        public String getLastPay() {
            return LastPay;
        }
    }
}
