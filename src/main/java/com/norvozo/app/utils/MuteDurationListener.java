/*
 * Turns the position chosen in the mute-duration list into a mute request for the selected member
 * in the room.
 */
package com.norvozo.app.utils;

import com.norvozo.app.http.net.PublicAPIUtils;

class MuteDurationListener implements DialogUtils.ItemSelectListener{
    private final MuteOptionClickListener outer;
    MuteDurationListener(MuteOptionClickListener outer) {
        this.outer = outer;
    }
    @Override
    public void onSelect(int p) {
        // The zero-based position is sent plus one, so the first entry goes out as "1".
        PublicAPIUtils.getInstance(outer.activity).muteMember(outer.roomId, outer.userInfo.getData().getMemberId(), String.valueOf(p + 1), new EmptyRequestCallback(this));
    }
}
