/*
 * Static helpers that show, hide or toggle the soft keyboard through InputMethodManager. The show
 * helpers first make the EditText focusable and focus it, then ask for the keyboard; the hide
 * helpers work from a view's window token. No state is shared between calls.
 */
package com.tool.common.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.tool.common.base.BaseApplication;

public class KeyboardUtils {
    public static void hideSoftInput(Activity activity, EditText editText) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS leaves open a keyboard that was shown with SHOW_FORCED, as openKeyboard
        // does; closeKeyboard and forceHideInput pass 0 instead.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public static boolean openKeyboard(Context context, EditText editText) {
        try {
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            InputMethodManager instance = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Returns whether the input method accepted the request; any exception is printed and
            // reported as false.
            return instance.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void forceHideInput(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Forces the keyboard up, then hides it through the view's window token.
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showSoftInput(Context context, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }

    public static void closeKeyboard(Context context, EditText editText) {
        InputMethodManager instance = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (instance != null) {
            instance.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    public static void toggleSoftInput() {
        // Uses the application context, so no view or activity is needed, and the keyboard's
        // current state decides whether it shows or hides.
        InputMethodManager imm = (InputMethodManager) BaseApplication.instance().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public static void hideSoftInput(Activity activity) {
        if (activity == null)return;
        try
        {
            // Hides the keyboard for whichever view holds focus; nothing happens when no view is
            // focused.
            View v = activity.getCurrentFocus();
            if (v != null) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
