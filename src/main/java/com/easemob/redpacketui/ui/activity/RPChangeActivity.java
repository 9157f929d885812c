/*
 * Hosts the small-change screens and their shared title bar and progress bar. If the intent's
 * extra_from_type equals "from_send_packet", the flow starts with an identity-verification
 * fragment and the dark-on-white title style. Otherwise it starts with a ChangeFragment built from
 * the parcelled money_info. Fragments then adjust the screen through setTitle, setLightStyle,
 * setRightImageVisible and showProgress or hideProgress. The back key unwinds the back stack one
 * level at a time and restores the matching title. At the last level it checks two static refresh
 * flags to decide whether to reload the change fragment.
 */
package com.easemob.redpacketui.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.easemob.redpacketsdk.bean.RedPacketInfo;
import com.easemob.redpacketui.R;
import com.easemob.redpacketui.base.BaseActivity;
import com.easemob.redpacketui.ui.fragment.ChangeFragment;
import com.easemob.redpacketui.ui.fragment.VerifyIdentityFragment;
import com.easemob.redpacketui.ui.base.RPBaseActivity;
import com.easemob.redpacketui.widget.RPTitleBar;

public class RPChangeActivity extends RPBaseActivity {

    private RPTitleBar titleBar;
    private ProgressBar progressBar;
    private RedPacketInfo redPacketInfo;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Null if the extra is absent. It is handed to ChangeFragment unchanged.
        redPacketInfo = getIntent().getParcelableExtra("money_info");
    }

    @Override
    protected void onNetConnected(com.easemob.redpacketui.netstatus.NetworkUtil.NetState netState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.rp_activity_change;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        progressBar = (ProgressBar) findViewById(R.id.progressBar1);
        titleBar = findViewById(R.id.change_title_bar);
        titleBar.setSubTitle(getString(R.string.subtitle_content));
        // The right image starts hidden. setRightImageVisible shows it later.
        titleBar.setRightImageLayoutVisibility(View.GONE);
        titleBar.setLeftLayoutClickListener(new ChangeBackClickListener(this));
        titleBar.setRightImageLayoutClickListener(new ChangeRightClickListener(this));

        // hasExtra is checked first. Any other value takes the change-fragment path.
        if(getIntent().hasExtra("extra_from_type") && getIntent().getStringExtra("extra_from_type").equals("from_send_packet")){
            setTitle(context.getString(R.string.verify_identity));
            setLightStyle(false);
            //从发红包页进入时先验证身份
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // The verification fragment is added under its own tag with arguments 0 and an empty
            // string. No fragment tagged "tag_change" is added on this path.
            Fragment changeFragment = VerifyIdentityFragment.newInstance(0,"");
            transaction.add(R.id.change_fragment_container, changeFragment, "tag_verify_identity");
            transaction.commit();
        }else{
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            Fragment changeFragment = ChangeFragment.newInstance(redPacketInfo);
            transaction.add(R.id.change_fragment_container, changeFragment, "tag_change");
            transaction.commit();
        }
    }

    public void setTitle(String title){
        if(!TextUtils.isEmpty(title)){
            titleBar.setTitle(title);
        }
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    public void setRightImageVisible(boolean visible){
        if(visible){
            titleBar.setRightImageLayoutVisibility(View.VISIBLE);
        }else{
            titleBar.setRightImageLayoutVisibility(View.GONE);
        }
    }

    @Override
    protected void onRetry() {

    }

    /**
     * true gives the red bar with a yellow arrow and the matching title colours. false gives the
     * white bar with a black arrow and black text.
     */
    public void setLightStyle(boolean isWhite){
        if(isWhite){
            titleBar.setLeftImageResource(R.drawable.rp_back_arrow_yellow);
            titleBar.setTitleColor(ContextCompat.getColor(context, R.color.title_color));
            titleBar.setSubTitleColor(ContextCompat.getColor(context, R.color.title_transparent_color));
            titleBar.setBackgroundColor(ContextCompat.getColor(context, R.color.top_red_color));
        }else{
            titleBar.setLeftImageResource(R.drawable.rp_back_arrow_black);
            titleBar.setTitleColor(ContextCompat.getColor(context, R.color.text_all_black));
            titleBar.setSubTitleColor(ContextCompat.getColor(context, R.color.text_transparent_black));
            titleBar.setBackgroundColor(ContextCompat.getColor(context, R.color.background_white));
        }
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
     * Acts only on a VISIBLE bar, so an INVISIBLE bar is left as it is. showProgress likewise acts
     * only on a GONE bar.
     */
    public void hideProgress(){
        if(progressBar.getVisibility() == View.VISIBLE){
            progressBar.setVisibility(View.GONE);
        }
    }
    
    public void showProgress(){
        if(progressBar.getVisibility() == View.GONE){
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        hideSoftKeyboard();
        // Counts above 2 match neither branch below, so back then does nothing.
        int stackCount = getSupportFragmentManager().getBackStackEntryCount();
        if(stackCount > 0){
            // At a count of 1, the change page's look is restored (no right image, red style,
            // small-change title) before popBackStack() runs.
            if(getSupportFragmentManager().getBackStackEntryCount() == 1){

                setRightImageVisible(false);
                setLightStyle(true);
                setTitle(getString(R.string.title_small_change));

                getSupportFragmentManager().popBackStack();

                // The change fragment is refreshed only when both flags are true. ChangeFragment's
                // flag is cleared whenever it is set, even if the verification flag is false.
                if(ChangeFragment.needRefresh){
                    ChangeFragment.needRefresh = false;
                    if(VerifyIdentityFragment.needRefresh){
                        VerifyIdentityFragment.needRefresh = false;
                        // Found by the tag given in initView. If no fragment has that tag, the
                        // refresh is skipped.
                        ChangeFragment changeFragment = (ChangeFragment) getSupportFragmentManager().findFragmentByTag("tag_change");
                        if(changeFragment != null){
                            changeFragment.refresh();
                        }
                    }
                }
            }else if(getSupportFragmentManager().getBackStackEntryCount() == 2){
                // With two entries, one pop goes back to the withdraw page, so its title is
                // restored first.
                setTitle(getString(R.string.title_change_withdraw));
                getSupportFragmentManager().popBackStack();
            }
        }else{
            // With an empty back stack, back closes the activity on either starting path.
            finish();
        }
    }
}
