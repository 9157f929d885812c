/*
 * Handles the result of creating a group. On failure it passes the code and text to callback. On
 * success it serializes a group_create tip with Gson and sends it to groupId through
 * ContactPresenter. The final report comes from CreateGroupTipsCallback, which reads callback and
 * groupInfo back from this object, so callback hears of success only after the tip send finishes.
 */
package com.norvozo.app.im;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.norvozo.app.R;
import com.tencent.qcloud.tuicore.ServiceInitializer;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuicontact.TUIContactConstants;
import com.tencent.qcloud.tuikit.tuicontact.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuicontact.bean.MessageCustom;
import com.tencent.qcloud.tuikit.tuicontact.presenter.ContactPresenter;
import com.tool.common.entity.interfaces.GPCallbackData;

class CreateGroupCallback extends IUIKitCallback<String> {
    final String groupId;
    final GPCallbackData callback;
    final GroupInfo groupInfo;

    CreateGroupCallback(String groupId, GPCallbackData callback, GroupInfo groupInfo) {
        this.groupId = groupId;
        this.callback = callback;
        this.groupInfo = groupInfo;
    }

    @Override
    public void onError(int code, String desc, String data) {
        callback.onError(code, desc);
    }

    @Override
    public void onError(String module, int code, String desc) {
        // Code 10004 gets a fixed message about the group name being too long in place of desc.
        // Every other code passes desc through unchanged.
        if (code == 10004) {
            callback.onError(code, "创建失败，群名称过长");
        } else {
            callback.onError(code, desc);
        }
    }

    @Override
    public void onSuccess(String data) {
        Gson gson = new GsonBuilder()
                .disableHtmlEscaping() //default is true
                .create();
        MessageCustom custom = new MessageCustom();
        custom.version = TUIContactConstants.version;
        custom.businessID = "group_create";
        // Falls back to the login user ID when the nickname is null or empty.
        custom.opUser = TextUtils.isEmpty(TUILogin.getNickName()) ? TUILogin.getLoginUser() : TUILogin.getNickName();
        custom.content = ServiceInitializer.getAppContext().getString(R.string.create_group);
        String data_json = gson.toJson(custom);
        ContactPresenter presenter = new ContactPresenter();
        // The tip is sent only after creation has succeeded, and the caller's success report waits
        // for this send to finish.
        presenter.sendGroupTipsMessage(groupId, data_json, new CreateGroupTipsCallback(this));
    }
}
