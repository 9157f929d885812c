/*
 * Links a LiveShareToDialog's buttons to SelectConversationActivity: the activity and chosen
 * conversation list are fixed at construction, and a right click hands both to the activity's
 * static dispatchLiveShare.
 */
package com.norvozo.app.im;

import java.util.List;

public final class SelectConversationLiveShareListener implements LiveShareToDialog.OnClickListener {
   public final SelectConversationActivity activity;
   public final List conversations;

   public SelectConversationLiveShareListener(SelectConversationActivity activity, List conversations) {
      this.activity = activity;
      this.conversations = conversations;
   }

   @Override
   public void onLeftClick() {
      // The shown attach body is empty, so a left click changes nothing.
      LiveShareUtil.attach(this);
   }

   @Override
   public final void onRightClick() {
      SelectConversationActivity activity = this.activity;
      List conversations = this.conversations;
      SelectConversationActivity.dispatchLiveShare(activity, conversations);
   }
}
