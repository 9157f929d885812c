/*
 * When its view is clicked, it builds a three-entry list of pay-type labels from string resources.
 * It shows them as a list popup anchored at the given layout, sized from baseSize and styled with
 * fixed text size, color and animation. The pick goes to PayTypePickerCallback, whose indexes 0 to
 * 2 follow this list's order and which updates the label TextView held here.
 */
package com.norvozo.app.utils;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvozo.app.R;

import java.util.ArrayList;

class PayTypePickerClick implements View.OnClickListener {
    final DialogUtils dialogUtils;
    final Activity activity;
    final LinearLayout layout;
    /**
     * Reference size from which both popup dimensions are scaled.
     */
    final int baseSize;
    final TextView textView;

    PayTypePickerClick(DialogUtils dialogUtils, Activity activity, LinearLayout layout, int i, TextView textView) {
        this.dialogUtils = dialogUtils;
        this.activity = activity;
        this.layout = layout;
        this.baseSize = i;
        this.textView = textView;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        ArrayList payTypes = new ArrayList();
        payTypes.add(this.activity.getString(R.string.youbang_balance));
        payTypes.add(this.activity.getString(R.string.pay_alipay));
        payTypes.add(this.activity.getString(R.string.pay_weixin));
        // Both sizes use integer division: with baseSize 1000, (1000*87)/250 gives 348 and
        // (1000*23)/50 gives 460.
        DialogUtils.getInstance().showListPopupAtView(this.activity, R.drawable.shang_tachuang, payTypes, null, this.layout, (this.baseSize * 87) / 250, (this.baseSize * 23) / 50, 13, this.activity.getResources().getColor(R.color.colorsD50A3C), R.style.operation_popwindow_anim_style_down, false, new PayTypePickerCallback(this));
    }
}
