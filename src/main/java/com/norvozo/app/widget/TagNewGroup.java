/*
 * Holds one TextView per tag, plus an optional "+" view kept last, and places them row by row in
 * onMeasure and onLayout with the same walk. Checked state lives in a list of names apart from the
 * views, so names checked before their tags are set still show checked. Taps and long presses go
 * through protected hooks, which subclasses override to report to their own listeners.
 */
package com.norvozo.app.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Tags in lines that wrap. A tap checks a tag or unchecks it (in single mode checking one unchecks
 * the others; past the check limit nothing is checked); a long press removes it when a change
 * listener is set; an add tag at the end asks for a new one. The older tag groups
 * (TagGroup1, TagGroup3, TagGroupSkill) are this one with their own listeners.
 */
public class TagNewGroup extends ViewGroup {

    public interface TagClickListener {
        void onTagClick(String tag);
    }

    public interface TagChangeListener {
        void onTagAdded(TagNewGroup tagGroup, String tag);

        void onTagRemoved(TagNewGroup tagGroup, String tag);
    }

    public interface AddTagListener {
        void onAddTag();
    }

    /**
     * Space between tags in a row and between rows, 8dp.
     */
    private final int gap;
    private boolean appendMode = true;
    /**
     * MAX_VALUE means no check limit.
     */
    private int checkSize = Integer.MAX_VALUE;
    /**
     * Names of checked tags; it may hold names with no view, and those count toward the limit.
     */
    private final List<String> checked = new ArrayList<>();
    private TagClickListener clickListener;
    private TagChangeListener changeListener;
    private AddTagListener addListener;
    /**
     * The "+" view, or null; the loops skip it, since it is not a tag.
     */
    private View addView;

    public TagNewGroup(Context context) {
        this(context, null);
    }

    public TagNewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = dp(8);
    }

    protected int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public void setTags(List<String> tags) {
        removeAllViews();
        // removeAllViews also drops the "+" view, so appendAddView must be called again to show
        // it.
        addView = null;
        if (tags != null) {
            for (String tag : tags) {
                appendTag(tag, checked.contains(tag));
            }
        }
    }

    public void setTags(String... tags) {
        setTags(Arrays.asList(tags));
    }

    /** The tags shown, in order (a new list). */
    public List<String> getTagsList() {
        List<String> tags = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != addView) {
                // Every child other than the "+" view is a TextView made by tagView.
                tags.add(((TextView) getChildAt(i)).getText().toString());
            }
        }
        return tags;
    }

    public String[] getTags() {
        return getTagsList().toArray(new String[0]);
    }

    /** The checked tags, in the order they were checked. */
    public List<String> getCheckedTags() {
        return new ArrayList<>(checked);
    }

    /** true: many tags may be checked at once (up to the check limit); false: one. */
    public void setAppendMode(boolean appendMode) {
        this.appendMode = appendMode;
    }

    public void setmCheckSize(int checkSize) {
        this.checkSize = checkSize;
    }

    /** Checks these tags, those shown and those set later. */
    public void setmLablesTrue(List<String> tags) {
        checked.clear();
        if (tags != null) {
            checked.addAll(tags);
        }
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v != addView) {
                mark((TextView) v, checked.contains(((TextView) v).getText().toString()));
            }
        }
    }

    public void appendTag(String tag, boolean check) {
        TextView view = tagView(tag);
        view.setOnClickListener(v -> toggle(view));
        view.setOnLongClickListener(v -> {
            // Returning false leaves the long press unconsumed when no change listener is set.
            if (!hasChangeListener()) {
                return false;
            }
            removeView(view);
            // The name leaves the checked list too, so a removed tag no longer counts toward the
            // limit.
            checked.remove(tag);
            tagRemoved(tag);
            return true;
        });
        if (check && !checked.contains(tag)) {
            checked.add(tag);
        }
        mark(view, check);
        // Inserting at the "+" view's index keeps "+" last.
        addView(view, addView == null ? getChildCount() : indexOfChild(addView));
    }

    /** Puts the "+" tag at the end; a tap on it tells the add listener. */
    public void appendAddView() {
        if (addView != null) {
            // A second call replaces the old "+" view instead of adding another.
            removeView(addView);
        }
        addView = tagView("+");
        addView.setOnClickListener(v -> addClicked());
        addView(addView);
    }

    public void setOnTagClickListener(TagClickListener listener) {
        clickListener = listener;
    }

    public void setOnTagChangeListener(TagChangeListener listener) {
        changeListener = listener;
    }

    public void setOnAddTagClickListener(AddTagListener listener) {
        addListener = listener;
    }

    private TextView tagView(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(13);
        view.setPadding(dp(12), dp(5), dp(12), dp(5));
        return view;
    }

    private void mark(TextView view, boolean on) {
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(dp(14));
        bg.setColor(on ? 0xFFF35A5A : 0xFFF2F2F2);
        view.setBackground(bg);
        view.setTextColor(on ? 0xFFFFFFFF : 0xFF333333);
        // The selected flag mirrors the check, and single mode uses it to find the other checked
        // tags.
        view.setSelected(on);
    }

    private void toggle(TextView view) {
        String tag = view.getText().toString();
        // Every tap is reported as a click first, even when the check is then refused.
        tagClicked(tag);
        if (checked.contains(tag)) {
            checked.remove(tag);
            mark(view, false);
            tagChecked(tag, false);
            return;
        }
        // In single mode the other checked tags are cleared before the limit test: with a limit of
        // 1 and A checked, a tap on B unchecks A, leaving 0 checked, so B is checked.
        if (!appendMode) {
            for (int i = 0; i < getChildCount(); i++) {
                View other = getChildAt(i);
                if (other != view && other != addView && other.isSelected()) {
                    String name = ((TextView) other).getText().toString();
                    checked.remove(name);
                    mark((TextView) other, false);
                    tagChecked(name, false);
                }
            }
        }
        // In append mode with a limit of 3 and three tags checked, a fourth tap only calls
        // limitReached and nothing changes.
        if (checked.size() >= checkSize) {
            limitReached();
            return;
        }
        checked.add(tag);
        mark(view, true);
        tagChecked(tag, true);
    }

    // ---- what the subclasses tell their own listeners ----

    protected void tagClicked(String tag) {
        if (clickListener != null) {
            clickListener.onTagClick(tag);
        }
    }

    protected void tagChecked(String tag, boolean on) {
    }

    protected void limitReached() {
    }

    protected boolean hasChangeListener() {
        return changeListener != null;
    }

    protected void tagRemoved(String tag) {
        if (changeListener != null) {
            changeListener.onTagRemoved(this, tag);
        }
    }

    protected void addClicked() {
        if (addListener != null) {
            addListener.onAddTag();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int max = MeasureSpec.getSize(widthMeasureSpec);
        // With no width limit, all tags go on one row.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            max = Integer.MAX_VALUE;
        }
        int x = 0, y = 0, line = 0, widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // x > 0 keeps a tag wider than the row on a row of its own instead of wrapping before
            // it.
            if (x > 0 && x + w > max) {
                x = 0;
                // The next row starts below the tallest tag of the last row plus the gap.
                y += line + gap;
                line = 0;
            }
            x += w + gap;
            line = Math.max(line, h);
            // x - gap leaves out the gap after the row's last tag. With width 200 and gap 16, tags
            // of 80, 80 and 50 give x of 96, then 192; 192+50 > 200 wraps the third.
            widest = Math.max(widest, x - gap);
        }
        // Height is the rows above plus the last row's height.
        setMeasuredDimension(resolveSize(widest, widthMeasureSpec), resolveSize(y + line, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The same walk as onMeasure over the measured sizes, so tags land where they were
        // measured; positions are relative to this view.
        int max = r - l, x = 0, y = 0, line = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            if (x > 0 && x + w > max) {
                x = 0;
                y += line + gap;
                line = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + gap;
            line = Math.max(line, h);
        }
    }
}
