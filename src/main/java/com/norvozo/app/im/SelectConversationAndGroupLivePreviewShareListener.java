/*
 * Links a LivePreviewShareToDialog's buttons to SelectConversationAndGroupActivity: the activity
 * and chosen conversation list are fixed at construction, and a right click hands both to the
 * activity's static sendLivePreviewShareAction.
 */
package com.norvozo.app.im;

import java.util.List;

public final class SelectConversationAndGroupLivePreviewShareListener implements LivePreviewShareToDialog.OnClickListener {
   public final SelectConversationAndGroupActivity activity;
   public final List conversations;

   public SelectConversationAndGroupLivePreviewShareListener(SelectConversationAndGroupActivity activity, List conversations) {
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
      SelectConversationAndGroupActivity activity = this.activity;
      List conversations = this.conversations;
      SelectConversationAndGroupActivity.sendLivePreviewShareAction(activity, conversations);
   }
}
