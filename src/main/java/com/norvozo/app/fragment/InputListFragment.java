package com.norvozo.app.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvozo.app.R;
import com.norvozo.app.activitys.InputActivity;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.KeyboardUtils;

/**
 * A list with a "say something" bar under it, as the live rooms' chat and comment pages have: a
 * tap tells the keyboard listener and opens InputActivity for the host's request code; the host
 * hands the text back through {@link #onInput}. Text that was not sent stays in the bar.
 */
public abstract class InputListFragment<T> extends OlderListFragment<T> {

    private static final int INPUT_LIMIT = 200;

    private KeyboardUtils.KeyboardListener keyboardListener;
    private TextView bar;
    private String draft;
    private boolean inputEnabled = true;

    /** The request code the host reads this page's input under; 0 for a page with no bar. */
    protected abstract int inputRequestCode();

    /** Text the user typed, sent ({@code isSend}) or only left. */
    protected abstract void send(String text);

    public void setKeyboardListener(KeyboardUtils.KeyboardListener keyboardListener) {
        this.keyboardListener = keyboardListener;
    }

    /** Lets the user write (true) or not, with the reason shown in the bar. */
    public void setInputEnabled(boolean enabled) {
        inputEnabled = enabled;
        showBar();
    }

    /** The text the input screen returned; sent when the user pressed send, else kept. */
    public void onInput(String text, boolean isSend) {
        if (isSend && !TextUtils.isEmpty(text)) {
            draft = null;
            send(text);
        } else {
            draft = text;
        }
        showBar();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle state) {
        View list = super.onCreateView(inflater, container, state);
        if (inputRequestCode() == 0) {
            return list;
        }
        LinearLayout box = new LinearLayout(inflater.getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        bar = new TextView(inflater.getContext());
        int pad = AppUtils.dp2px(inflater.getContext(), 12);
        bar.setPadding(pad, pad, pad, pad);
        bar.setOnClickListener(v -> openInput());
        box.addView(bar);
        showBar();
        return box;
    }

    private void openInput() {
        if (!inputEnabled || getActivity() == null) {
            return;
        }
        if (keyboardListener != null) {
            keyboardListener.onOpen();
        }
        InputActivity.startWithContent(getActivity(), inputRequestCode(), draft, INPUT_LIMIT);
    }

    private void showBar() {
        if (bar == null) {
            return;
        }
        if (!inputEnabled) {
            bar.setText(R.string.chat_muted);
        } else if (!TextUtils.isEmpty(draft)) {
            bar.setText(draft);
        } else {
            bar.setText(R.string.say_something);
        }
    }
}
