/*
 * Collects a card holder name, card number, bank name and deposit bank address, then submits them
 * as a new bank card for the current user. Four text watchers cap each field's length (card number
 * 24, name 50, bank name 30, deposit bank 50) and refresh the submit button's look and
 * clickability after edits. When the card number field loses focus, the number goes to a lookup
 * service. A found bank name and logo are kept in the bankName and bankLogo fields, written into
 * the bank name field, and that field is locked. On submit the inputs are checked in a fixed order
 * and then posted; success broadcasts an event and closes the screen.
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
import com.norvozo.app.beans.BankInfoByCardBean;
import com.norvozo.app.beans.ParentBean;
import com.norvozo.app.eventbus.MsgEvent;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.http.net.ResponseCallback;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

/**
 * 添加银行卡页面
 */
public class AddBankCardActivity extends BaseActivity implements View.OnClickListener {
    private EditText nameEdit;
    private EditText cardNoEdit;
    private EditText bankNameEdit;
    private EditText depositBankEdit;
    private TextView submitButton;
    /**
     * Bank name returned by the card lookup; reset at the start of each lookup and preferred over
     * the typed bank name when submitting.
     */
    private String bankName = "";
    /**
     * Logo returned by the card lookup and sent with the submission; reset together with bankName.
     */
    private String bankLogo = "";
    private TextView bindTipText;

    /**
     * Opens this screen from the given activity without any extras.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, AddBankCardActivity.class);
        activity.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_add_bank_card);
        // Views must be found before initListener and initLoadData run, since both dereference the
        // fields set here.
        initFindViewByIds();
        initListener();
        initLoadData();
    }

    @Override
    public void initFindViewByIds() {
        super.initFindViewByIds();
        nameEdit = findViewById(R.id.add_person_et);
        cardNoEdit = findViewById(R.id.add_no_et);
        bankNameEdit = findViewById(R.id.et_account_bank);
        depositBankEdit = findViewById(R.id.bank_of_deposit_et);
        submitButton = findViewById(R.id.add_card_btn);
        bindTipText = findViewById(R.id.tv_bangding);
    }

    @Override
    public void initListener() {
        super.initListener();
        getLeft().setOnClickListener(this);
        submitButton.setOnClickListener(this);
        // Leaving the card field with any text in it triggers a bank lookup; gaining focus only
        // re-enables the field, and an empty field skips the lookup.
        cardNoEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    cardNoEdit.setEnabled(true);
                } else {
                    if (!TextUtils.isEmpty(cardNoEdit.getText().toString())) {
                        queryBankByCardNo(cardNoEdit.getText().toString());
                    }
                }
            }
        });
        cardNoEdit.addTextChangedListener(new TextWatcher() {
            private CharSequence previousText;
            private int selStart;
            private int selEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Keeps the text reference seen before the edit; only its length is read later, in
                // afterTextChanged.
                previousText = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Here the button state is refreshed before any truncation, so it reflects the
                // text as typed.
                updateSubmitButtonState();

                // The selection end marks where typed text was inserted, so the cut below is
                // measured back from it.
                selStart = cardNoEdit.getSelectionStart();
                selEnd = cardNoEdit.getSelectionEnd();


                // Once the field holds more than 24 characters, a toast is shown and the excess
                // before the cursor is removed. The cursor is then moved to the end, so an
                // accepted card number is 16 to 24 characters long.
                if (previousText.length() > 24) {
                    Toast.makeText(AddBankCardActivity.this, getString(R.string.number_exceed), Toast.LENGTH_SHORT).show();
                    //删除多余输入的字（不会显示出来）
                    s.delete(selEnd - (s.length() - 24), selEnd);
                    // Writing the text back reruns this watcher; on that pass the length is 24,
                    // not above 24, so no further cut happens.
                    cardNoEdit.setText(s);
                    cardNoEdit.setSelection(s.length());
                }

            }
        });
        nameEdit.addTextChangedListener(new TextWatcher() {
            private CharSequence previousText;
            private int selStart;
            private int selEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Unlike the card watcher, this one records the text in onTextChanged; its length
                // is compared with the 50-character cap.
                previousText = s;
            }

            @Override
            public void afterTextChanged(Editable s) {

                selStart = nameEdit.getSelectionStart();
                selEnd = nameEdit.getSelectionEnd();


                if (previousText.length() > 50) {
                    Toast.makeText(AddBankCardActivity.this, getString(R.string.number_exceed), Toast.LENGTH_SHORT).show();
                    //删除多余输入的字（不会显示出来）
                    s.delete(selEnd - (s.length() - 50), selEnd);
                    nameEdit.setText(s);
                    nameEdit.setSelection(s.length());
                }
                // Runs after truncation here, so the button reflects the trimmed text.
                updateSubmitButtonState();
            }
        });
        bankNameEdit.addTextChangedListener(new TextWatcher() {
            private CharSequence previousText;
            private int selStart;
            private int selEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                previousText = s;
            }

            @Override
            public void afterTextChanged(Editable s) {

                selStart = bankNameEdit.getSelectionStart();
                selEnd = bankNameEdit.getSelectionEnd();


                // Bank name is capped at 30 characters; text written by the card lookup also
                // passes through this watcher.
                if (previousText.length() > 30) {
                    Toast.makeText(AddBankCardActivity.this, getString(R.string.number_exceed), Toast.LENGTH_SHORT).show();
                    //删除多余输入的字（不会显示出来）
                    s.delete(selEnd - (s.length() - 30), selEnd);
                    bankNameEdit.setText(s);
                    bankNameEdit.setSelection(s.length());
                }
                updateSubmitButtonState();

            }
        });
        depositBankEdit.addTextChangedListener(new TextWatcher() {
            private CharSequence previousText;
            private int selStart;
            private int selEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                previousText = s;
            }

            @Override
            public void afterTextChanged(Editable s) {

                selStart = depositBankEdit.getSelectionStart();
                selEnd = depositBankEdit.getSelectionEnd();


                // Deposit bank address is capped at 50 characters, using the same cut as the name
                // field.
                if (previousText.length() > 50) {
                    Toast.makeText(AddBankCardActivity.this, getString(R.string.number_exceed), Toast.LENGTH_SHORT).show();
                    //删除多余输入的字（不会显示出来）
                    s.delete(selEnd - (s.length() - 50), selEnd);
                    depositBankEdit.setText(s);
                    depositBankEdit.setSelection(s.length());
                }
                updateSubmitButtonState();

            }
        });
    }

    @Override
    public void initLoadData() {
        super.initLoadData();
        setTitleText(getResources().getString(R.string.title_add_bankcard));
        // User type "1" shows the business-account binding tip; any other value shows the personal
        // card tip.
        if (AppUtils.getUserType(this).equals("1")) {
            bindTipText.setText(getResources().getString(R.string.str_bind_business_accounts));
        } else {
            bindTipText.setText(getResources().getString(R.string.str_binding_card));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_tv:
                finish();
                break;
            case R.id.add_card_btn:
                // Returns early when AppUtils.isFastClick() reports a fast click, so that tap
                // sends nothing.
                if(AppUtils.isFastClick()){
                    return;
                }
                String bankNameStr = bankNameEdit.getText().toString();
                String cardNumStr = cardNoEdit.getText().toString();
                String nameStr = nameEdit.getText().toString();
                String depositBankStr = depositBankEdit.getText().toString();
                // Checks stop at the first failure, in the order name, bank name, card number,
                // card length, deposit bank. For example, a 15-digit card with all other fields
                // filled shows only the real-card prompt and sends no request.
                if (nameStr.equals("")) {
                    Toast.makeText(AddBankCardActivity.this, R.string.Please_enter_the_name, Toast.LENGTH_SHORT).show();
                } else if (bankNameStr.equals("")) {
                    Toast.makeText(AddBankCardActivity.this, R.string.Please_enter_the_bank_name, Toast.LENGTH_SHORT).show();
                } else if (cardNumStr.equals("")) {
                    Toast.makeText(AddBankCardActivity.this, R.string.Please_enter_the_bank_card, Toast.LENGTH_SHORT).show();
                } else if (cardNumStr.length() < 16) {
                    Toast.makeText(AddBankCardActivity.this, R.string.Please_enter_the_true_bank_card, Toast.LENGTH_SHORT).show();
                } else if (depositBankStr.equals("")) {
                    Toast.makeText(AddBankCardActivity.this, R.string.str_Please_enter_the_bankofdeposit, Toast.LENGTH_SHORT).show();
                } else {
                    submitBankCard(nameStr, bankNameStr, cardNumStr, depositBankStr);
                }
                break;
        }

    }

    /**
     * Gray and unclickable while any of the four fields is empty, blue and clickable once all of
     * them hold text; the 16-character card minimum is enforced only in onClick.
     */
    private void updateSubmitButtonState() {
        if (TextUtils.isEmpty(nameEdit.getText().toString()) || TextUtils.isEmpty(cardNoEdit.getText().toString())
                || TextUtils.isEmpty(bankNameEdit.getText().toString()) || TextUtils.isEmpty(depositBankEdit.getText().toString())) {
            submitButton.setTextColor(getResources().getColor(R.color.colorFF999999));
            submitButton.setBackground(getResources().getDrawable(R.drawable.shape_gray_f3f3f7));
            submitButton.setClickable(false);
        } else {
            submitButton.setTextColor(getResources().getColor(R.color.white));
            submitButton.setBackground(getResources().getDrawable(R.drawable.shape_btn_blue_radius_3));
            submitButton.setClickable(true);
        }
    }


    private void submitBankCard(String name, String bankName, String cardNum, String depositBank) {
        HashMap<String, String> parmes = new HashMap<>();
        // The UserId parameter carries the user token from AppUtils.
        parmes.put("UserId", AppUtils.getUserToken());
        parmes.put("RealName", name);
        // A name from a successful card lookup takes precedence over the typed bank name.
        if (!TextUtils.isEmpty(this.bankName)) {
            parmes.put("BankName", this.bankName);
        } else {
            parmes.put("BankName", bankName);
        }
        parmes.put("BankCardNo", cardNum);
        // OpenBank always takes the lookup result, which stays empty when no lookup found a bank.
        parmes.put("OpenBank", this.bankName);
        parmes.put("openBankAddress", depositBank);
        parmes.put("logo", bankLogo);
        HttpClient.getInstance(this).request(ApiUrls.ADD_BANK_CARD, parmes, new ParentBean(), new ResponseCallback() {
            @Override
            public void success(Object o) {
                Toast.makeText(AddBankCardActivity.this, getString(R.string.add_success), Toast.LENGTH_SHORT).show();
                MsgEvent msgEvent = new MsgEvent();
                // Message 229 is posted on the default EventBus for listening screens before this
                // screen closes.
                msgEvent.setMsg(229);
                EventBus.getDefault().post(msgEvent);
                finish();
            }


            @Override
            public void failed(String code, String msg, Object o) {
                // On failure the server message is shown and the form stays open so the user can
                // try again.
                Toast.makeText(AddBankCardActivity.this, msg, Toast.LENGTH_SHORT).show();
            }

        });
    }

    private void queryBankByCardNo(String cardNo) {
        // Clears the previous result first so a bank found for an earlier card number is not
        // submitted with a new one; the bank name field stays editable until a new result arrives.
        bankName = "";
        bankLogo = "";
        bankNameEdit.setEnabled(true);
        HashMap<String, String> parmes = new HashMap<>();
        parmes.put("token", AppUtils.getUserToken());
        parmes.put("cardNo", cardNo);
        HttpClient.getInstance(this).request(ApiUrls.GET_BANK_INFO_BY_CARD, parmes, new BankInfoByCardBean(), new ResponseCallback() {
            @Override
            public void success(Object o) {
                BankInfoByCardBean bankInfoByCardBean = (BankInfoByCardBean) o;
                // Only a non-empty bank name counts as a match; otherwise the field stays editable
                // and the typed name is submitted.
                if (bankInfoByCardBean.getData() != null && !TextUtils.isEmpty(bankInfoByCardBean.getData().getName())) {
                    bankLogo = bankInfoByCardBean.getData().getLogo();
                    bankName = bankInfoByCardBean.getData().getName();
                    // Filling the field fires its watcher, which applies the 30-character cap and
                    // refreshes the submit button; the field is then disabled so the looked-up
                    // name cannot be edited.
                    bankNameEdit.setText(bankName);
                    bankNameEdit.setSelection(bankName.length());
                    bankNameEdit.setEnabled(false);
                }
            }


            @Override
            public void failed(String code, String msg, Object o) {
                bankNameEdit.setEnabled(true);
                Toast.makeText(AddBankCardActivity.this, msg, Toast.LENGTH_SHORT).show();
            }

        });
    }


}
