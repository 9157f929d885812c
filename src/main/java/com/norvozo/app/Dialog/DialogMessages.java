package com.norvozo.app.Dialog;

import com.norvozo.app.R;
import com.norvozo.app.utils.ToastUtils;
import com.tool.common.util.AppContext;

/**
 * The notes a share shows on its way: a message, a cancelled share, a failed share. The first
 * argument is whoever reports it.
 */
public final class DialogMessages {

    private DialogMessages() {
    }

    public static void show(Object source, String message) {
        ToastUtils.show(AppContext.getContext(), message);
    }

    public static void showMessage(Object source, String message) {
        show(source, message);
    }

    public static void onShareCancel(Object source) {
        show(source, AppContext.getString(R.string.share_cancelled));
    }

    public static void onShareError(Object source) {
        show(source, AppContext.getString(R.string.share_failed));
    }
}
