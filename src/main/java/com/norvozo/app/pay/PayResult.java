/*
 * Splits an Alipay result string at ';' and keeps the text inside each part's braces as the
 * status, result and memo; toString puts the three back in that form.
 */
package com.norvozo.app.pay;

import android.text.TextUtils;

/**
 * Alipay's answer to a payment, as its SDK hands it back: "resultStatus={9000};result={...};
 * memo={...}". Status 9000 is paid, 8000 is being confirmed, 6001 cancelled.
 */
public class PayResult {

    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(String rawResult) {
        // Empty or null input leaves all three fields null.
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String part : rawResult.split(";")) {
            // resultStatus must be tested before result, because "resultStatus=..." also starts
            // with "result".
            if (part.startsWith("resultStatus")) {
                resultStatus = value(part, "resultStatus");
            } else if (part.startsWith("result")) {
                result = value(part, "result");
            } else if (part.startsWith("memo")) {
                memo = value(part, "memo");
            }
        }
    }

    /**
     * For "resultStatus={9000}" the key leaves "={9000}" and the braces give "9000". Without a
     * brace pair, the '=' signs are removed instead, so "memo=ok" gives "ok".
     */
    private static String value(String part, String key) {
        String rest = part.substring(key.length());
        int open = rest.indexOf('{');
        int close = rest.lastIndexOf('}');
        return open >= 0 && close > open ? rest.substring(open + 1, close) : rest.replace("=", "");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
