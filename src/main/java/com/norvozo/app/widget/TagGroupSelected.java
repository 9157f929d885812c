/*
 * A flow layout of tags that wraps children into rows. Each child is a RelativeLayout holding an
 * inner RelativeLayout (id 11), which wraps a TagView (id 10). Tags enter through setTags/addTag,
 * or in input mode through a trailing editable input TagView. That input tag is committed by
 * commitInputTag or by the keyboard action handler, and both call finishEditing, notify
 * OnTagChangeListener, raise tagCount and append a fresh input tag. Long-press listeners add a
 * delete icon whose click returns through onTagClicked, which removes checked tags via removeTag.
 * onMeasure and onLayout share one row-wrapping rule, and SavedState carries the tag text, the
 * checked index and the pending input across recreation.
 */
package com.norvozo.app.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.InputFilter;
import android.text.method.ArrowKeyMovementMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import com.norvozo.app.R;
import com.norvozo.app.adapter.LabelListAdapter;
import com.norvozo.app.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class TagGroupSelected extends ViewGroup {

    private final float defaultPaddingVertical;

    private final int checkedBorderColor = Color.rgb(73, 193, 32);
    private final int disabledTextColor = Color.rgb(170, 170, 170);
    private final int hintTextColor = Color.argb(222, 0, 0, 0);
    private final int inputBorderColor = Color.rgb(73, 193, 32);
    private final int inputTextColor = Color.rgb(73, 193, 32);
    private final int shadowColor = Color.argb(128, 0, 0, 0);
    private final float defaultVerticalSpacing;
    private final float defaultHorizontalSpacing;
    private final float defaultPaddingHorizontal;
    private final float borderWidth;
    private final int checkedBackgroundColor = Color.rgb(73, 193, 32);
    private final float defaultTextSize;
    private final int fillColor = Color.rgb(237, 237, 237);
    /**
     * Read once in the constructor. It decides whether the group keeps a trailing editable tag and
     * which long-press listener addTagView installs.
     */
    private boolean inputMode;
    private CharSequence inputHint;
    private float textSize;
    private int horizontalSpacing;
    private int verticalSpacing;
    private int paddingHorizontal;
    private int paddingVertical;

    /**
     * Count of committed tags kept by hand rather than derived from the children. It is raised on
     * each commit and lowered by removeTag. setTags(List), onRestoreInstanceState and setmTagSize
     * overwrite it.
     */
    private int tagCount = 0;
    /**
     * Limit compared against tagCount before a commit, and for tagType 1 also against
     * LabelListAdapter.selectedCount.
     */
    private int maxTagCount = 100;

    /**
     * Only the value 1 is tested; it adds the shared selected-count limit to commits.
     */
    private int tagType;

    private OnTagClickListener onTagClickListener;
    private OnTagChangeListener onTagChangeListener;

    public TagGroupSelected(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.tagGroupStyle);
    }

    public TagGroupSelected(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Defaults are in pixels for the current display. The spacing and padding defaults are 0,
        // so tags touch unless attributes set values.
        borderWidth = dpToPx(0.5f);
        defaultTextSize = spToPx(12.0f);
        defaultHorizontalSpacing = dpToPx(0.0f);
        defaultVerticalSpacing = dpToPx(0.0f);
        defaultPaddingHorizontal = dpToPx(0.0f);
        defaultPaddingVertical = dpToPx(0.0f);

        // The TagGroup_self style supplies values that neither attrs nor the theme attribute
        // provide. Entries are read by raw index into R.styleable.TagGroup.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TagGroup, defStyleAttr,
                R.style.TagGroup_self);
        try {
            inputMode = array.getBoolean(13, false);
            inputHint = array.getText(10);
            array.getColor(1, checkedBorderColor);
            array.getColor(15, inputBorderColor);
            array.getColor(0, Color.WHITE);
            array.getColor(7, disabledTextColor);
            array.getColor(11, shadowColor);
            array.getColor(12, hintTextColor);
            array.getColor(4, inputTextColor);
            array.getColor(6, Color.WHITE);
            array.getColor(5, Color.WHITE);
            array.getColor(3, checkedBackgroundColor);
            array.getColor(14, fillColor);
            array.getDimension(2, borderWidth);
            textSize = array.getDimension(16, defaultTextSize);
            horizontalSpacing = (int) array.getDimension(9, defaultHorizontalSpacing);
            verticalSpacing = (int) array.getDimension(18, defaultVerticalSpacing);
            paddingHorizontal = (int) array.getDimension(8, defaultPaddingHorizontal);
            paddingVertical = (int) array.getDimension(17, defaultPaddingVertical);
        } finally {
            // Recycling in finally releases the TypedArray even if a read throws.
            array.recycle();
        }

        // One tag is always added first. In input mode it is the editable tag; otherwise
        // addTagView makes an empty normal tag, which a later setTags call clears.
        addInputTag();

        if (inputMode) {
            // In input mode, a tap on the group itself commits whatever is typed in the input tag.
            setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    commitInputTag();
                }
            });
        }
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new TagGroupSelected.LayoutParams(getContext(), attrs);
    }

    @SuppressLint("ResourceType")
    protected TagView getCheckedTag() {
        // The index is resolved to the TagView by looking up id 10 inside that child's layout. The
        // result is null for an empty group.
        int checkedTagIndex = getCheckedTagIndex();
        if (checkedTagIndex != -1) {
            return (TagView) getTagLayout(checkedTagIndex).findViewById(10);
        } else
            return null;
    }

    protected int getCheckedTagIndex() {
        // Returns index 0 whenever any child exists and -1 for an empty group. The TagViews'
        // checked flags are not consulted.
        if (getChildCount() > 0)
            return 0;
        return -1;
    }

    @SuppressLint("ResourceType")
    protected TagView getInputTag() {
        if (inputMode) {
            // Only the last child can be the input tag. For an empty group the index is -1, and
            // getChildAt returns null for it.
            int lastIndex = getChildCount() - 1;
            RelativeLayout lastView = (RelativeLayout) getTagLayout(lastIndex);
            if (lastView != null) {
                TagView view = (TagView) lastView.findViewById(10);
                // Type 2 marks a tag still being edited. Once finishEditing sets it to 1, the same
                // view no longer counts as the input tag.
                if (view != null && view.type == 2)
                    return view;
                else
                    return null;
            } else
                return null;

        } else
            return null;
    }

    /**
     * Returns null when there is no input tag, so callers can tell a missing input tag apart from
     * empty text.
     */
    public String getInputTagText() {
        TextView v = getInputTag();
        if (v != null)
            return v.getText().toString();
        else
            return null;
    }

    protected TagView getLastNormalTagView() {
        // In input mode the trailing input tag is skipped. Example: with 4 children in input mode,
        // the child at index 2 is read.
        int indexOfLast = inputMode ? getChildCount() - 2 : getChildCount() - 1;
        return (TagView) getTagLayout(indexOfLast).findViewById(10);
    }

    public String[] getTags() {
        int count = getChildCount();
        List<String> ret = new ArrayList<>();

        // Only type 1 tags are collected, so uncommitted input text is left out. Example: children
        // a(1), b(1), input(2) give {a, b}.
        for (int i = 0; i < count; i++) {
            TagView tv = (TagView) getTagLayout(i).findViewById(10);
            if (tv.type == 1)
                ret.add(tv.getText().toString());
        }

        return ret.toArray(new String[ret.size()]);
    }

    public int getmDefaultTagSize() {
        // Returns the limit that commits check, not a current count.
        return maxTagCount;
    }

    public int getmTagSize() {
        return this.tagCount;
    }

    protected void addInputTag() {
        addTagView(null);
    }

    @SuppressLint("ResourceType")
    protected void addTagView(String text) {

        // Keeps at most one input tag: it throws if the last child is still type 2. The current
        // input tag must therefore be finished before another is added.
        if (getInputTag() != null)
            throw new IllegalStateException("Already has a INPUT tag in group.");

        RelativeLayout layout;
        RelativeLayout inLayout;
        RelativeLayout.LayoutParams outRlp;
        TagView tagView;
        // Both branches build the same three-level nesting that findViewById(10) lookups rely on.
        // They differ only in the TagView type and the long-press listener.
        if (inputMode) {
            layout = new RelativeLayout(getContext());
            inLayout = new RelativeLayout(getContext());
            tagView = new TagView(getContext(), 2, text);
            tagView.setId(10);
            inLayout.addView(tagView);
            inLayout.setId(11);
            layout.addView(inLayout);
            RelativeLayout.LayoutParams tagTvrlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // A 5 dp top and right margin offsets the tag inside inLayout, whose right edge the
            // delete icon is aligned to.
            tagTvrlp.setMargins(0, AppUtils.dpToPx(getContext(), 5), AppUtils.dpToPx(getContext(), 5), 0);
            tagView.setLayoutParams(tagTvrlp);

            // outRlp is not applied here. The long-press listener later sets it on the delete icon
            // inside layout.
            outRlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            // long press shows the delete icon
            layout.setOnLongClickListener(new EditTagLongClickListener(this, layout, outRlp, inLayout, tagView));

            addView(layout);
        } else {

            layout = new RelativeLayout(getContext());
            inLayout = new RelativeLayout(getContext());
            // This path also runs for the constructor's addInputTag call when inputMode is off,
            // giving a normal tag with null text.
            tagView = new TagView(getContext(), 1, text);
            tagView.setId(10);
            inLayout.addView(tagView);
            inLayout.setId(11);
            layout.addView(inLayout);
            outRlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            RelativeLayout.LayoutParams tagTvrlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            tagTvrlp.setMargins(0, AppUtils.dpToPx(getContext(), 5), AppUtils.dpToPx(getContext(), 5), 0);
            tagView.setLayoutParams(tagTvrlp);
            layout.setOnLongClickListener(new NormalTagLongClickListener(this, layout, outRlp, inLayout, tagView));
            addView(layout);
        }

    }

    @SuppressLint("ResourceType")
    protected void addTag(CharSequence text) {

        RelativeLayout layout;
        RelativeLayout inLayout;
        RelativeLayout.LayoutParams outRlp;
        TagView normalTagView;
        layout = new RelativeLayout(getContext());
        inLayout = new RelativeLayout(getContext());
        // Always a normal tag. Its SetTagLongClickListener replaces an existing delete icon
        // instead of keeping it.
        normalTagView = new TagView(getContext(), 1, text);
        normalTagView.setId(10);
        inLayout.addView(normalTagView);
        inLayout.setId(11);
        layout.addView(inLayout);
        outRlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        RelativeLayout.LayoutParams tagTvrlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        tagTvrlp.setMargins(0, AppUtils.dpToPx(getContext(), 5), AppUtils.dpToPx(getContext(), 5), 0);

        normalTagView.setLayoutParams(tagTvrlp);
        layout.setOnLongClickListener(new SetTagLongClickListener(this, layout, outRlp, inLayout, normalTagView));

        addView(layout);

    }

    protected void removeTag(TagView v, RelativeLayout layout) {
        // Removing the outer layout also removes the delete icon. The listener is told the text
        // after the view is detached, and tagCount is then lowered by one.
        removeView(layout);
        OnTagChangeListener listener = onTagChangeListener;
        if (listener != null) {

            listener.onTagDeleted(this, v.getText().toString());
        }
        tagCount--;
    }

    public float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    protected View getTagLayout(int index) {
        return getChildAt(index);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int count = getChildCount();
        final int width = r - l;
        int xPadding = getPaddingLeft();
        int yPadding = getPaddingTop();
        int paddingRight = getPaddingRight();
        int paddingBottom = getPaddingBottom();
        int childLeft = xPadding;
        int childTop = yPadding;

        // Right boundary for wrapping. A child that would cross it starts a new row at the left
        // padding.
        final int childRight = width - paddingRight;

        int maxChildHeight = 0;

        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            final int childWidth = child.getMeasuredWidth();
            final int childHeight = child.getMeasuredHeight();

            if (child.getVisibility() != GONE) {
                // Example with width 300, no padding, spacing 0 and children 120, 120 and 100
                // wide: the third would end at 340, past 300, so it moves to x 0. The new row's
                // top is the first row's tallest height plus verticalSpacing.
                if (childLeft + childWidth > childRight) {
                    childLeft = xPadding;
                    childTop += maxChildHeight + verticalSpacing;
                    // The new row's height starts from the child that wrapped, not from the
                    // previous row's maximum.
                    maxChildHeight = childHeight;
                } else {
                    maxChildHeight = Math.max(maxChildHeight, childHeight);
                }
                child.layout(childLeft, childTop, childLeft + childWidth, childTop + childHeight);
                // GONE children take no space and do not move childLeft.
                childLeft += childWidth + horizontalSpacing;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int row = 0;
        int rowsWidth = 0;
        int rowsHeight = 0;
        int maxChildHeightInRow = 0;

        // Children are measured with the group's own specs before the loop, so measured sizes are
        // ready for the wrap test.
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            if (child.getVisibility() != GONE) {
                // Same break test as onLayout, with padding subtracted from widthSize instead of
                // offsetting x, so both passes break rows at the same children.
                if (rowsWidth + childWidth > widthSize - getPaddingLeft() - getPaddingRight()) {
                    rowsWidth = 0;
                    rowsHeight += maxChildHeightInRow + verticalSpacing;
                    maxChildHeightInRow = childHeight;
                    row++;
                } else {
                    maxChildHeightInRow = Math.max(maxChildHeightInRow, childHeight);
                }
                rowsWidth += childWidth + horizontalSpacing;
            }
        }

        // The last row's height is added here, because the loop only adds a row's height when a
        // later child wraps.
        rowsHeight += maxChildHeightInRow;
        rowsHeight += getPaddingTop() + getPaddingBottom();

        // With a single row, the width is the content plus padding, and the trailing
        // horizontalSpacing is counted. Example: two 100 px children with spacing 8 and no padding
        // give 216. Once wrapping has happened, the full widthSize is used.
        if (row == 0)
            rowsWidth += getPaddingLeft() + getPaddingRight();
        else
            rowsWidth = widthSize;

        // EXACTLY specs take the given size. Other modes report the computed content size.
        setMeasuredDimension(
                (widthMode == MeasureSpec.EXACTLY) ? widthSize : rowsWidth,
                (heightMode == MeasureSpec.EXACTLY) ? heightSize : rowsHeight);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // State that is not a SavedState goes straight to the superclass, so the default restore
        // still happens.
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        final SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        // setTags rebuilds every child from the saved text, including a fresh input tag in input
        // mode. tagCount is then set to the number of saved tags.
        setTags(ss.tags);
        tagCount = ss.tags.length;

        // A saved checkedIndex of -1 gives a null layout from getChildAt, so no tag is checked.
        View checkedLayout = getTagLayout(ss.checkedIndex);
        TagView checkedTag = checkedLayout != null ? (TagView) checkedLayout.findViewById(10) : null;
        if (checkedTag != null)
            checkedTag.setChecked(true);

        // Saved typing goes into the new input tag. This must run after setTags, which creates
        // that tag.
        if (getInputTag() != null)
            getInputTag().setText(ss.inputText);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);

        // tags holds only committed text. The input tag's text is stored separately, and inputText
        // stays null when there is no input tag.
        ss.tags = getTags();
        ss.checkedIndex = getCheckedTagIndex();

        if (getInputTag() != null)
            ss.inputText = getInputTag().getText().toString();

        return ss;
    }

    public void onTagClicked(RelativeLayout layout, TagView v) {
        // Three cases. The input tag only re-marks the checked tag. A checked tag is removed from
        // the group. An unchecked tag becomes checked. TagView.checked starts true, so the first
        // icon tap on a new tag removes it.
        if (v.type == 2) {
            TagView checkT = getCheckedTag();
            if (checkT != null) {
                checkT.setChecked(true);
            }
        } else if (v.checked) {
            removeTag(v, layout);
            v.setChecked(false);
        } else {
            TagView checkT = getCheckedTag();
            if (checkT != null) {
                checkT.setChecked(true);
            }
            v.setChecked(true);
        }
    }

    public float spToPx(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

    public void commitInputTag() {

        // When the limit is reached, this path calls onTagLimitReached rather than showing a
        // toast.
        if (tagCount < maxTagCount) {
            TagView inputTag = getInputTag();

            // hasValidText accepts 1 to 5 characters. validateTagText returns true for bad text
            // after showing its own toast, hence the negation.
            if (inputTag != null && inputTag.hasValidText()
                    && !validateTagText(inputTag.getText().toString().trim(), getContext())) {
                if (inputTag.length() < 6) {
                    if (tagType == 1) {
                        // For tagType 1, the count shared through LabelListAdapter.selectedCount
                        // must also be below maxTagCount.
                        if (LabelListAdapter.selectedCount < maxTagCount) {
                            // finishEditing must come before addInputTag. It turns the current tag
                            // into type 1; otherwise the guard in addTagView would throw, since
                            // the last child would still be the input tag.
                            inputTag.finishEditing();

                            OnTagChangeListener l = onTagChangeListener;
                            if (l != null)
                                l.onTagAdded(this, inputTag.getText().toString());

                            tagCount++;
                            addInputTag();
                        } else {
                            Toast.makeText(getContext(), String.format(getContext().getString(R.string.tag_labels_add1), "" + maxTagCount), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        inputTag.finishEditing();

                        OnTagChangeListener l = onTagChangeListener;
                        if (l != null)
                            l.onTagAdded(this, inputTag.getText().toString());

                        tagCount++;
                        addInputTag();
                    }

                }
            }
        } else {
            OnTagChangeListener l = onTagChangeListener;
            if (l != null)
                l.onTagLimitReached();
        }
    }

    protected boolean validateTagText(String tag, Context context) {

        // Rejects blank text and text containing an ASCII comma or the full-width comma U+FF0C.
        // Example: 'a,b' shows the warning toast and returns true.
        if (tag.trim().equals("") || tag.contains(",") || tag.contains("\uff0c")) {
            Toast.makeText(context, getResources().getString(R.string.labe_warn), Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    public void setCheckTrueTag(int position) {
        // Clears the checked flag at position, so the next onTagClicked for that tag checks it
        // instead of removing it.
        TagView view = (TagView) getTagLayout(position).findViewById(10);
        view.setChecked(false);
    }

    public void setOnTagChangeListener(OnTagChangeListener onTagChangeListener) {
        this.onTagChangeListener = onTagChangeListener;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    public void setTagType(int tagType) {
        this.tagType = tagType;
    }

    public void setTags(List<String> tags) {
        String[] tagArray = new String[tags.size()];
        tagArray = tags.toArray(tagArray);
        setTags(tagArray);
        // Runs after the varargs overload has rebuilt the children; that overload alone leaves
        // tagCount unchanged.
        this.tagCount = tags.size();
    }

    public void setTags(String... tags) {
        // Clears every child, including delete icons and pending input. It then appends one normal
        // tag per string and, in input mode, a fresh input tag last, where getInputTag looks for
        // it.
        removeAllViews();
        for (String tag : tags)
            addTag(tag);

        if (inputMode)
            addInputTag();
    }

    public void setmDefaultTagSize(int maxTagCount) {
        this.maxTagCount = maxTagCount;
    }

    public void setmTagSize(int tagCount) {
        this.tagCount = tagCount;
    }

    public interface OnTagClickListener {

    }

    /**
     * onTagDeleted comes from removeTag. onTagAdded comes from both commit paths.
     * onTagLimitReached comes only from commitInputTag.
     */
    public interface OnTagChangeListener {
        void onTagDeleted(TagGroupSelected tag, String value);

        void onTagAdded(TagGroupSelected tag, String value);

        void onTagLimitReached();
    }

    /**
     * A non-static inner class, so it reads the group's paddings, textSize, inputHint, tagType and
     * tagCount directly, and calls validateTagText and addInputTag.
     */
    @SuppressLint("AppCompatCustomView")
    public class TagView extends TextView {

        private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint selectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF textRect = new RectF();
        private final RectF deleteRegion = new RectF();
        private final RectF deleteInner = new RectF();
        private final RectF deleteBounds = new RectF();
        private final RectF fillRect = new RectF();
        private final Rect textBounds = new Rect();
        private final Path deletePath = new Path();
        private final DashPathEffect dashEffect = new DashPathEffect(new float[]{10, 10}, 0);
        /**
         * Read by onTagClicked to choose between checking and removing the tag.
         */
        private boolean checked = true;
        private boolean highlighted = false;
        // 1: normal tag, 2: input tag
        private int type;

        public TagView(final Context context, final int type, final CharSequence text) {
            super(context);

            this.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
            this.setLayoutParams(new TagGroupSelected.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            this.setGravity(Gravity.CENTER);
            this.setText(text);
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            this.setSingleLine();
            this.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_btn_blue_stroke));
            this.type = type;
            this.setClickable(true);
            // Only input tags take focus, show the hint and get cursor movement. Normal tags stay
            // clickable but cannot be edited.
            this.setFocusable(type == 2);
            this.setFocusableInTouchMode(type == 2);
            this.setHint(type == 2 ? inputHint : null);
            this.setMovementMethod(type == 2 ? ArrowKeyMovementMethod.getInstance() : null);
            this.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Normal tags consume the long press here. Input tags return false, so the
                    // view's default long-press handling runs.
                    if (type != 2) {
                        return true;
                    }
                    return false;

                }
            });

            if (type == 2) {
                requestFocus();
                setOnEditorActionListener(new OnEditorActionListener() {

                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        // Acts on IME send or done and on a hardware Enter key-down. Any other
                        // action returns false so default editor handling continues.
                        if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE
                                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                                && event.getAction() == KeyEvent.ACTION_DOWN)) {
                            // Text that is empty or 6 or more characters long still returns true,
                            // consuming the action without committing.
                            if (hasValidText()) {
                                if (validateTagText(TagView.this.getText().toString().trim(), context)) {
                                    return true;
                                }
                                // This path checks maxTagCount and, for tagType 1, the shared
                                // selected count. It shows a toast instead of calling
                                // onTagLimitReached.
                                if (tagCount < maxTagCount
                                        && (tagType != 1 || LabelListAdapter.selectedCount < maxTagCount)) {
                                    // As in commitInputTag, the tag becomes type 1 before
                                    // addInputTag so that the single-input-tag guard passes.
                                    finishEditing();

                                    OnTagChangeListener l = onTagChangeListener;
                                    if (l != null)
                                        l.onTagAdded(TagGroupSelected.this, TagView.this.getText().toString().trim());

                                    tagCount++;
                                    addInputTag();
                                } else {
                                    Toast.makeText(context, String.format(context.getResources().getString(R.string.tag_labels_add1), "" + maxTagCount), Toast.LENGTH_SHORT).show();
                                }
                                return true;
                            }
                            return true;
                        }
                        return false;
                    }
                });

                setOnKeyListener(new OnKeyListener() {
                    @Override
                    public boolean onKey(View view, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_DEL) {
                            event.getAction();
                        }

                        return false;
                    }
                });

                // MaxLengthInputFilter receives 10, the context and the number_exceed text;
                // commits themselves require fewer than 6 characters.
                setFilters(new InputFilter[]{new MaxLengthInputFilter(10, context, getResources().getString(R.string.number_exceed))});
            }
            updateStyle();
        }

        /**
         * Every branch applies the same text colour and stroke background. Input tags also get the
         * hint colour.
         */
        private void updateStyle() {
            if (inputMode) {
                if (type == 2) {
                    this.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_btn_blue_stroke));
                    setHintTextColor(getResources().getColor(R.color.colorsF35A5A));
                    setTextColor(getResources().getColor(R.color.colorsF35A5A));

                } else {
                    this.setTextColor(getResources().getColor(R.color.colorsF35A5A));
                    this.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_btn_blue_stroke));
                }
            } else {
                this.setTextColor(getResources().getColor(R.color.colorsF35A5A));
                this.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_btn_blue_stroke));
            }
        }

        /**
         * Turns the input tag into a normal one in place: no focus, hint or cursor, and type 1.
         * getInputTag then skips it and getTags includes its text.
         */
        public void finishEditing() {
            this.setFocusable(false);
            this.setFocusableInTouchMode(false);
            this.setHint(null);
            this.setMovementMethod(null);
            this.type = 1;
            updateStyle();
            // Re-measures, since dropping the hint can change the tag's width.
            this.requestLayout();
        }

        public boolean hasValidText() {
            // Accepts lengths 1 to 5. Example: 'hello' (5) passes and 'hello!' (6) fails.
            return this.getText() != null && this.getText().length() > 0 && this.getText().length() < 6;
        }

        @Override
        public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
            // Wraps the IME connection so a single-character backspace arrives as KEYCODE_DEL key
            // events.
            return new DeleteKeyInputConnection(super.onCreateInputConnection(outAttrs), true);
        }

        @RequiresApi
        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);

        }

        @Override
        protected boolean getDefaultEditable() {
            // Keeps an editable text buffer so the input tag can be typed into.
            return true;
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Normal tags return false, so touches fall through to the enclosing layout, whose
            // click and long-press listeners handle them.
            if (type == 2)
                return super.onTouchEvent(event);
            else
                return false;
        }

        public void setChecked(boolean checked) {

            // Stores the flag and reapplies padding and style. updateStyle does not read checked,
            // so the look stays the same.
            this.checked = checked;
            this.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
            updateStyle();
        }

        private class DeleteKeyInputConnection extends InputConnectionWrapper {

            public DeleteKeyInputConnection(InputConnection target, boolean mutable) {
                super(target, mutable);
            }

            @Override
            public boolean deleteSurroundingText(int beforeLength, int afterLength) {
                // a single-character backward delete is sent as DEL key down/up events
                if (beforeLength == 1 && afterLength == 0)
                    return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                            && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));

                return super.deleteSurroundingText(beforeLength, afterLength);
            }
        }
    }

    static class SavedState extends BaseSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };

        /**
         * Set from tags.length on write and read back first, so it sizes the array before
         * readStringArray.
         */
        int      tagCount;
        String[] tags;
        String   inputText;
        int      checkedIndex;

        public SavedState(Parcel source) {
            super(source);
            // Fields are read in the order writeToParcel writes them: count, tags, checkedIndex,
            // inputText.
            tagCount = source.readInt();
            tags = new String[tagCount];
            source.readStringArray(tags);
            checkedIndex = source.readInt();
            inputText = source.readString();
        }

        public SavedState(Parcelable superState) {
            super(superState);
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            // tags must be non-null here. onSaveInstanceState sets it from getTags before the
            // parcel is written.
            tagCount = tags.length;
            out.writeInt(tagCount);
            out.writeStringArray(tags);
            out.writeInt(checkedIndex);
            out.writeString(inputText);
        }
    }

    /**
     * Carries only width and height. generateLayoutParams returns this type for children inflated
     * from XML.
     */
    public static class LayoutParams extends ViewGroup.LayoutParams {

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }


}
