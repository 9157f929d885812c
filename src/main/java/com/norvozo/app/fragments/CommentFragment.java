package com.norvozo.app.fragments;

import com.google.gson.reflect.TypeToken;
import com.norvozo.app.beans.ClassCommentListBean;
import com.norvozo.app.fragment.OlderListFragment;
import com.norvozo.app.utils.ApiUrls;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * The comments on a public class (PublicClassDetailActivity's third tab): type 1 a class, with
 * the class's id.
 */
public class CommentFragment extends OlderListFragment<ClassCommentListBean> {

    public static CommentFragment newInstance(int type, String classId) {
        return withArgs(new CommentFragment(), "type", String.valueOf(type), "classId", classId);
    }

    @Override
    protected String url() {
        return ApiUrls.CLASS_COMMENT_LIST;
    }

    @Override
    protected Map<String, String> params(int page) {
        Map<String, String> params = pageParams(page);
        params.put("type", arg("type"));
        params.put("classId", arg("classId"));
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
