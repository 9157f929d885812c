/*
 * Handles the reply to a request made for a BottomListItemAction. On success it passes the bean's
 * collect flag to the handler's listener, and on failure it shows the message as a toast.
 */
package com.norvozo.app.utils;

import com.norvozo.app.http.net.HttpCallback3;

class CollectRequestCallback implements HttpCallback3 {
    private final BottomListItemAction action;
    CollectRequestCallback(BottomListItemAction action) {
        this.action = action;
    }
    @Override
    public void success(Object o) {
        // The listener is optional, so a success is ignored when none is set.
        if (action.handler.listener != null) {
            action.handler.listener.onStatusChanged(action.handler.bean.getIsCollect());
        }
    }

    @Override
    public void failed(String message) {
        ToastUtils.showToast(action.handler.activity, message);
    }
}
