/*
 * Applies the row chosen in the pay-type list popup. Index 0, 1 or 2 stores that position in the
 * shared DialogUtils and sets the label to that row's pay-type string, in the same order
 * PayTypePickerClick built the list. Any other index leaves both the stored position and the label
 * unchanged.
 */
package com.norvozo.app.utils;

import com.norvozo.app.R;

class PayTypePickerCallback implements DialogUtils.ItemSelectListener {
    final PayTypePickerClick pickerClick;

    PayTypePickerCallback(PayTypePickerClick pickerClick) {
        this.pickerClick = pickerClick;
    }

    @Override
    public void onSelect(int i) {
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    this.pickerClick.dialogUtils.setSelectedPosition(2);
                    this.pickerClick.textView.setText(this.pickerClick.activity.getString(R.string.str_weixin_pay_type));
                    return;
                }
                return;
            }
            this.pickerClick.dialogUtils.setSelectedPosition(1);
            this.pickerClick.textView.setText(this.pickerClick.activity.getString(R.string.str_alipay_pay_type));
            return;
        }
        this.pickerClick.dialogUtils.setSelectedPosition(0);
        this.pickerClick.textView.setText(this.pickerClick.activity.getString(R.string.str_youbang_pay_type));
    }
}
