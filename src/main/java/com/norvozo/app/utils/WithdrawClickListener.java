/*
 * Validates a typed amount and starts payment by the pay-type position stored in DialogUtils.
 * After a fast-double-click guard, the amount must be non-empty, must not end in a bare decimal
 * point, and must parse to more than zero; otherwise a toast reports the error. Positions 1 and 2
 * go straight to CommentSender.pay with that position as the pay code. Position 0 first checks the
 * balance, then shows a verify dialog and registers WithdrawConfirmCallback with the amount.
 */
package com.norvozo.app.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.norvozo.app.R;
import com.norvozo.app.adapter.AmountInputAdapter;
import com.norvozo.app.beans.UserInfoBean;
import com.norvozo.app.user.UserDataManager;

class WithdrawClickListener implements View.OnClickListener {
    final DialogUtils dialogUtils;
    final AmountInputAdapter amountInput;
    final Activity activity;
    final String orderId;
    final String orderType;
    final int sourceType;

    WithdrawClickListener(DialogUtils dialogUtils, AmountInputAdapter amountInput, Activity activity, String orderId, String orderType, int sourceType) {
        this.dialogUtils = dialogUtils;
        this.amountInput = amountInput;
        this.activity = activity;
        this.orderId = orderId;
        this.orderType = orderType;
        this.sourceType = sourceType;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (AppUtils.isFastDoubleClick()) {
            return;
        }
        String g = this.amountInput.getAmount();
        // An amount that ends with a bare decimal point is rejected
        if (!TextUtils.isEmpty(g) && (!g.toString().contains(".") || (g.length() - 1) - g.toString().indexOf(".") > 0)) {
            if (Double.parseDouble(g) > 0.0d) {
                int selectedPosition = this.dialogUtils.getSelectedPosition();
                if (selectedPosition != 0) {
                    if (selectedPosition != 1) {
                        if (selectedPosition != 2) {
                            return;
                        }
                        CommentSender.getInstance().pay(this.activity, g, this.orderId, this.orderType, 2, "", null);
                        return;
                    }
                    CommentSender.getInstance().pay(this.activity, g, this.orderId, this.orderType, 1, "", null);
                    return;
                }
                UserInfoBean userInfo = UserDataManager.Companion.getInstance().getUserInfo2();
                // The balance comes from dialogUtils.account when it is set, and from the user
                // info otherwise. If neither exists, a pay_fail toast shows and nothing is paid.
                if (TextUtils.isEmpty(this.dialogUtils.account) && userInfo == null) {
                    Toast.makeText(this.activity, this.activity.getString(R.string.pay_fail), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Commas are stripped from the user info balance, so "1,250.00" parses as 1250.0.
                Double valueOf = !TextUtils.isEmpty(this.dialogUtils.account) ? Double.valueOf(Double.parseDouble(this.dialogUtils.account)) : Double.valueOf(Double.parseDouble(userInfo.getAccount().replace(",", "")));
                // A balance below the amount stops the payment with a toast; an equal balance goes
                // ahead.
                if (valueOf.doubleValue() < Double.parseDouble(g)) {
                    Activity activity = this.activity;
                    Toast.makeText(activity, activity.getString(R.string.your_balance_insufficient), Toast.LENGTH_SHORT).show();
                    return;
                }
                CommentSender.getInstance().showVerifyDialog(this.activity);
                CommentSender.getInstance().setPaymentCallback(new WithdrawConfirmCallback(this, g));
                return;
            }
            ToastUtils2 b = ToastUtils2.getInstance();
            Activity activity2 = this.activity;
            b.show(activity2, activity2.getString(R.string.amount_must_greater_than_0));
            return;
        }
        ToastUtils2 b2 = ToastUtils2.getInstance();
        Activity activity3 = this.activity;
        b2.show(activity3, activity3.getString(R.string.str_price_error));
    }
}
