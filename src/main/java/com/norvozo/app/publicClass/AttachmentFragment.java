/*
 * A fragment that builds its view in code: a vertical layout with a follow label (only when the
 * "type" argument is 1) above a full-size WebView. The address comes from the "url" argument
 * unless setAttachment already stored one. load() does nothing until the WebView exists, so
 * setAttachment before onCreateView only keeps the address for the view made later. Taps on the
 * label go to the OnFollowListener, and updateFollowState relabels it while it exists.
 */
package com.norvozo.app.publicClass;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.norvozo.app.R;

/**
 * The page of a public class (type 1: its introduction, with a button to follow the teacher) or
 * of one course (type 2: the course's attachment), shown from its address.
 */
public class AttachmentFragment extends Fragment {

    public interface OnFollowListener {
        void onFollowClick();
    }

    private OnFollowListener onFollowListener;
    private TextView follow;
    private WebView webView;
    private String url;

    public static AttachmentFragment newInstance(int type, String url, String classId) {
        AttachmentFragment fragment = new AttachmentFragment();
        // The values go into the arguments Bundle, which the framework keeps when it recreates the
        // fragment, rather than into fields.
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("url", url);
        args.putString("classId", classId);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnFollowListener(OnFollowListener onFollowListener) {
        this.onFollowListener = onFollowListener;
    }

    /** Shows whether the teacher is followed ("1") or not. */
    public void updateFollowState(String followed) {
        // follow stays null for any type but 1 and before onCreateView, so the call then changes
        // nothing.
        if (follow != null) {
            follow.setText("1".equals(followed) ? R.string.followed : R.string.follow);
        }
    }

    /** Shows another course's attachment. */
    public void setAttachment(String attachment) {
        // Keeping the address in url means a later onCreateView loads this attachment instead of
        // the argument's.
        url = attachment;
        load();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        if (getArguments().getInt("type") == 1) {
            follow = new TextView(inflater.getContext());
            follow.setText(R.string.follow);
            follow.setOnClickListener(v -> {
                if (onFollowListener != null) {
                    onFollowListener.onFollowClick();
                }
            });
            root.addView(follow);
        }
        webView = new WebView(inflater.getContext());
        root.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The argument is only a fallback, so an attachment set earlier wins over it.
        if (url == null) {
            url = getArguments().getString("url");
        }
        load();
        return root;
    }

    private void load() {
        // A null or empty address loads nothing, and neither does a call made before the WebView
        // exists.
        if (webView != null && !TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }
}
