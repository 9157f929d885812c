/*
 * Limits a text field to a weighted length in which ASCII characters count 1 and others 2, and
 * shows a toast with the given message whenever it trims or rejects typed text. filter measures
 * the text already present and rejects the input outright once that alone reaches the limit;
 * otherwise it accepts the input or trims it with truncateToLength to the space left.
 */
package com.tool.common.ui;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import com.tool.common.util.ToastUtils;

public class CustomCoinNameFilter implements InputFilter {
    private int maxLength;

    private Context context;
    private String message;

    public CustomCoinNameFilter(int maxLength, Context context, String message){
        this.maxLength = maxLength;
        this.context = context;
        this.message = message;
    }

    // ASCII characters count as 1, all others as 2
    private int getDisplayLength(CharSequence c) {
        if (c == null) return 0;
        int len = 0;
        for (int i = 0; i < c.length(); i++) {
            int tmp = (int) c.charAt(i);
            if (tmp < 128) {
                len += 1;
            } else {
                len += 2;
            }
        }
        return len;
    }

    /**
     * Keeps the longest prefix whose weighted length fits targetLength, dropping a wide character
     * that would overrun by one. With target 5 and the input a, b, then two non-ASCII characters,
     * the length reaches 4 after the third character, so the fourth returns the first three.
     */
    private CharSequence truncateToLength(CharSequence currentText, int targetLength){
        int actualLen = 0;
        int missFind = 0;
        for (int i = 0; i < currentText.length(); i++) {
            int charLen = (int) currentText.charAt(i);
            if (charLen < 128) {
                actualLen += 1;
            } else {
                if (actualLen == targetLength-1) {
                    return currentText.subSequence(0, missFind);
                }
                actualLen += 2;
            }
            missFind++;
            if (actualLen >= targetLength) {
                return currentText.subSequence(0, missFind);
            }
        }
        return currentText;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        // Returning null accepts the input unchanged; deletions arrive with an empty source and
        // always pass.
        if(TextUtils.isEmpty(source)) return null;

        int addTextLen = getDisplayLength(source);

        int currentLength = 0;


        if(dest.length()!=0){
            // Measures the existing text, excluding any range the input replaces.
            currentLength = getDisplayLength(dest) - getDisplayLength(dest.subSequence(dstart, dend));
        }

        if(currentLength >= maxLength){
            ToastUtils.show(message);
            // Returning an empty string rejects the whole insertion.
            return "";
        }

        int finalLen = currentLength + addTextLen;

        if(dest.length()==0){

            if(finalLen <= maxLength){
                return null;
            }else {
                ToastUtils.show(message);
                // The field is empty, so the whole source is trimmed to maxLength.
                return truncateToLength(source, maxLength);
            }
        }else {
            if(finalLen <= maxLength){
                return null;
            }else {
                ToastUtils.show(message);

                //剩余长度可以容纳字符串的前多少个 index
                return truncateToLength(source, maxLength-currentLength);
            }
        }
    }
}
