/*
 * Links a LivePreviewShareToDialog's buttons to SelectConversationActivity: the activity and
 * chosen conversation list are fixed at construction, and a right click hands both to the
 * activity's static dispatchLivePreviewShare.
 */
package com.norvozo.app.im;

import java.util.List;

public final class SelectConversationLivePreviewShareListener implements LivePreviewShareToDialog.OnClickListener {
   public final SelectConversationActivity activity;
   public final List conversations;

   public SelectConversationLivePreviewShareListener(SelectConversationActivity activity, List conversations) {
      this.activity = activity;
      this.conversations = conversations;
   }

   @Override
   public void onLeftClick() {
      // The shown attach body is empty, so a left click changes nothing.
      LivePreviewShareUtil.attach(this);
   }

   @Override
   public final void onRightClick() {
      SelectConversationActivity activity = this.activity;
      List conversations = this.conversations;
      SelectConversationActivity.dispatchLivePreviewShare(activity, conversations);
   }
}
