/*
 * Hosts the bank-card binding flow. The intent's bind_from_tag (default 1) and charge amount are
 * read first, and initView puts a BindBankCardFragment built from them into the container. The
 * same tag picks the title and the give-up prompt text. The step field, set from outside through
 * setStep, decides what the back key does. Step 0 pops the fragment back stack, or asks whether to
 * give up when the stack is empty. Step 2 hands back handling to the set-pay-password fragment.
 * Any other step ignores the key. Confirming the give-up dialog finishes the activity.
 */
package com.easemob.redpacketui.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.easemob.redpacketui.R;
import com.easemob.redpacketui.base.BaseActivity;
import com.easemob.redpacketui.ui.fragment.BindBankCardFragment;
import com.easemob.redpacketui.ui.fragment.HintMessageDialog;
import com.easemob.redpacketui.ui.fragment.SetPayPasswordFragment;
import com.easemob.redpacketui.ui.base.RPBaseActivity;
import com.easemob.redpacketui.widget.RPTitleBar;

public class RPBankCardActivity extends RPBaseActivity implements HintMessageDialog.Listener {

    private RPTitleBar titleBar;
    /**
     * Only 0 and 2 get handling in onBackPressed, so while step is 1 or any other value the back
     * key does nothing.
     */
    private int step = 0;
    private int bindFrom = 1;
    private String chargeAmount;

    /**
     * Step 1 also hides the title bar's left layout, so neither the back key nor the left button
     * leads out of that step.
     */
    public void setStep(int i){
        this.step = i;
        titleBar.setLeftLayoutVisibility(i == 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Tags 1 to 5 are mapped below. An absent extra falls back to 1, the add-bank-card case.
        bindFrom = getIntent().getIntExtra("bind_from_tag", 1);
        chargeAmount = getIntent().getStringExtra("extra_charge_amount");
    }

    @Override
    protected void onNetConnected(com.easemob.redpacketui.netstatus.NetworkUtil.NetState netState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.rp_activity_bind_bankcard;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBar = findViewById(R.id.bc_title_bar);
        titleBar.setSubTitle(getString(R.string.subtitle_content));
        setTitle(getTitleText());
        titleBar.setLeftLayoutClickListener(new BankCardBackClickListener(this));

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment bindBankCardFragment = BindBankCardFragment.newInstance(bindFrom, chargeAmount);
        // The first fragment is added without a back-stack entry, so the stack count starts at 0
        // and back goes straight to the give-up dialog until another transaction pushes an entry.
        transaction.add(R.id.bc_fragment_container, bindBankCardFragment, "bind_bank_card");
        transaction.commit();
    }

    public void setTitle(String title){
        // A null or empty title is ignored, so an unmapped tag leaves the layout's title in place.
        if(!TextUtils.isEmpty(title)){
            titleBar.setTitle(title);
        }
    }

    @Override
    protected View getTargetView() {
        return findViewById(R.id.bc_target_layout);
    }

    @Override
    protected void onRetry() {

    }

    @Override
    protected boolean shouldShowLoading() {
        return false;
    }

    @Override
    protected boolean shouldShowErrorPage() {
        return false;
    }

    @Override
    protected BaseActivity.TitleBarOption getActionBarOption() {
        return null;
    }

    /**
     * Tags 1, 2 and 5 give the add-bank-card text, 3 gives set-pay-password and 4 gives
     * recover-password. Any other tag, for example 7, returns an empty string.
     */
    public String getGiveUpText(){
        switch (bindFrom){
            case 1 :
            case 2 :
                return getString(R.string.give_up_add_bankcard);
            case 5:
                return getString(R.string.give_up_add_bankcard);
            case 3:
                return getString(R.string.give_up_set_pay_pwd);
            case 4:
                return getString(R.string.give_up_recover_pwd);
        }
        return "";
    }

    /**
     * Uses the same tag mapping as getGiveUpText. The empty string for an unmapped tag makes
     * setTitle do nothing.
     */
    public String getTitleText(){
        switch (bindFrom){
            case 1 :
            case 2 :
                return getString(R.string.title_add_bankcard);
            case 5:
                return getString(R.string.title_add_bankcard);
            case 3:
                return getString(R.string.title_set_pay_pwd);
            case 4:
                return getString(R.string.title_forget_pay_pwd);
        }
        return "";
    }

    @Override
    public void onConfirm() {
        finish();
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onBackPressed() {
        hideSoftKeyboard();
        switch (step){
            case 0:
                int backStacks = getSupportFragmentManager().getBackStackEntryCount();
                if(backStacks > 0){
                    // The title is reset to the tag's title before the pop, so each popped page
                    // returns to the flow's base title.
                    setTitle(getTitleText());
                    getSupportFragmentManager().popBackStack();
                }else{
                    // The dialog is given the give-up text and the number 102 as its arguments,
                    // and this activity becomes its listener so that onConfirm runs when the user
                    // confirms.
                    HintMessageDialog dialog = HintMessageDialog.newInstance(getGiveUpText(), 102);
                    dialog.setListener(this);
                    dialog.show(getSupportFragmentManager(), "HintMessageDialog");
                }
                break;
            case 2:
                // Looks the fragment up by its tag. If no fragment with that tag exists, back does
                // nothing in this step.
                SetPayPasswordFragment fragment = (SetPayPasswordFragment) getSupportFragmentManager().findFragmentByTag("set_pay_password");
                if(fragment != null){
                    fragment.back();
                }
                break;
        }
    }
}
