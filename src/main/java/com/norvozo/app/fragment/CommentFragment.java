/*
 * Lists the comments on a live room page by page, using the room id given at creation, and sends
 * what the user writes as a reply on that room. When the reply succeeds the list is fetched again
 * through refresh, so the new comment shows as the server returns it. When the reply fails, the
 * server's message is shown as a toast.
 */
package com.norvozo.app.fragment;

import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.norvozo.app.beans.ChatroomDetailBean;
import com.norvozo.app.beans.ClassCommentListBean;
import com.norvozo.app.http.net.HttpCallback3;
import com.norvozo.app.http.net.PublicAPIUtils;
import com.norvozo.app.utils.ApiUrls;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * The comments on a live room or video (LiveDetailActivity's second tab, LiveCommentList's
 * items); what the user writes is sent as a comment on the room and the list loads again.
 */
public class CommentFragment extends InputListFragment<ClassCommentListBean> {

    /**
     * Set by the host once the room's detail loads; until then, send uses the room id from the
     * arguments.
     */
    private ChatroomDetailBean detail;

    public static CommentFragment newInstance(String chatroomId) {
        return withArgs(new CommentFragment(), "chatroomId", chatroomId);
    }

    /** The room's detail, once loaded. */
    public void setDetail(ChatroomDetailBean detail) {
        this.detail = detail;
    }

    /** What the input screen returned for this page. */
    public void sendComment(String text, boolean isSend) {
        onInput(text, isSend);
    }

    @Override
    protected void send(String text) {
        // The detail's room id is used when a detail has been set; otherwise the id passed to
        // newInstance is used.
        String chatroomId = detail != null ? detail.getData().getChatroomId() : arg("chatroomId");
        // The null arguments and "1" go to replyComment as they stand.
        PublicAPIUtils.getInstance(getContext()).replyComment(text, chatroomId, null, "1", null, new HttpCallback3() {
            @Override
            public void success(Object bean) {
                refresh();
            }

            @Override
            public void failed(String msg) {
                // The reply can arrive after the fragment has left its activity, when getContext()
                // returns null; the toast is skipped then.
                if (getContext() != null) {
                    Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected int inputRequestCode() {
        // The input screen's result comes back under this code. ChatFragment uses 20 and 22, so 21
        // keeps the comment page's result apart from the chat pages'.
        return 21;
    }

    @Override
    protected String url() {
        return ApiUrls.LIVE_COMMENT_LIST;
    }

    @Override
    protected Map<String, String> params(int page) {
        Map<String, String> params = pageParams(page);
        // Loading always uses the argument's room id, even after a detail has been set.
        params.put("chatroomId", arg("chatroomId"));
        return params;
    }

    @Override
    protected Type itemType() {
        return new TypeToken<List<ClassCommentListBean>>() {
        }.getType();
    }

    @Override
    protected CharSequence rowText(ClassCommentListBean item) {
        // A comment with no member shows its content alone; otherwise it reads "name: content",
        // e.g. "Sam: nice talk".
        return (item.member == null ? "" : item.member.getMemberName() + ": ") + item.content;
    }
}
