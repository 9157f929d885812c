/*
 * Continues a balance payment once CommentSender reports verification, opening the pay password
 * dialog with the stored amount and the listener's order id, order type and source type;
 * cancelling does nothing.
 */
package com.norvozo.app.utils;

class WithdrawConfirmCallback implements CommentSender.PaymentCallback {
    final WithdrawClickListener withdraw;
    final String amount;

    WithdrawConfirmCallback(WithdrawClickListener withdraw, String amount) {
        this.withdraw = withdraw;
        this.amount = amount;
    }

    @Override
    public void onVerified() {
        this.withdraw.dialogUtils.showPayPasswordDialog(this.withdraw.activity, this.amount, this.withdraw.orderId, this.withdraw.orderType, this.withdraw.sourceType);
    }

    @Override
    public void onCancel() {
    }
}
