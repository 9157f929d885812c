/*
 * Confirm-dialog listener that, on confirm, passes the action handler's activity, bean and
 * listener to DialogUtils.shieldMember, while cancelling does nothing.
 */
package com.norvozo.app.utils;

class ConfirmActionListener implements DialogUtils.ConfirmListener{
    private final BottomListItemAction action;
    ConfirmActionListener(BottomListItemAction action) {
        this.action = action;
    }
    @Override
    public void onEnter() {
        DialogUtils.shieldMember(action.handler.activity, action.handler.bean, action.handler.listener);
    }

    @Override
    public void onCancel() {

    }
}
