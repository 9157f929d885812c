/*
 * Builds the three member list pages for MemberManageDialog, with types 1, 2 and 3 in that order.
 * All three share the dialog's reloadAction and specialUserCheck. As a () -> ArrayList function,
 * each call creates fresh views.
 */
package com.norvozo.app.business.videointerview.membermanage

import android.content.Context

class MemberListViewsFactory constructor(
    private val context: Context,
    private val dialog: MemberManageDialog
) : () -> ArrayList<MembersListView> {
    override fun invoke(): ArrayList<MembersListView> {
        val views = ArrayList<MembersListView>()

        val v1 = MembersListView(context)
        v1.refreshAct = dialog.reloadAction
        v1.hasCandidate = dialog.specialUserCheck
        // Position 0 holds type 1, position 1 holds type 2 and position 2 holds type 3.
        v1.setType(1)
        views.add(v1)

        val v2 = MembersListView(context)
        v2.refreshAct = dialog.reloadAction
        v2.hasCandidate = dialog.specialUserCheck
        v2.setType(2)
        views.add(v2)

        val v3 = MembersListView(context)
        v3.refreshAct = dialog.reloadAction
        v3.hasCandidate = dialog.specialUserCheck
        v3.setType(3)
        views.add(v3)

        return views
    }
}
