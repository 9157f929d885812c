/*
 * Wraps the app's SMSCodeView in a frame so older screens keep their own listener interface. The
 * constructor creates and adds the inner view, setOnCodeFinishListener adapts its two callbacks,
 * and focus and code setting pass straight through.
 */
package com.norvozo.app.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.norvozo.app.user.login.SMSCodeView;

/**
 * The six-digit code input of the older code screens: the app's SMSCodeView, telling its
 * listener of each change and of the whole code once all digits stand.
 */
public class VerificationCodeView extends FrameLayout {

    public interface CodeInputListener {
        void onCodeFinished(View view, String code);

        void onCodeChanged(View view, String code);
    }

    private final SMSCodeView codeView;

    /**
     * Only the attribute-set constructor exists, so this view is built from layout XML or with
     * explicit attrs; the inner view is its single child.
     */
    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        codeView = new SMSCodeView(context);
        addView(codeView);
    }

    public void setOnCodeFinishListener(CodeInputListener listener) {
        // Each call replaces the inner view's listener. The given listener must not be null,
        // because both callbacks call it without a check.
        codeView.setListener(new SMSCodeView.OnCodeFinishListener() {
            @Override
            public void onComplete(@NonNull View view, @NonNull String content) {
                // onComplete maps to onCodeFinished and onTextChange to onCodeChanged. Each passes
                // this wrapper instead of the inner view, so callers can compare it with the view
                // they hold.
                listener.onCodeFinished(VerificationCodeView.this, content);
            }

            @Override
            public void onTextChange(@NonNull View view, @NonNull String content) {
                listener.onCodeChanged(VerificationCodeView.this, content);
            }
        });
    }

    public void requestInputFocus() {
        codeView.focus();
    }

    public void setCode(String code) {
        codeView.setCode(code);
    }
}
