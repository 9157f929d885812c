/*
 * Turns the two buttons of the home-page share dialog into actions. The constructor captures the
 * chosen conversations, the share model, the view model and the activity. The right button hands
 * all four, unchanged, to the static SelectConversationViewModel.forwardHomePage. The left button
 * passes this listener itself to HomePageShareUtil.attach.
 */
package com.norvozo.app.im.viewmodel;

import android.app.Activity;

import com.norvozo.app.im.HomePageShareToDialog;
import com.norvozo.app.im.HomePageShareUtil;
import com.tool.common.entity.HomePageShareModel;

import java.util.List;

public final class HomePageShareClickListener implements HomePageShareToDialog.OnClickListener {
    public final Activity activity;
    public final List conversations;
    public final SelectConversationViewModel viewModel;
    public final HomePageShareModel shareModel;

    public HomePageShareClickListener(List list, HomePageShareModel homePageShareModel, SelectConversationViewModel selectConversationViewModel, Activity activity) {
        this.conversations = list;
        this.shareModel = homePageShareModel;
        this.viewModel = selectConversationViewModel;
        this.activity = activity;
    }

    @Override
    public void onLeftClick() {
        HomePageShareUtil.attach(this);
    }

    @Override
    public final void onRightClick() {
        SelectConversationViewModel.forwardHomePage(this.conversations, this.shareModel, this.viewModel, this.activity);
    }
}
