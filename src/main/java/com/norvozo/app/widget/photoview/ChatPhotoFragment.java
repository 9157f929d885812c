/*
 * Builds a black frame holding one chat picture, chosen by index from a list given at creation,
 * plus a centred play mark for video entries. The index is also saved in the arguments, but the
 * list lives only in a field. When the system recreates the fragment the field is empty, so the
 * list is taken from the pager activity's static list instead. A tap on the picture finishes the
 * hosting activity, and a long press passes the chosen address and index to the listener.
 */
package com.norvozo.app.widget.photoview;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.norvozo.app.beans.ChatPicsBean;
import com.norvozo.app.utils.ImageLoader;
import com.norvozo.app.widget.DialogItemList;

import java.util.List;

/**
 * One picture or video of a chat's picture pager: the picture fitted to the screen, a video with
 * a play mark that opens it in a player. A tap closes the pager; a long press tells the listener
 * the picture's address.
 */
public class ChatPhotoFragment extends Fragment {

    private int position;
    private List<ChatPicsBean> pics;
    private DialogItemList.OnImageLongClickListener<String> longClickListener;

    public static ChatPhotoFragment newInstance(int position, List<ChatPicsBean> pics, boolean video) {
        ChatPhotoFragment fragment = new ChatPhotoFragment();
        fragment.position = position;
        fragment.pics = pics;
        Bundle args = new Bundle();
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnImageLongClickListener(DialogItemList.OnImageLongClickListener<String> listener) {
        longClickListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle state) {
        FrameLayout box = new FrameLayout(inflater.getContext());
        box.setBackgroundColor(0xFF000000);
        if (pics == null && getArguments() != null) {
            // Made again by the system for a recreated pager: its place comes from the arguments,
            // its pictures from the pager's list.
            position = getArguments().getInt("position");
            pics = ImagePagerForChatActivity.chatPics;
        }
        // An index past the end of the list, or no list at all, gives just the empty black frame
        // instead of an out-of-range error.
        if (pics == null || position >= pics.size()) {
            return box;
        }
        ChatPicsBean pic = pics.get(position);
        // The address prefers a local file, then the remote address, then the image address. With
        // an empty local address and a set remote one, the remote one is used.
        String url = !TextUtils.isEmpty(pic.getLocalUrl()) ? pic.getLocalUrl()
                : !TextUtils.isEmpty(pic.getRemoteUrl()) ? pic.getRemoteUrl() : pic.getImageUrl();
        ImageView image = new ImageView(inflater.getContext());
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // A bitmap already held in the entry is shown directly, skipping the loader.
        if (pic.getBitmap() != null) {
            image.setImageBitmap(pic.getBitmap());
        } else {
            ImageLoader.loadImage(inflater.getContext(), url, image);
        }
        box.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        image.setOnClickListener(v -> {
            if (getActivity() != null) {
                getActivity().finish();
            }
        });
        image.setOnLongClickListener(v -> {
            if (longClickListener != null) {
                longClickListener.onImageLongClick(v, url, position);
            }
            // Returning true consumes the long press, so the click that would finish the activity
            // does not also run.
            return true;
        });
        // The play mark appears only for entries of type "VIDEO" that have a video address. A tap
        // on it asks the system for an app that plays that address as video.
        if ("VIDEO".equals(pic.getType()) && !TextUtils.isEmpty(pic.getVideo())) {
            TextView play = new TextView(inflater.getContext());
            play.setText("▶");
            play.setTextSize(48);
            play.setTextColor(0xFFFFFFFF);
            play.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(Uri.parse(pic.getVideo()), "video/*")));
            box.addView(play, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        return box;
    }
}
