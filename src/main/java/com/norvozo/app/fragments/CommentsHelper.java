/*
 * Lists the comments on a chapter in the shared paged list and adds an input bar below it for
 * posting a new one. setChapterInfo must supply the chapter id, type and subtype before the list
 * loads, because both params and send read these fields. A successful post clears the input, hides
 * the keyboard, tells the count listener that one comment was added and refreshes the list.
 * getResultData copies whatever items are loaded at the moment it is called.
 */
package com.norvozo.app.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.google.gson.reflect.TypeToken;
import com.norvozo.app.R;
import com.norvozo.app.beans.ClassCommentListBean;
import com.norvozo.app.fragment.OlderListFragment;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.http.net.JsonCallback;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.KeyboardUtils2;

import org.json.JSONObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The comments on a chapter (ClassCommentsActivity's first tab), with a box to write one: a sent
 * comment reloads the list and tells the count listener that one was added. getResultData hands
 * the comments shown to the screen the user goes back to.
 */
public class CommentsHelper extends OlderListFragment<ClassCommentListBean> {

    public interface CommentCountListener {
        void onCommentCountChanged(boolean isAdd);
    }

    /**
     * Public so the host can reach the input; it is null until onCreateView runs.
     */
    public EditText commentInput;
    private CommentCountListener countListener;
    private PagerAdapter pagerAdapter;
    private String chapterId;
    private String type;
    private String subType;

    public void setCommentCountListener(CommentCountListener listener) {
        this.countListener = listener;
    }

    public void setPagerAdapter(PagerAdapter pagerAdapter) {
        this.pagerAdapter = pagerAdapter;
    }

    public void setChapterInfo(String chapterId, String type, String subType) {
        this.chapterId = chapterId;
        this.type = type;
        this.subType = subType;
    }

    /**
     * Returns a copy, so the caller's list does not change when the fragment later reloads its
     * items.
     */
    public ArrayList<ClassCommentListBean> getResultData() {
        return new ArrayList<>(items);
    }

    @Override
    protected String url() {
        return ApiUrls.CLASS_COMMENT_LIST;
    }

    @Override
    protected Map<String, String> params(int page) {
        // Comments are requested by courseId, with type and subType taken from setChapterInfo.
        Map<String, String> params = pageParams(page);
        params.put("type", type);
        params.put("subType", subType);
        params.put("courseId", chapterId);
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

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle state) {
        LinearLayout page = new LinearLayout(inflater.getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        // The base list gets height 0 and weight 1, so it takes all the height left over and the
        // input bar stays at the bottom.
        page.addView(super.onCreateView(inflater, container, state),
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bar = new LinearLayout(inflater.getContext());
        commentInput = new EditText(inflater.getContext());
        // Width 0 with weight 1 lets the input fill the bar beside the send button.
        bar.addView(commentInput, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(inflater.getContext());
        send.setText(R.string.comment);
        send.setOnClickListener(v -> send());
        bar.addView(send);
        page.addView(bar);
        return page;
    }

    private void send() {
        String content = commentInput.getText().toString().trim();
        // Blank or whitespace-only text is not sent, and nothing is sent once the fragment has no
        // context.
        if (TextUtils.isEmpty(content) || getContext() == null) {
            return;
        }
        Map<String, String> params = new java.util.HashMap<>();
        params.put("token", AppUtils.getToken());
        params.put("courseId", chapterId);
        // Only type goes with the new comment; subType is used when listing but not when sending.
        params.put("type", type);
        params.put("content", content);
        HttpClient.getInstance(getContext()).post(ApiUrls.ADD_COMMENT, params, new JsonCallback() {
            @Override
            public void success(JSONObject json) {
                // This runs only on success, so after a failure the text stays in the box to be
                // sent again.
                commentInput.setText("");
                KeyboardUtils2.hideSoftInput(commentInput.getContext(), commentInput);
                if (countListener != null) {
                    countListener.onCommentCountChanged(true);
                }
                // Reloads the list so the new comment appears; the count listener has already been
                // told before this reload finishes.
                refresh();
            }

            @Override
            public void failed() {
            }
        });
    }
}
