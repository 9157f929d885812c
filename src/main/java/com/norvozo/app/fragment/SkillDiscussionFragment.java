package com.norvozo.app.fragment;

import com.google.gson.reflect.TypeToken;
import com.norvozo.app.beans.ClassCommentListBean;
import com.norvozo.app.eventbus.MsgEvent2;
import com.norvozo.app.utils.ApiUrls;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * The discussion of a skill (comment list type "1") or of a task (part type "2": type "3"), newest
 * first; SkillCommentActivity's message 61 (a comment was sent) loads it again. Its other page,
 * the buyers' reviews, is SkillBuyerReviewFragment.
 */
public class SkillDiscussionFragment extends OlderListFragment<ClassCommentListBean> {

    public static SkillDiscussionFragment newInstance(String partId, String partType) {
        return withArgs(new SkillDiscussionFragment(), "partId", partId, "partType", partType);
    }

    /** The COMMENT_LIST type of this page. */
    protected String commentType() {
        return "2".equals(arg("partType")) ? "3" : "1";
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentSent(MsgEvent2 event) {
        if (event.getMsg() == 61) {
            refresh();
        }
    }

    @Override
    protected String url() {
        return ApiUrls.COMMENT_LIST;
    }

    @Override
    protected Map<String, String> params(int page) {
        Map<String, String> params = pageParams(page);
        params.put("partId", arg("partId"));
        params.put("type", commentType());
        return params;
    }

    @Override
    protected Type itemType() {
        return new TypeToken<List<ClassCommentListBean>>() {
        }.getType();
    }

    @Override
    protected CharSequence rowText(ClassCommentListBean item) {
        return (item.member == null ? "" : item.member.getMemberName() + ": ") + item.content;
    }
}
