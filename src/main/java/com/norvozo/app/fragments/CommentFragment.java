package com.norvozo.app.fragments;

import com.google.gson.reflect.TypeToken;
import com.norvozo.app.beans.ClassCommentListBean;
import com.norvozo.app.fragment.OlderListFragment;
import com.norvozo.app.utils.ApiUrls;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * The comments on a public class (type 1, PublicClassDetailActivity's third tab) or on one of its
 * courses (type 2, with the course's id; setCourseId turns to another course).
 */
public class CommentFragment extends OlderListFragment<ClassCommentListBean> {

    public static CommentFragment newInstance(int type, String id) {
        return withArgs(new CommentFragment(), "type", String.valueOf(type), "id", id);
    }

    /** Shows the comments on this course. */
    public void setCourseId(String courseId) {
        getArguments().putString("id", courseId);
        refresh();
    }

    @Override
    protected String url() {
        return ApiUrls.CLASS_COMMENT_LIST;
    }

    @Override
    protected Map<String, String> params(int page) {
        Map<String, String> params = pageParams(page);
        params.put("type", arg("type"));
        params.put("2".equals(arg("type")) ? "courseId" : "classId", arg("id"));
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
