/*
 * Starts a join-group request from the result of a group-info lookup. When the first result
 * succeeds, it asks V2TIMManager to join groupId with an empty message and hands the looked-up
 * groupInfo to JoinGroupResultCallback. There is no caller callback: every failure here ends in a
 * toast. The later join callbacks read followUpText, startChat and groupId back from this object.
 */
package com.norvozo.app.im;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tool.common.util.ToastUtils;

import java.util.List;

class JoinGroupCallback implements V2TIMValueCallback<List<V2TIMGroupInfoResult>> {

    final String groupId;
    final String followUpText;
    final boolean startChat;
    final String errorMessage;

    JoinGroupCallback(String groupId, String followUpText, boolean startChat, String errorMessage) {
        this.groupId = groupId;
        this.followUpText = followUpText;
        this.startChat = startChat;
        this.errorMessage = errorMessage;
    }

    @Override
    public void onSuccess(List<V2TIMGroupInfoResult> v2TIMGroupInfoResults) {
        // success is set only when the join request was issued. Every other case, including a null
        // or empty list, falls through to the toast below.
        boolean success = false;
        String kick = "";
        if (v2TIMGroupInfoResults != null && v2TIMGroupInfoResults.size() > 0) {
            V2TIMGroupInfoResult groupResult = v2TIMGroupInfoResults.get(0);
            if (groupResult.getResultCode() == 0) {// 获取群资料成功，申请入群
                success=true;
                V2TIMGroupInfo groupInfo = groupResult.getGroupInfo();

                V2TIMManager.getInstance().joinGroup(groupId, "", new JoinGroupResultCallback(this,groupInfo));
            }else if(groupResult.getResultCode() == 10007){//没有加入该群的权限
                kick="您没有加入该群权限";
            }
        }
        if(!success){
            // Example: result code 10007 sets kick, so its fixed message is shown. Any other
            // nonzero code, or an empty list, leaves kick empty and shows errorMessage.
            String err=TextUtils.isEmpty(kick)?errorMessage:kick;
            ToastUtils.show(err);
        }
    }

    @Override
    public void onError(int code, String desc) {
        // The SDK code and desc are dropped. The user sees only errorMessage.
        ToastUtils.show(errorMessage);
    }
}
