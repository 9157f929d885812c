/*
 * Links a DynamicShareToDialog's buttons to SelectConversationActivity: the activity and chosen
 * conversation list are fixed at construction, and a right click hands both to the activity's
 * static dispatchDynamicShare.
 */
package com.norvozo.app.im;

import java.util.List;

public final class SelectConversationDynamicShareListener implements DynamicShareToDialog.OnClickListener {
   public final SelectConversationActivity activity;
   public final List conversations;

   public SelectConversationDynamicShareListener(SelectConversationActivity activity, List conversations) {
      this.activity = activity;
      this.conversations = conversations;
   }

   @Override
   public void onLeftClick() {
      // The shown attach body is empty, so a left click changes nothing.
      DynamicShareUtil.attach(this);
   }

   @Override
   public final void onRightClick() {
      SelectConversationActivity activity = this.activity;
      List conversations = this.conversations;
      SelectConversationActivity.dispatchDynamicShare(activity, conversations);
   }
}
