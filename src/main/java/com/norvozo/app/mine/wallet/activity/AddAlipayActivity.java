/*
 * Form for binding or changing a payment account. start passes a "type" extra that picks the
 * title: "0" for bind, "1" for change. Watchers on the name and account fields cap their lengths
 * and call updateButtonState, which enables the submit button only when both fields have text. A
 * tap is throttled, the fields are validated, and then submitAlipay posts the user id, name and
 * account to ADD_ALIPAY. On success it shows a toast, posts a MsgEvent on EventBus and closes the
 * screen.
 */
package com.norvozo.app.mine.wallet.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.norvozo.app.R;
import com.norvozo.app.activitys.BaseActivity;
import com.norvozo.app.beans.ParentBean;
import com.norvozo.app.eventbus.MsgEvent;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.http.net.ResponseCallback;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

/**
 * Describe:   支付宝
 */
public class AddAlipayActivity extends BaseActivity implements View.OnClickListener {

    private EditText nameEdit, accountEdit;
    private TextView submitButton;
    /**
     * Read from the intent in initFindViewByIds; initLoadData calls equals on it, so the screen
     * must be launched with the extra set, as start does.
     */
    private String type;

    public static void start(Activity activity, String type) {
        Intent intent = new Intent(activity, AddAlipayActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_add_alipay_card);
        // Views and type must be set before listeners are attached and the title is chosen, hence
        // this order.
        initFindViewByIds();
        initListener();
        initLoadData();
    }

    @Override
    public void initFindViewByIds() {
        super.initFindViewByIds();
        nameEdit = findViewById(R.id.add_person_et);
        accountEdit = findViewById(R.id.add_no_et);
        submitButton = findViewById(R.id.add_card_btn);
        type = getIntent().getStringExtra("type");
    }

    @Override
    public void initListener() {
        super.initListener();
        getLeft().setOnClickListener(this);
        submitButton.setOnClickListener(this);

        // Limits the account to 30 characters. Past the limit it shows a toast, removes the
        // characters over the limit just before the cursor, and moves the cursor to the end.
        accountEdit.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int selectionStart, selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateButtonState();
                selectionStart = accountEdit.getSelectionStart();
                selectionEnd = accountEdit.getSelectionEnd();

                if (temp.length() > 30) {
                    Toast.makeText(AddAlipayActivity.this, getString(R.string.number_exceed), Toast.LENGTH_SHORT).show();
                    // Removes the overflow just before the cursor. For example, pasting 5
                    // characters at the end of 28 gives length 33 with the cursor at 33, so
                    // delete(30, 33) leaves exactly 30.
                    s.delete(selectionEnd - (s.length() - 30), selectionEnd);
                    // setText fires the watchers again, but the text is now within the limit, so
                    // the trim does not repeat.
                    accountEdit.setText(s);
                    // The cursor goes to the end because setText resets the selection.
                    accountEdit.setSelection(s.length());
                }
            }
        });

        nameEdit.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int selectionStart, selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Unlike the account watcher, the text is captured in onTextChanged; the same
                // check follows with a 15-character limit.
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateButtonState();
                selectionStart = nameEdit.getSelectionStart();
                selectionEnd = nameEdit.getSelectionEnd();

                if (temp.length() > 15) {
                    Toast.makeText(AddAlipayActivity.this, getString(R.string.number_exceed), Toast.LENGTH_SHORT).show();
                    // For example, typing 2 characters with the cursor left at 10 in text now 17
                    // long gives delete(8, 10), back to 15.
                    s.delete(selectionEnd - (s.length() - 15), selectionEnd);
                    nameEdit.setText(s);
                    nameEdit.setSelection(s.length());
                }
            }
        });
    }

    /**
     * Called from both watchers, so it always reflects the current pair. Both fields non-empty
     * gives white text, a blue background and a clickable button; otherwise the button is gray and
     * not clickable.
     */
    private void updateButtonState() {
        String personName = nameEdit.getText().toString();
        String idCardNo = accountEdit.getText().toString();
        if (TextUtils.isEmpty(personName) || TextUtils.isEmpty(idCardNo)) {
            submitButton.setTextColor(getResources().getColor(R.color.colorFF999999));
            submitButton.setBackground(getResources().getDrawable(R.drawable.shape_gray_f3f3f7));
            submitButton.setClickable(false);
        } else {
            submitButton.setTextColor(getResources().getColor(R.color.white));
            submitButton.setBackground(getResources().getDrawable(R.drawable.shape_btn_blue_radius_3));
            submitButton.setClickable(true);
        }
    }

    @Override
    public void initLoadData() {
        super.initLoadData();
        if (type.equals("0")) {
            // Any type other than "0" or "1" leaves the title unset.
            setTitleText(getString(R.string.str_bangding_alipay));
        } else if (type.equals("1")) {
            setTitleText(getString(R.string.str_changealipay));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_tv:
                finish();
                break;
            case R.id.add_card_btn:
                // A second tap within AppUtils' double-click window returns without submitting.
                if (AppUtils.isFastDoubleClick()) {
                    return;
                }
                String n = accountEdit.getText().toString();
                String s = nameEdit.getText().toString();
                // The name is checked first, so an empty name stops the tap before any account
                // check.
                if (s.equals("")) {
                    Toast.makeText(this, R.string.Please_enter_the_name, Toast.LENGTH_SHORT).show();
                    return;
                }

                String regex = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*";
                if (accountEdit.getText().toString().matches(regex)) {
                    if (n.equals("")) {
                        Toast.makeText(this, R.string.please_enter_your_email, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // 判断邮箱是否合法
                    if (!AppUtils.isValidEmail(n)) {
                        Toast.makeText(this, R.string.please_enter_your_email, Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    if (n.equals("")) {
                        Toast.makeText(this, R.string.Please_enter_the_Alipay_account, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // 判断支付宝账号是否合法
                    if (!AppUtils.isValidAlipayAccount(n)) {
                        Toast.makeText(this, R.string.Please_enter_the_true_Alipay_account, Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                // The arguments are passed as name, then account.
                submitAlipay(s, n);
                break;
        }
    }

    private void submitAlipay(final String s, final String accountString) {
        HashMap<String, String> params = new HashMap<>();
        // The request holds the current user id from AppUtils plus the two typed values, under the
        // keys as spelled here.
        params.put("UserId", AppUtils.getUserId());
        params.put("Aliname", s);
        params.put("Aliacount", accountString);
        // ParentBean is passed as the parse target, which is why success casts the result back to
        // ParentBean.
        HttpClient.getInstance(this).post(ApiUrls.ADD_ALIPAY, params, new ParentBean(), new ResponseCallback() {
            @Override
            public void failed(String msgCode, String msg, Object errorResult) {
                // On failure the server message is shown and the screen stays open, so the user
                // can correct the input and retry.
                Toast.makeText(AddAlipayActivity.this, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void success(Object result) {
                ParentBean bean = (ParentBean) result;
                Toast.makeText(AddAlipayActivity.this, AddAlipayActivity.this.getString(R.string.add_success), Toast.LENGTH_SHORT).show();
                MsgEvent msgEvent = new MsgEvent();
                // Posts a MsgEvent with code 230 to the default bus before finishing, so
                // subscribers elsewhere receive it even though this screen closes.
                msgEvent.setMsg(230);
                EventBus.getDefault().post(msgEvent);
                finish();
            }
        });
    }
}
