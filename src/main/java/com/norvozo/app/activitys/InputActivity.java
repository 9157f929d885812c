/*
 * Full-screen text entry started for a result; callers pass an optional length limit and optional
 * starting text as extras, which onCreate reads. Two things finish it, both through
 * finishAfterKeyboardHide: a tap on send with non-blank text, or the keyboard hiding after it has
 * been shown. That method hides the keyboard, then 50ms later sets the result and finishes with no
 * transition. The result code is always RESULT_OK. The trimmed text and isSend are attached only
 * when the text is not blank, and isSend is true only when the send button caused the finish.
 */
package com.norvozo.app.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norvozo.app.R;
import com.norvozo.app.utils.KeyboardUtils;
import com.norvozo.app.widget.MaxLengthInputFilter;

public class InputActivity extends BaseActivity {

    private EditText commentEdit;
    private TextView sendButton;
    private int limitLength;
    private String initialContent;
    /**
     * Set only by the send button, so a finish caused by the keyboard closing reports isSend
     * false.
     */
    private boolean isSent = false;
    /**
     * Stops a hide event that arrives before the keyboard has ever appeared from closing the
     * screen.
     */
    private boolean keyboardShown;


    private void finishAfterKeyboardHide(){
        KeyboardUtils.getInstance().hideKeyboard(getActivity(), commentEdit);
        // The posted Runnable runs 50ms after the hide request, not in the same step.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setSendResult();
                finish();
                overridePendingTransition(0, 0);
            }
        },50);
    }

    private void initSendViews() {
        commentEdit = (EditText) findViewById(R.id.send_comment_edit);
        // A limit of 0, the default when the extra is missing, installs no filter; a positive
        // limit installs MaxLengthInputFilter with the number_exceed message.
        if (limitLength > 0) {
            InputFilter[] contentFilters = new InputFilter[1];
            contentFilters[0] = new MaxLengthInputFilter(
                    limitLength,
                    getContext(),
                    getResources().getString(R.string.number_exceed));
            commentEdit.setFilters(contentFilters);
        }
        // startWithLimit passes no content, so initialContent is null here and the field starts
        // empty.
        commentEdit.setText(initialContent);
        sendButton = (TextView) findViewById(R.id.send_btn);
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only input is ignored, so the screen stays open.
                if (!TextUtils.isEmpty(commentEdit.getText().toString().trim())) {
                    isSent = true;
                    finishAfterKeyboardHide();
                }
            }
        });
    }

    private void setSendResult() {
        Intent data = new Intent();
        // The text is trimmed before sending, e.g. "  hi " is returned as "hi"; blank text returns
        // an Intent with no extras.
        if (!TextUtils.isEmpty(commentEdit.getText().toString().trim())) {
            data.putExtra("isSend", isSent);
            data.putExtra("inputMessage", commentEdit.getText().toString().trim());
        }
        setResult(RESULT_OK, data);
    }

    public static void startWithLimit(Activity activity, int requestCode, int limit) {
        Intent intent = new Intent();
        intent.setClass(activity, InputActivity.class);
        intent.putExtra("limitLength", limit);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startWithContent(Activity activity, int requestCode, String content, int limit) {
        Intent intent = new Intent();
        intent.setClass(activity, InputActivity.class);
        intent.putExtra("content", content);
        intent.putExtra("limitLength", limit);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        limitLength = getIntent().getIntExtra("limitLength", 0);
        initialContent = getIntent().getStringExtra("content");
        setContentView(R.layout.activity_input);
        initSendViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the keyboard on every resume, and the listener below turns a hide after a show
        // into a finish with the current text.
        KeyboardUtils.getInstance().showKeyboard(commentEdit);
        KeyboardUtils.getInstance().observeKeyboard(this, commentEdit, new KeyboardUtils.KeyboardListener() {
            @Override
            public void onKeyboardShow() {
                InputActivity.this.keyboardShown = true;
            }

            @Override
            public void onKeyboardHide() {
                if(InputActivity.this.keyboardShown){
                    finishAfterKeyboardHide();
                }
            }
        });
    }

}
