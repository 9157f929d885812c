/*
 * Edits one profile field chosen by the "tag" extra and hands the edited value back to the caller.
 * initView picks a layout, title, hint and input filter for that tag, fills the matching EditText
 * from the "value" extra and, for the phone and location fields, attaches watchers that trim input
 * past a limit. When the right title button is pressed, onClick reads the same tag, takes the text
 * or the checked gender and returns it under "result" with RESULT_OK through finishWithText or
 * finishWithResult. CountHandler redraws the character counter from whichever field its message
 * number names; the location watcher posts message 6 to it after each edit.
 */
package com.norvozo.app.personalcenter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norvozo.app.R;
import com.norvozo.app.activitys.BaseActivity;
import com.norvozo.app.beans.UserInfoBean;
import com.norvozo.app.user.UserDataManager;
import com.norvozo.app.utils.ToastUtils;
import com.norvozo.app.widget.MaxLengthInputFilter;

//输入个人信息界面
@SuppressLint("HandlerLeak")
public class InputInformationActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Read once in initView and compared again in onClick, so both must use the same tag strings.
     * If the extra is missing, tag is null and initView throws at its first equals call; onCreate
     * catches that.
     */
    private String tag;
    /**
     * Rebuilt on every save; carries the "result" extra handed to setResult.
     */
    private Intent resultIntent;
    /**
     * Created in initView on the thread running onCreate, so its messages are handled on that
     * thread's looper after the posting callback returns.
     */
    public CountHandler handler;
    /**
     * Characters left under the field's limit, computed as limit minus current length; set in
     * initView from the prefilled value and recomputed by CountHandler, negative once the text is
     * longer than the limit.
     */
    private int remaining;
    /**
     * Last text measured for the counter; written by both initView and CountHandler.
     */
    private String currentText;
    /**
     * The empty default is replaced by the "value" extra in each tag branch of initView before it
     * is compared.
     */
    private String originalValue = "";

    // 控件
    private EditText nicknameEt, occupationEt, companyEt, favoriteEt, introduceEt, optionalEt;
    /**
     * countTv shows "length/limit"; saveTv is found in each branch and then hidden at the end of
     * initView.
     */
    private TextView countTv, saveTv;
    private EditText careExpEt, winningEt, professEt;

    // 性别选项
    private RadioButton maleRb, femaleRb;

    /**
     * ll_view is looked up before setContentLayout inflates the field's layout, so it must already
     * be in the activity's view tree; the inflated layout then sits on the app_line background.
     */
    private void setLayoutAndTitle(int layoutResId, int titleResId) {
        LinearLayout parentLayout = findViewById(R.id.ll_view);
        parentLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.app_line));
        setContentLayout(layoutResId);
        setTitleText(titleResId);
    }

    /**
     * An empty field returns the empty string rather than no extra, so the caller receives a
     * result even when the user cleared the field. Both paths end with RESULT_OK and finish.
     */
    private void finishWithText(EditText editText) {
        if (TextUtils.isEmpty(editText.getText().toString())) {
            resultIntent = new Intent();
            resultIntent.putExtra("result", "");
            setResult(RESULT_OK, resultIntent);
            finish();
        } else {
            resultIntent = new Intent();
            resultIntent.putExtra("result", editText.getText().toString());
            setResult(RESULT_OK, resultIntent);
            finish();
        }
    }

    /**
     * Same result path for a value that does not come from an EditText; onClick uses it for the
     * gender strings.
     */
    private void finishWithResult(String result) {
        resultIntent = new Intent();
        resultIntent.putExtra("result", result);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    /**
     * Each branch inflates its layout, finds its views, prefills from the "value" extra and limits
     * input length. Every branch calls equals on the "value" extra, so a missing extra throws
     * there; an unmatched tag leaves saveTv null and the last line throws. onCreate catches both.
     */
    private void initView() {
        getLeft().setOnClickListener(this);
        getRight().setOnClickListener(this);
        getLeft().setTextSize(17);
        getRight().setText(getString(R.string.finish));
        getRight().setTextColor(ContextCompat.getColor(getContext(), R.color.app_theme_blue));
        getRight().setOnClickListener(this);
        // Created before the branches because the location watcher posts to it.
        handler = new CountHandler();

        // 获取Intent传递的数据
        tag = getIntent().getStringExtra("tag");

        // nickname and groupName share one layout and EditText; only the title differs.
        if (tag.equals("nickname") || tag.equals("groupName")) {
            if (tag.equals("groupName")) {
                setLayoutAndTitle(R.layout.activity_input_information_nickname, R.string.group_nickname);
                nicknameEt = findViewById(R.id.activity_input_information_nicknameET);
                nicknameEt.setHint(getString(R.string.please_enter_nickname));
            } else {
                setLayoutAndTitle(R.layout.activity_input_information_nickname, R.string.personal_information_nickname);
                nicknameEt = findViewById(R.id.activity_input_information_nicknameET);
                nicknameEt.setHint(getString(R.string.please_enter_nickname));
            }
            countTv = findViewById(R.id.count_tv);
            saveTv = findViewById(R.id.save_tv);
            originalValue = getIntent().getStringExtra("value");
            countTv.setText("0" + "/15");

            // With a prefilled value the counter shows its length against 15, e.g. 6 characters
            // give remaining 9 and the label 6/15.
            if (!originalValue.equals("")) {
                nicknameEt.setText(originalValue);
                nicknameEt.setSelection(originalValue.length());
                currentText = originalValue;
                remaining = 15 - currentText.length();
                countTv.setText(currentText.length() + "/" + 15);
                // Only a prefilled nickname hides the counter; an empty start leaves it visible at
                // 0/15.
                countTv.setVisibility(View.GONE);
            }
            // 设置相应长度
            nicknameEt.setFilters(new InputFilter[]{new MaxLengthInputFilter(30, getContext(), getResources().getString(R.string.number_exceed))});
        } else if (tag.equals("gender")) {
            setLayoutAndTitle(R.layout.activity_input_information_gender, R.string.personal_information_gender);
            maleRb = findViewById(R.id.activity_input_information_genderRB1);
            femaleRb = findViewById(R.id.activity_input_information_genderRB2);
            saveTv = findViewById(R.id.save_tv);
            originalValue = getIntent().getStringExtra("value");

            // The stored gender is matched against the localized man and woman strings; any other
            // value, including empty, leaves both buttons unchecked.
            if (originalValue.equals(getString(R.string.man))) {
                maleRb.setChecked(true);
            } else if (originalValue.equals(getString(R.string.woman))) {
                femaleRb.setChecked(true);
            }
        } else if (tag.equals("jobposition")) {
            // jobposition and position share this layout and occupationEt; they differ in title,
            // hint and the length passed to MaxLengthInputFilter (30 here, 60 for position).
            setLayoutAndTitle(R.layout.activity_input_information_oppucation, R.string.personal_information_oppucation);
            occupationEt = findViewById(R.id.activity_input_information_oppucationET);
            occupationEt.setHint(getString(R.string.please_enter_occupation));
            countTv = findViewById(R.id.count_tv);
            saveTv = findViewById(R.id.save_tv);
            originalValue = getIntent().getStringExtra("value");
            countTv.setText("0" + "/10");

            if (!originalValue.equals("")) {
                occupationEt.setText(originalValue);
                occupationEt.setSelection(originalValue.length());
                currentText = originalValue;
                // The counter limit here is 10, so a 12-character value gives remaining -2 and the
                // label 12/10.
                remaining = 10 - currentText.length();
                countTv.setText(currentText.length() + "/" + 10);
            }
            // Unlike the nickname branch, the counter is hidden whether or not a value was
            // prefilled.
            countTv.setVisibility(View.GONE);
            // 设置相应长度
            occupationEt.setFilters(new InputFilter[]{new MaxLengthInputFilter(30, getContext(), getResources().getString(R.string.number_exceed))});
        } else if (tag.equals("position")) {
            setLayoutAndTitle(R.layout.activity_input_information_oppucation, R.string.personal_information_position);
            occupationEt = findViewById(R.id.activity_input_information_oppucationET);
            occupationEt.setHint(getString(R.string.please_enter_position));
            countTv = findViewById(R.id.count_tv);
            saveTv = findViewById(R.id.save_tv);
            originalValue = getIntent().getStringExtra("value");
            countTv.setText("0" + "/10");

            if (!originalValue.equals("")) {
                occupationEt.setText(originalValue);
                occupationEt.setSelection(originalValue.length());
                currentText = originalValue;
                remaining = 10 - currentText.length();
                countTv.setText(currentText.length() + "/" + 10);
            }
            countTv.setVisibility(View.GONE);
            // 设置相应长度
            occupationEt.setFilters(new InputFilter[]{new MaxLengthInputFilter(60, getContext(), getResources().getString(R.string.number_exceed))});
        } else if (tag.equals("jobcompany")) {
            setLayoutAndTitle(R.layout.activity_input_information_company, R.string.personal_information_company);
            companyEt = findViewById(R.id.activity_input_information_companyET);
            companyEt.setHint(getString(R.string.please_enter_company));
            // This layout's counter has the id category_tv instead of count_tv.
            countTv = findViewById(R.id.category_tv);
            saveTv = findViewById(R.id.save_tv);
            originalValue = getIntent().getStringExtra("value");
            countTv.setText("0" + "/30");

            if (!originalValue.equals("")) {
                companyEt.setText(originalValue);
                companyEt.setSelection(originalValue.length());
                currentText = originalValue;
                remaining = 30 - currentText.length();
                countTv.setText(currentText.length() + "/" + 30);
            }
            countTv.setVisibility(View.GONE);
            // 设置相应长度
            companyEt.setFilters(new InputFilter[]{new MaxLengthInputFilter(60, getContext(), getResources().getString(R.string.number_exceed))});
        } else if (tag.equals("phone")) {
            // The phone branch reuses the favorite layout and title and has no counter; its
            // 15-character bound comes only from the watcher below.
            setLayoutAndTitle(R.layout.activity_input_information_favorite, R.string.personal_information_favoriteplant);
            favoriteEt = findViewById(R.id.activity_input_information_favoriteET);
            originalValue = getIntent().getStringExtra("value");
            saveTv = findViewById(R.id.save_tv);

            if (!originalValue.equals("")) {
                favoriteEt.setText(originalValue);
                favoriteEt.setSelection(originalValue.length());
            }
            favoriteEt.addTextChangedListener(new TextWatcher() {
                // Holds the sequence given to beforeTextChanged; its length is tested after each
                // edit.
                private CharSequence temp;
                private int selectionStart;
                private int selectionEnd;

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    temp = s;
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    selectionStart = favoriteEt.getSelectionStart();
                    selectionEnd = favoriteEt.getSelectionEnd();
                    // More than 15 characters triggers a toast and removes the characters over 15
                    // just before the cursor, e.g. a cursor at 16 deletes index 15.
                    if (temp.length() > 15) {
                        ToastUtils.show(InputInformationActivity.this, getString(R.string.phone_not_exceed));
                        // Pasting 3 characters at the end of a 14-character number leaves 17
                        // characters with the cursor at 17, so delete(15, 17) drops the last two;
                        // typing a 16th character at index 4 puts the cursor at 5 and delete(4, 5)
                        // removes that new character.
                        s.delete(selectionEnd - (s.length() - 15), selectionEnd);
                        // The delete and setText fire this watcher again, but it then sees 15
                        // characters, so the trim does not repeat; the cursor is moved to the end
                        // afterwards.
                        favoriteEt.setText(s);
                        favoriteEt.setSelection(s.length());
                    }
                }
            });
        } else if (tag.equals("optional")) {
            // The register method of the stored user decides between phone and email wording; a
            // null user gives "", and then neither the layout nor the title is set here.
            UserInfoBean userInfo = UserDataManager.Companion.getInstance().getUserInfo2();
            String registerMethod = userInfo == null ? "" : userInfo.getRegisterMethod();//1 邮箱 2手机
            if ("2".equals(registerMethod)) { //1 邮箱 2手机
                setLayoutAndTitle(R.layout.activity_input_information_favorite, R.string.optional_phone);
            } else if ("1".equals(registerMethod)) { //1 邮箱 2手机
                setLayoutAndTitle(R.layout.activity_input_information_favorite, R.string.optional_email);
            }
            optionalEt = findViewById(R.id.activity_input_information_favoriteET);
            originalValue = getIntent().getStringExtra("value");
            saveTv = findViewById(R.id.save_tv);
            // The hint follows the same register-method rule as the title.
            if ("2".equals(registerMethod)) { //1 邮箱 2手机
                optionalEt.setHint(R.string.input_phone);
            } else if ("1".equals(registerMethod)) { //1 邮箱 2手机
                optionalEt.setHint(R.string.input_email);
            }
            if (!originalValue.equals("")) {
                optionalEt.setText(originalValue);
                optionalEt.setSelection(originalValue.length());
            }
            optionalEt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        } else if (tag.equals("introducemyself")) {
            // This layout's EditText carries the careexp id, so introduceEt is found by that id.
            setLayoutAndTitle(R.layout.activity_a_word_introduce_myself, R.string.a_word_introduce_myself);
            introduceEt = findViewById(R.id.activity_input_information_careexpET);
            countTv = findViewById(R.id.category_tv);
            saveTv = findViewById(R.id.save_tv);
            originalValue = getIntent().getStringExtra("value");
            countTv.setText("0" + "/300");

            if (!originalValue.equals("")) {
                introduceEt.setText(originalValue);
                introduceEt.setSelection(originalValue.length());
                currentText = originalValue;
                // The counter limit is 300 while the filter below receives 1000.
                remaining = 300 - currentText.length();
                countTv.setText(currentText.length() + "/" + 300);
            }
            countTv.setVisibility(View.GONE);
            // 设置相应长度
            introduceEt.setFilters(new InputFilter[]{new MaxLengthInputFilter(1000, getContext(), getResources().getString(R.string.number_exceed))});
        } else if (tag.equals("location")) {
            // Location keeps its counter visible and bounds input with the watcher below instead
            // of a filter.
            setLayoutAndTitle(R.layout.activity_input_information_careexp, R.string.personal_information_location);
            careExpEt = findViewById(R.id.activity_input_information_careexpET);
            careExpEt.setHint(getString(R.string.please_enter_city));
            countTv = findViewById(R.id.category_tv);
            saveTv = findViewById(R.id.save_tv);
            originalValue = getIntent().getStringExtra("value");
            countTv.setText("0" + "/30");

            if (!originalValue.equals("")) {
                careExpEt.setText(originalValue);
                careExpEt.setSelection(originalValue.length());
                currentText = originalValue;
                remaining = 30 - currentText.length();
                countTv.setText(currentText.length() + "/" + 30);
            }
            careExpEt.addTextChangedListener(new TextWatcher() {
                private CharSequence temp;
                private int selectionStart;
                private int selectionEnd;

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    temp = s;
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The message is queued, so CountHandler redraws x/30 after this callback
                    // returns, reading careExpEt's text at that time, after any trim below has
                    // run.
                    Message msg = handler.obtainMessage(6);
                    handler.sendMessage(msg);
                    selectionStart = careExpEt.getSelectionStart();
                    selectionEnd = careExpEt.getSelectionEnd();
                    // Over 30 characters triggers the city toast and removes the characters over 30
                    // before the cursor, as in the phone watcher.
                    if (temp.length() > 30) {
                        ToastUtils.show(InputInformationActivity.this, getString(R.string.city));
                        // Pasting 40 characters into an empty field leaves the cursor at 40, so
                        // delete(30, 40) keeps the first 30.
                        s.delete(selectionEnd - (s.length() - 30), selectionEnd);
                        careExpEt.setText(s);
                        careExpEt.setSelection(s.length());
                    }
                }
            });
        } else if (tag.equals("signature")) {
            // Signature shares the location layout and careExpEt but uses a 60 filter and a hidden
            // counter rather than a watcher.
            setLayoutAndTitle(R.layout.activity_input_information_careexp, R.string.personal_information_signature);
            careExpEt = findViewById(R.id.activity_input_information_careexpET);
            careExpEt.setHint(getString(R.string.release_hint));
            countTv = findViewById(R.id.category_tv);
            saveTv = findViewById(R.id.save_tv);
            countTv.setText("0" + "/30");
            originalValue = getIntent().getStringExtra("value");
            if (!originalValue.equals("")) {
                careExpEt.setText(originalValue);
                careExpEt.setSelection(originalValue.length());
                currentText = originalValue;
                remaining = 30 - currentText.length();
                countTv.setText(currentText.length() + "/" + 30);
            }
            countTv.setVisibility(View.GONE);
            // 设置相应长度
            careExpEt.setFilters(new InputFilter[]{new MaxLengthInputFilter(60, getContext(), getResources().getString(R.string.number_exceed))});
        } else if (tag.equals("careexp")) {
            // careexp, winning and profess each show a 300-character counter that is then hidden
            // and pass 1000 to the filter.
            setLayoutAndTitle(R.layout.activity_input_information_careexp, R.string.personal_information_careexp);
            careExpEt = findViewById(R.id.activity_input_information_careexpET);
            countTv = findViewById(R.id.category_tv);
            saveTv = findViewById(R.id.save_tv);
            originalValue = getIntent().getStringExtra("value");
            careExpEt.setHint(getString(R.string.please_enter_professional_experience));
            countTv.setText("0" + "/300");

            if (!originalValue.equals("")) {
                careExpEt.setText(originalValue);
                careExpEt.setSelection(originalValue.length());
                currentText = originalValue;
                remaining = 300 - currentText.length();
                countTv.setText(currentText.length() + "/" + 300);
            }
            countTv.setVisibility(View.GONE);
            // 设置相应长度
            careExpEt.setFilters(new InputFilter[]{new MaxLengthInputFilter(1000, getContext(), getResources().getString(R.string.number_exceed))});
        } else if (tag.equals("winning")) {
            setLayoutAndTitle(R.layout.activity_input_information_winning, R.string.personal_information_winning);
            winningEt = findViewById(R.id.activity_input_information_winningET);
            countTv = findViewById(R.id.category_tv);
            saveTv = findViewById(R.id.save_tv);
            originalValue = getIntent().getStringExtra("value");
            countTv.setText("0" + "/300");

            if (!originalValue.equals("")) {
                winningEt.setText(originalValue);
                winningEt.setSelection(originalValue.length());
                currentText = originalValue;
                remaining = 300 - currentText.length();
                countTv.setText(currentText.length() + "/" + 300);
            }
            countTv.setVisibility(View.GONE);
            // 设置相应长度
            winningEt.setFilters(new InputFilter[]{new MaxLengthInputFilter(1000, getContext(), getResources().getString(R.string.number_exceed))});
        } else if (tag.equals("profess")) {
            setLayoutAndTitle(R.layout.activity_input_information_profess, R.string.personal_information_profess);
            professEt = findViewById(R.id.activity_input_information_professET);
            countTv = findViewById(R.id.category_tv);
            saveTv = findViewById(R.id.save_tv);
            originalValue = getIntent().getStringExtra("value");
            countTv.setText("0" + "/300");

            if (!originalValue.equals("")) {
                professEt.setText(originalValue);
                professEt.setSelection(originalValue.length());
                currentText = originalValue;
                remaining = 300 - currentText.length();
                countTv.setText(currentText.length() + "/" + 300);
            }
            countTv.setVisibility(View.GONE);
            // 设置相应长度
            professEt.setFilters(new InputFilter[]{new MaxLengthInputFilter(1000, getContext(), getResources().getString(R.string.number_exceed))});
        }
        // Runs after every branch, so each tag branch must assign saveTv.
        saveTv.setVisibility(View.GONE);
    }

    /**
     * The left button closes without a result, which Android delivers to the caller as
     * RESULT_CANCELED. The right button returns the value of the field that initView set up for
     * the same tag.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_tv:
                finish();
                break;
            case R.id.right_tv:
                if (tag.equals("nickname")) {
                    finishWithText(nicknameEt);
                    finish();

                } else if (tag.equals("groupName")) {
                    finishWithText(nicknameEt);
                    finish();
                } else if (tag.equals("gender")) {
                    // With neither gender checked the screen closes without a result, so the
                    // caller sees RESULT_CANCELED.
                    if (maleRb.isChecked()) {
                        finishWithResult(getString(R.string.man));
                        finish();
                    } else if (femaleRb.isChecked()) {
                        finishWithResult(getString(R.string.woman));
                        finish();
                    } else {
                        finish();
                    }

                } else if (tag.equals("jobposition")) {
                    finishWithText(occupationEt);
                    finish();

                } else if (tag.equals("position")) {
                    finishWithText(occupationEt);
                    finish();

                } else if (tag.equals("location")) {
                    finishWithText(careExpEt);
                    finish();

                } else if (tag.equals("signature")) {
                    finishWithText(careExpEt);
                    finish();

                } else if (tag.equals("jobcompany")) {
                    finishWithText(companyEt);
                    finish();

                } else if (tag.equals("phone")) {
                    finishWithText(favoriteEt);
                    finish();
                } else if (tag.equals("optional")) {
                    finishWithText(optionalEt);
                    finish();
                } else if (tag.equals("introducemyself")) {
                    finishWithText(introduceEt);
                    finish();

                } else if (tag.equals("careexp")) {
                    finishWithText(careExpEt);
                    finish();

                } else if (tag.equals("winning")) {
                    finishWithText(winningEt);
                    finish();

                } else if (tag.equals("profess")) {
                    finishWithText(professEt);
                    finish();
                }
                break;
        }
    }

    //monitor word limit
    public class CountHandler extends Handler {

        /**
         * Each message number picks a field and limit: 1 to 4 are careExp, winning, profess and
         * introduce at 300, 5 company at 30, 6 careExp at 30, 7 occupation at 10 and 8 nickname.
         * It updates currentText and remaining, turns the counter red when remaining is negative
         * and writes length/limit; 33 characters under case 6 give remaining -3, red text and
         * 33/30.
         */
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    currentText = careExpEt.getText().toString();
                    remaining = 300 - currentText.length();
                    if (remaining < 0) {
                        countTv.setTextColor(Color.RED);
                    } else {
                        // Within the limit the counter returns to the CECECE colour resource, so a
                        // trimmed field loses its red.
                        countTv.setTextColor(getActivity().getResources().getColor(R.color.CECECE));
                    }
                    countTv.setText(currentText.length() + "/" + 300);
                    break;
                case 2:
                    currentText = winningEt.getText().toString();
                    remaining = 300 - currentText.length();
                    if (remaining < 0) {
                        countTv.setTextColor(Color.RED);
                    } else {
                        countTv.setTextColor(getActivity().getResources().getColor(R.color.CECECE));
                    }
                    countTv.setText(currentText.length() + "/" + 300);
                    break;
                case 3:
                    currentText = professEt.getText().toString();
                    remaining = 300 - currentText.length();
                    if (remaining < 0) {
                        countTv.setTextColor(Color.RED);
                    } else {
                        countTv.setTextColor(getActivity().getResources().getColor(R.color.CECECE));
                    }
                    countTv.setText(currentText.length() + "/" + 300);
                    break;
                case 4:
                    currentText = introduceEt.getText().toString();
                    remaining = 300 - currentText.length();
                    if (remaining < 0) {
                        countTv.setTextColor(Color.RED);
                    } else {
                        countTv.setTextColor(getActivity().getResources().getColor(R.color.CECECE));
                    }
                    countTv.setText(currentText.length() + "/" + 300);
                    break;
                case 5:
                    currentText = companyEt.getText().toString();
                    remaining = 30 - currentText.length();
                    if (remaining < 0) {
                        countTv.setTextColor(Color.RED);
                    } else {
                        countTv.setTextColor(getActivity().getResources().getColor(R.color.CECECE));
                    }
                    countTv.setText(currentText.length() + "/" + 30);
                    break;
                case 6:
                    currentText = careExpEt.getText().toString();
                    remaining = 30 - currentText.length();
                    if (remaining < 0) {
                        countTv.setTextColor(Color.RED);
                    } else {
                        countTv.setTextColor(getActivity().getResources().getColor(R.color.CECECE));
                    }
                    countTv.setText(currentText.length() + "/" + 30);
                    break;
                case 7:
                    currentText = occupationEt.getText().toString();
                    remaining = 10 - currentText.length();
                    if (remaining < 0) {
                        countTv.setTextColor(Color.RED);
                    } else {
                        countTv.setTextColor(getActivity().getResources().getColor(R.color.CECECE));
                    }
                    countTv.setText(currentText.length() + "/" + 10);
                    break;
                case 8:
                    currentText = nicknameEt.getText().toString();
                    remaining = 30 - currentText.length();
                    if (remaining < 0) {
                        countTv.setTextColor(Color.RED);
                    } else {
                        countTv.setTextColor(getActivity().getResources().getColor(R.color.CECECE));
                    }
                    countTv.setText(currentText.length() + "/" + 15);
                    break;
                // Any other what value, including 0, clears careExpEt.
                default:
                    careExpEt.setText("");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An exception from initView, such as a missing extra, is printed and the activity stays
        // open with the views set up so far.
        try {
            initView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
