package com.norvozo.app.fragment;

/**
 * The reviews that buyers of a skill left (comment list type "2").
 */
public class SkillBuyerReviewFragment extends SkillDiscussionFragment {

    public static SkillBuyerReviewFragment newInstance(String partId, String partType) {
        return withArgs(new SkillBuyerReviewFragment(), "partId", partId, "partType", partType);
    }

    @Override
    protected String commentType() {
        return "2";
    }
}
