/*
 * Builds the pages of a ViewPager of invitation posters, one for each template of the invitation
 * given at construction. Each page is a FrameLayout made in code: the template image loaded to
 * fit, with the invite code in black text laid over its bottom centre. A page is added to the
 * container when the pager asks for it and removed when the pager drops it. The page view itself
 * is the key that the pager matches against.
 */
package com.norvozo.app.invitation;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.norvozo.app.beans.InvitationBean;
import com.norvozo.app.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The invitation posters to choose from: one page a template picture, with the inviter's code
 * at its foot; page i is template i of the invitation.
 */
public class QrPagerAdapter extends PagerAdapter {

    private final Context context;
    private final InvitationBean invitation;
    private final List<InvitationBean.TemplateImage> templates;

    public QrPagerAdapter(Context context, InvitationBean invitation) {
        this.context = context;
        this.invitation = invitation;
        // A null invitation or a null template list gives an empty list. Then getCount is 0, so
        // instantiateItem, which reads invitation, is never called.
        this.templates = invitation == null || invitation.getNewTemplateImage() == null
                ? new ArrayList<>() : invitation.getNewTemplateImage();
    }

    @Override
    public int getCount() {
        return templates.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // This matches because instantiateItem returns the page view itself as its key.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        FrameLayout page = new FrameLayout(context);
        ImageView poster = new ImageView(context);
        poster.setScaleType(ImageView.ScaleType.FIT_CENTER);
        page.addView(poster, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageLoader.loadImage(context, templates.get(position).getImage(), poster);
        TextView code = new TextView(context);
        code.setTextColor(Color.BLACK);
        code.setText(invitation.getInviteCode());
        page.addView(code, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object here is the page view that instantiateItem returned, so removing it undoes
        // the addView.
        container.removeView((View) object);
    }
}
