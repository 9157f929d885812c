/*
 * Adds a delete icon over tags created by TagGroupSelected.addTag, which setTags uses for each
 * initial string. Unlike the other two long-press listeners, it always builds a new icon and first
 * detaches the one from the previous press. A click on the icon forwards to
 * TagGroupSelected.onTagClicked, and a click on the outer layout removes the icon. Both inner
 * listeners read the shared layout, inner layout and TagView through their reference to this
 * object.
 */
package com.norvozo.app.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.norvozo.app.R;
import com.norvozo.app.utils.AppUtils;

class SetTagLongClickListener implements View.OnLongClickListener {
    final TagGroupSelected tagGroup;
    final RelativeLayout layout;
    final RelativeLayout.LayoutParams     outRlp;
    final RelativeLayout   inLayout;
    final TagGroupSelected.TagView tagView;
    /**
     * Icon from the previous long press, or null before the first press. It is removed before a
     * new one is added.
     */
    private ImageView shownIcon;

    SetTagLongClickListener(TagGroupSelected tagGroup, RelativeLayout layout,
                            RelativeLayout.LayoutParams outRlp,
                            RelativeLayout   inLayout,
                            TagGroupSelected.TagView tagView) {
        this.tagGroup = tagGroup;
        this.layout = layout;
        this.outRlp = outRlp;
        this.inLayout = inLayout;
        this.tagView = tagView;
    }

    @Override
    public boolean onLongClick(View v) {


        // A new icon is created on every press, including when one is already shown.
        ImageView img= new ImageView(tagGroup.getContext());
        //删除标签按钮
        img.setId(12);
        img.setBackgroundResource(R.mipmap.tag_delete);
        // The icon (id 12) is added to the outer layout and aligned to the right edge of inLayout
        // (id 11). Each long press replaces any earlier icon and reuses the same outRlp.
        if (shownIcon != null) {
            // removeView has no effect when the icon was already detached by
            // DeleteIconClickListener, so the only guard needed is the null check.
            layout.removeView(shownIcon);
        }
        shownIcon = img;
        layout.addView(img);
        outRlp.addRule(RelativeLayout.ALIGN_RIGHT , inLayout.getId());
        img.setPadding(AppUtils.dpToPx(tagGroup.getContext(),5),0,0,AppUtils.dpToPx(tagGroup.getContext(),5));
        img.setLayoutParams(outRlp);
        img.setOnClickListener(new TagSelectClickListener(this));
        // Replaces the outer layout's click listener so it removes the icon just added.
        layout.setOnClickListener(new DeleteIconClickListener(this,img));
        return  true;

    }

    class TagSelectClickListener implements View.OnClickListener {
        final SetTagLongClickListener listener;
        TagSelectClickListener(SetTagLongClickListener listener){
            this.listener=listener;
        }

        @Override
        public void onClick(View v) {
            // Routes the icon tap to the group with this tag's layout, so removal drops the whole
            // layout.
            listener.tagGroup.onTagClicked(listener.layout,listener.tagView);
        }
    }

    class DeleteIconClickListener implements View.OnClickListener {
        final SetTagLongClickListener listener;
        final ImageView deleteIcon;
        DeleteIconClickListener( SetTagLongClickListener listener, ImageView img){
            this.listener=listener;
            this.deleteIcon=img;
        }

        @Override
        public void onClick(View v) {
            // Detaches the icon it was built with; shownIcon keeps the reference until the next
            // press replaces it.
            listener.layout.removeView(deleteIcon);
        }
    }

}
