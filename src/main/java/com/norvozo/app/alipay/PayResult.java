package com.norvozo.app.alipay;

/**
 * Alipay's answer to a payment (the older pay screens' name for the same reading).
 */
public class PayResult extends com.norvozo.app.pay.PayResult {

    public PayResult(String rawResult) {
        super(rawResult);
    }
}
