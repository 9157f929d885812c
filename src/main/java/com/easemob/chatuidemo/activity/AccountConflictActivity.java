/*
 * Handles forced sign-outs when the account is logged in elsewhere (conflict) or removed, by
 * showing a blocking dialog that leads to LoginActivity. The intent extras "conflict" and
 * "account_removed", read in onCreate and onNewIntent, choose which dialog appears. Conflict is
 * checked first. Flags stop the same dialog from opening twice in one instance.
 * onSaveInstanceState stores whether a dialog was shown, so a recreated activity skips the dialog
 * and opens login directly. Confirming either dialog finishes the activity, sets
 * HomeActivity.needRefresh and opens login.
 */
package com.easemob.chatuidemo.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.easemob.applib.controller.HXSDKHelper;
import com.hyphenate.EMCallBack;
import com.norvozo.app.R;
import com.norvozo.app.activitys.HomeActivity;
import com.norvozo.app.eventbus.MsgEvent;
import com.norvozo.app.personalcenter.LoginActivity;
import com.norvozo.app.user.UserDataManager;
import com.norvozo.app.utils.DialogUtils;
import com.norvozo.app.utils.PopupDialog;
import com.norvozo.app.utils.PreferenceStore;

/**
 * 所有下线的通知,重新登录
 *
 */
public class AccountConflictActivity extends com.norvozo.app.activitys.BaseActivity {
    protected static final String TAG = "MainActivity";


    /**
     * Set to true only after the conflict dialog is built. It is saved in instance state, so
     * recreation goes straight to login.
     */
    public boolean isConflict = false;

    /**
     * Becomes true only after the removed dialog is shown. A failed show leaves it false, so
     * recreation does not skip to login.
     */
    private boolean isCurrentAccountRemoved = false;

    private PopupDialog dialog;

    private AlertDialog.Builder accountRemovedBuilder;

    /**
     * Set at the start of showConflictDialog, before any dialog appears. Later conflict intents
     * are then ignored even if the dialog failed.
     */
    private boolean isConflictDialogShow;

    private boolean isAccountRemovedDialogShow;

    /**
     * 显示帐号冲突提示框
     */
    private void ModifyRemarkInfo1() {

        // The dialog is not cancelable, so only its confirm button leaves this screen. That button
        // finishes the activity, marks the home screen for refresh and starts login with 1.
        dialog = DialogUtils.getInstance().showAuthenticationDialog(getActivity(),
                getActivity().getString(R.string.connect_conflict),
                getActivity().getString(R.string.ok), new DialogUtils.ActionListener() {
                    @Override
                    public void onEnter() {
                        {
                            finish();
                            HomeActivity.needRefresh = true;
                            LoginActivity.start(getContext(), 1);
                        }
                    }

                });
        dialog.setCancelable(false);
    }

    /**
     * 帐号被移除的dialog
     */
    private void showAccountRemovedDialog() {
        isAccountRemovedDialogShow = true;
        // Signs out of the chat SDK, with no callback, before any dialog is shown.
        HXSDKHelper.getInstance().logout(true,null);
        String st5 = getResources().getString(R.string.Remove_the_notification);
        // The dialog is skipped while the activity is finishing, and any exception while showing
        // it is swallowed.
        if (!isFinishing()) {
            try {
                if (accountRemovedBuilder == null){
                    accountRemovedBuilder = new AlertDialog.Builder(AccountConflictActivity.this);

                }
                accountRemovedBuilder.setTitle(st5);
                accountRemovedBuilder.setMessage(R.string.em_user_remove);
                accountRemovedBuilder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        // Clears the builder so that a later removal builds a new one.
                        accountRemovedBuilder = null;
                        finish();
                        HomeActivity.needRefresh = true;
                        LoginActivity.start(getActivity(), 1);
                      }
                });
                accountRemovedBuilder.setCancelable(false);
                accountRemovedBuilder.create().show();
                isCurrentAccountRemoved = true;
            } catch (Exception e) {
            }
        }

    }

    /**
     * 显示帐号在别处登录dialog
     */
    private void showConflictDialog() {
        // Clears local user data and then posts a MsgEvent with value 0. The SDK logout follows,
        // and the dialog does not wait for its callbacks.
        UserDataManager.Companion.getInstance().logout();

        //首先 用户退出
        MsgEvent msgEvent = new MsgEvent();
        msgEvent.setMsg(0);
        eventBus.post(msgEvent);

        //退出登录删除推荐邀请数据
        PreferenceStore instance = PreferenceStore.getInstance(this);
        // Removes the stored "invite" entry as part of signing out.
        instance.remove("invite");

        isConflictDialogShow = true;
        HXSDKHelper.getInstance().logout(false, new EMCallBack() {

            @Override
            public void onSuccess() {

            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int code, String message) {

            }
        });
        if (!isFinishing()) {
            // 防止activity not running时弹dialog抛出异常
            try {
                ModifyRemarkInfo1();
                isConflict = true;
            } catch (Exception e) {
            }
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation, account removal is checked before conflict. Either case finishes this
        // screen and opens LoginActivity without a dialog.
        if (savedInstanceState != null && savedInstanceState.getBoolean("account_removed", false)) {
            HXSDKHelper.getInstance().logout(true, null);
            finish();
            HomeActivity.needRefresh = true;
            startActivity(new Intent(AccountConflictActivity.this, LoginActivity.class));
            return;
        } else if (savedInstanceState != null && savedInstanceState.getBoolean("isConflict", false)) {
            finish();
            HomeActivity.needRefresh = true;
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }

        // 帐号冲突或被移除时弹出提示
        if (getIntent().getBooleanExtra("conflict", false) && !isConflictDialogShow) {
            showConflictDialog();
        } else if (getIntent().getBooleanExtra("account_removed", false) && !isAccountRemovedDialogShow) {
            showAccountRemovedDialog();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // 帐号冲突或被移除时弹出提示
        if (intent.getBooleanExtra("conflict", false) && !isConflictDialogShow) {
            showConflictDialog();
        } else if (intent.getBooleanExtra("account_removed", false) && !isAccountRemovedDialogShow) {
            showAccountRemovedDialog();
        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Both flags are saved so that onCreate can take the recreation path instead of showing
        // the dialog again.
        outState.putBoolean("isConflict", isConflict);
        outState.putBoolean("account_removed", isCurrentAccountRemoved);
        super.onSaveInstanceState(outState);
    }

}
