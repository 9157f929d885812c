/*
 * Turns the two buttons of the dynamic-topic share dialog into actions. The constructor captures
 * the chosen conversations, the share model, the view model and the activity. The right button
 * hands all four, unchanged, to the static SelectConversationViewModel.forwardDynamicTopic. The
 * left button passes this listener itself to DynamicTopicShareUtil.attach.
 */
package com.norvozo.app.im.viewmodel;

import android.app.Activity;

import com.norvozo.app.im.DynamicTopicShareToDialog;
import com.norvozo.app.im.DynamicTopicShareUtil;
import com.tool.common.entity.DynamicTopicShareModel;

import java.util.List;

public final class DynamicTopicShareClickListener implements DynamicTopicShareToDialog.OnClickListener {
    public final Activity activity;
    public final List conversations;
    public final SelectConversationViewModel viewModel;
    public final DynamicTopicShareModel shareModel;

    public DynamicTopicShareClickListener(List list, DynamicTopicShareModel dynamicTopicShareModel, SelectConversationViewModel selectConversationViewModel, Activity activity) {
        this.conversations = list;
        this.shareModel = dynamicTopicShareModel;
        this.viewModel = selectConversationViewModel;
        this.activity = activity;
    }

    @Override
    public void onLeftClick() {
        DynamicTopicShareUtil.attach(this);
    }

    @Override
    public final void onRightClick() {
        SelectConversationViewModel.forwardDynamicTopic(this.conversations, this.shareModel, this.viewModel, this.activity);
    }
}
