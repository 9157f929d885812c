package com.norvozo.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.norvozo.app.R;
import com.norvozo.app.utils.ImageLoader;

/**
 * A member's round picture with the small badge of a checked talent ("1") in its corner.
 */
public class YBAvatarImage extends FrameLayout {

    private final CircleImageView photo;
    private final ImageView badge;

    public YBAvatarImage(Context context) {
        this(context, null);
    }

    public YBAvatarImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        photo = new CircleImageView(context);
        addView(photo, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        badge = new ImageView(context);
        badge.setImageResource(R.mipmap.add_vvv);
        int size = getResources().getDimensionPixelSize(android.R.dimen.app_icon_size) / 3;
        addView(badge, new LayoutParams(size, size, Gravity.END | Gravity.BOTTOM));
        badge.setVisibility(GONE);
    }

    /** Shows the picture at the url, with the badge when {@code auth} is "1". */
    public void setAvatar(String url, String auth) {
        ImageLoader.loadImage(getContext(), url, photo);
        badge.setVisibility("1".equals(auth) ? VISIBLE : GONE);
    }

    public void setImage(String url, String auth) {
        setAvatar(url, auth);
    }
}
