package com.norvozo.app.activitys;

import android.app.Activity;
import android.os.Bundle;

import com.norvozo.app.eventbus.MsgEvent;

/**
 * Edits a skill already sent (AuditingReviewActivity opens it with "SkillID"): the publishing form
 * of SendTopticActivity2, filled from the skill's detail, whose next step NewSkillIden takes as an
 * update (mode "2") and closes this screen (instance) when done.
 */
public class UpdateTopticActivity extends SendTopticActivity2 {

    /** The screen while it is open. */
    public static Activity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        MsgEvent load = new MsgEvent(212);
        load.setSkillId(getIntent().getStringExtra("SkillID"));
        eventMessage(load);
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
