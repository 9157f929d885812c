/*
 * Collects a PayPal account name and e-mail on the layout shared with the Alipay card form,
 * relabelling its fields and button for this use. On confirm it checks both values and hands them
 * back to the calling screen as the activity result.
 */
package com.norvozo.app.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.norvozo.app.R;
import com.norvozo.app.utils.AppUtils;

/**
 * The PayPal account to withdraw to: the member enters the account's name and e-mail, and the
 * withdrawal screen gets both back (result code 1, extras payPalName and payPalEmail).
 */
public class payPalManagerActivity extends BaseActivity implements View.OnClickListener {

    private EditText nameEdit, emailEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Alipay card layout is reused as it is: its person field holds the name and its
        // number field holds the e-mail, so the hints and the button text are set below in code.
        setContentLayout(R.layout.activity_add_alipay_card);
        setTitleText(R.string.paypal_account);
        nameEdit = findViewById(R.id.add_person_et);
        emailEdit = findViewById(R.id.add_no_et);
        nameEdit.setHint(R.string.Please_enter_the_name);
        emailEdit.setHint(R.string.please_enter_your_email);
        TextView submitButton = findViewById(R.id.add_card_btn);
        submitButton.setText(R.string.confirm);
        submitButton.setOnClickListener(this);
        getLeft().setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Closing from left_tv never calls setResult, so the caller gets RESULT_CANCELED (0)
            // with no extras instead of code 1.
            case R.id.left_tv:
                finish();
                break;
            case R.id.add_card_btn:
                String name = nameEdit.getText().toString().trim();
                String email = emailEdit.getText().toString().trim();
                // Both values were trimmed, so a name of only spaces counts as empty. The name is
                // checked before the e-mail, and each failure shows its own hint as a toast and
                // keeps the screen open.
                if (name.isEmpty()) {
                    Toast.makeText(this, R.string.Please_enter_the_name, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!AppUtils.isValidEmail(email)) {
                    Toast.makeText(this, R.string.please_enter_your_email, Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent data = new Intent();
                data.putExtra("payPalName", name);
                data.putExtra("payPalEmail", email);
                // The code is the literal 1, not RESULT_OK (-1), so the caller has to compare
                // against 1.
                setResult(1, data);
                finish();
                break;
        }
    }
}
