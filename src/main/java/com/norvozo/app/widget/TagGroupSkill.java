/*
 * Replaces the base group's click, removal and add hooks with calls to its own three listeners;
 * the base listeners for the same roles are not called from these hooks.
 */
package com.norvozo.app.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A skill's tags: a tap tells the click listener, a long press removes the tag, the "+" tag asks
 * for a new one.
 */
public class TagGroupSkill extends TagNewGroup {

    public interface OnTagClickListener {
        void onTagClick(String tag);
    }

    public interface OnAddTagClickListener {
        void onAddTagClick();
    }

    public interface OnTagChangeListener {
        void onTagAdded(TagGroupSkill tagGroup, String tag);

        void onTagDeleted(TagGroupSkill tagGroup, String tag);
    }

    private OnTagClickListener clickListener;
    private OnAddTagClickListener addListener;
    private OnTagChangeListener changeListener;

    public TagGroupSkill(Context context) {
        super(context);
    }

    public TagGroupSkill(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        clickListener = listener;
    }

    public void setOnAddTagClickListener(OnAddTagClickListener listener) {
        addListener = listener;
    }

    public void setOnTagChangeListener(OnTagChangeListener listener) {
        changeListener = listener;
    }

    @Override
    protected void tagClicked(String tag) {
        // Overriding without calling super means the base TagClickListener is never told of taps
        // here.
        if (clickListener != null) {
            clickListener.onTagClick(tag);
        }
    }

    @Override
    protected boolean hasChangeListener() {
        // Overriding this makes the base long press remove a tag only when this class's change
        // listener is set; otherwise the press is not consumed.
        return changeListener != null;
    }

    @Override
    protected void tagRemoved(String tag) {
        // Called after the base group has removed the view and its checked entry.
        if (changeListener != null) {
            changeListener.onTagDeleted(this, tag);
        }
    }

    @Override
    protected void addClicked() {
        if (addListener != null) {
            addListener.onAddTagClick();
        }
    }
}
